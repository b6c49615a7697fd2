/*
 * Finds the two views the coupon fragment needs inside its inflated layout, assigns them to its
 * fields, and nulls them again on unbind. findRequiredViewAsType throws when an id is missing or a
 * view has the wrong type, so a bad layout fails at bind time.
 */
package com.daltanor.appointment.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.loading.LoadingLayout;

public class StoreCouponArriveFragment_ViewBinding implements Unbinder {
  private StoreCouponArriveFragment target;

  @UiThread
  public StoreCouponArriveFragment_ViewBinding(StoreCouponArriveFragment target, View source) {
    this.target = target;

    target.mRvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_technician, "field 'mRvCoupon'", RecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCouponArriveFragment target = this.target;
    // A second unbind throws because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCoupon = null;
    target.mLoadLayout = null;
  }
}
