/*
 * Finds the coupon list and loading layout inside the fragment's inflated view and stores them in
 * its fields, then nulls them on unbind. findRequiredViewAsType throws when an id is missing or a
 * view has the wrong type, so a broken layout fails as soon as it is bound.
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

public class StoreCouponFragment_ViewBinding implements Unbinder {
  private StoreCouponFragment target;

  @UiThread
  public StoreCouponFragment_ViewBinding(StoreCouponFragment target, View source) {
    this.target = target;

    target.mRvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_technician, "field 'mRvCoupon'", RecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCouponFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCoupon = null;
    target.mLoadLayout = null;
  }
}
