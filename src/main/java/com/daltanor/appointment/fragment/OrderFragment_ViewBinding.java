/*
 * Connects OrderFragment's tab strip and pager fields to views found by id in the given layout,
 * and sets them back to null on unbind. Each lookup requires the view to exist with the stated
 * type and fails at once otherwise.
 */
package com.daltanor.appointment.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.flyco.tablayout.SlidingTabLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what lets unbind detect a second call.
   */
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", SlidingTabLayout.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mViewpage = null;
  }
}
