/*
 * Binds the views of a fragment layout to the fields of a StoreHomeArriveFragment, then clears
 * them. The constructor finds three RecyclerViews and two LinearLayouts by id in the source view.
 * unbind() nulls the same five fields and may run only once for each binding.
 */
package com.daltanor.appointment.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;

public class StoreHomeArriveFragment_ViewBinding implements Unbinder {

    private StoreHomeArriveFragment target;

    @UiThread
    public StoreHomeArriveFragment_ViewBinding(StoreHomeArriveFragment target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or the view found is not of the requested
        // class, so a layout missing any of these ids fails here.
        target.mRvTechnician = Utils.findRequiredViewAsType(source, R.id.rv_technician, "field 'mRvTechnician'", RecyclerView.class);
        target.mRvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mRvProduct'", RecyclerView.class);
        target.mLlTechnician = Utils.findRequiredViewAsType(source, R.id.ll_technician, "field 'mLlTechnician'", LinearLayout.class);
        target.mLlProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'mLlProduct'", LinearLayout.class);
        target.mRvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'mRvCoupon'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreHomeArriveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second call fails the null check above and
        // throws.
        this.target = null;

        target.mRvTechnician = null;
        target.mRvProduct = null;
        target.mLlTechnician = null;
        target.mLlProduct = null;
        target.mRvCoupon = null;
    }
}
