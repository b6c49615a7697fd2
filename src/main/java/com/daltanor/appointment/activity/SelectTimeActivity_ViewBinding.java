/*
 * Finds the activity's back bar, title, date list, pager and loading layout under a root view and
 * stores them in the activity's fields. It then sends back-bar taps to the no-argument
 * onViewClicked(). unbind() undoes both steps: it nulls the fields and removes the listener.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.loading.LoadingLayout;

/**
 * Binds SelectTimeActivity's views by id and wires its clicks. unbind() may run only once.
 */
public class SelectTimeActivity_ViewBinding implements Unbinder {
  private SelectTimeActivity target;

  private View rlBackView;

  @UiThread
  public SelectTimeActivity_ViewBinding(SelectTimeActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity layout.
    // The content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTimeActivity_ViewBinding(final SelectTimeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view has id rl_back. The text names both the field and the handler, so the
    // error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores taps that come before the main thread has re-enabled clicks
    // after the last one, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'mRvDate'", RecyclerView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimeActivity target = this.target;
    // The field is cleared first, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTvTitle = null;
    target.mRvDate = null;
    target.mViewpager = null;
    target.mLoadLayout = null;

    // The anonymous listener holds the captured target, so removing it from the view is what lets
    // the view stop referring to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
