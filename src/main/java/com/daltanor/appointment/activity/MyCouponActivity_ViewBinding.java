/*
 * Fills MyCouponActivity's title, tab layout and view pager fields from the layout. Its init()
 * builds the coupon tabs on these fields. Only the back view takes a click, and it calls
 * onViewClicked() with no argument, since that handler needs no view.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds MyCouponActivity's views by id and wires its clicks. unbind() may run only once.
 */
public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  private View rlBackView;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field when rl_back is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no parameters, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind() fails here and touches nothing
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTablayout = null;
    target.mViewpager = null;

    rlBackView.setOnClickListener(null);
    // rlBackView is the only stored view, because the back view is the only one given a listener.
    rlBackView = null;
  }
}
