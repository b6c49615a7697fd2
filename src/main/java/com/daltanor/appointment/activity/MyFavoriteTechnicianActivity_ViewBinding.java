/*
 * Fills MyFavoriteTechnicianActivity's title, list, refresh and loading-layout fields from the
 * layout, and wires the back view's click to onViewClicked(). The activity's init() uses these
 * fields to build its list, so a missing id stops it with an exception here. unbind() clears each
 * field and the back view's listener.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.loading.LoadingLayout;

/**
 * Binds MyFavoriteTechnicianActivity's views by id and wires its clicks. unbind() may run only once.
 */
public class MyFavoriteTechnicianActivity_ViewBinding implements Unbinder {
  private MyFavoriteTechnicianActivity target;

  private View rlBackView;

  @UiThread
  public MyFavoriteTechnicianActivity_ViewBinding(MyFavoriteTechnicianActivity target) {
    // The decor view covers the whole window, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFavoriteTechnicianActivity_ViewBinding(final MyFavoriteTechnicianActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, because the back view is its only source.
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // Required: when load_layout is absent from the layout or is not a LoadingLayout, binding
    // throws here.
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavoriteTechnicianActivity target = this.target;
    // A repeated unbind() throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTvTitle = null;
    target.mRvList = null;
    target.mRefreshLayout = null;
    target.mLoadLayout = null;

    rlBackView.setOnClickListener(null);
    // The back view's listener holds target, so it is removed along with the fields.
    rlBackView = null;
  }
}
