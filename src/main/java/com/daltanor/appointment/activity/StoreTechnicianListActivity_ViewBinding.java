/*
 * Finds the views of the store technician list screen by resource id, stores them in the
 * activity's fields, and sends clicks on the back row to the activity's no-argument onViewClicked.
 * unbind reverses this. The one-argument constructor searches the window's decor view, so the
 * layout must already be inflated when it runs. unbind works only once: it clears target first, so
 * a second call throws IllegalStateException.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.loading.LoadingLayout;

public class StoreTechnicianListActivity_ViewBinding implements Unbinder {
  private StoreTechnicianListActivity target;

  /**
   * Holds the back row so unbind can remove the click listener from the same view it was set on.
   */
  private View rlBackView;

  @UiThread
  public StoreTechnicianListActivity_ViewBinding(StoreTechnicianListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreTechnicianListActivity_ViewBinding(final StoreTechnicianListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // A required lookup, so a layout without rl_back fails here. The message names both the field
    // and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing wrapper filters rapid repeated taps, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreTechnicianListActivity target = this.target;
    // target is cleared before any fields, so a repeated unbind fails fast instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvMore = null;
    target.mIvMore = null;
    target.mRlMore = null;
    target.mViewpager = null;
    target.mLoadLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it alive.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
