/*
 * Binds StoreHomeFragment's views and its one click handler, then releases them. The constructor
 * finds six views by id in source and wires tv_more to the fragment's onViewClicked through a
 * debouncing listener. unbind() nulls those fields, detaches the listener and may be called only
 * once.
 */
package com.daltanor.appointment.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;

public class StoreHomeFragment_ViewBinding implements Unbinder {

    private StoreHomeFragment target;
    /**
     * Kept so unbind() can remove the click listener, which holds a reference to the fragment.
     */
    private View mTvMoreView;

    @UiThread
    public StoreHomeFragment_ViewBinding(final StoreHomeFragment target, View source) {
        this.target = target;

        View view;

        // Looked up once and used for both the field and the listener. The lookup throws if
        // tv_more is absent, and castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");

        target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);

        mTvMoreView = view;

        // The debouncing listener drops rapid repeat clicks, so one quick double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();

            }
        });

        target.mRvTechnician = Utils.findRequiredViewAsType(source, R.id.rv_technician, "field 'mRvTechnician'", RecyclerView.class);
        target.mRvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mRvProduct'", RecyclerView.class);
        target.mLlTechnician = Utils.findRequiredViewAsType(source, R.id.ll_technician, "field 'mLlTechnician'", LinearLayout.class);
        target.mLlProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'mLlProduct'", LinearLayout.class);
        target.mRvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'mRvCoupon'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated call fails the check above instead of touching the fields
        // again.
        this.target = null;

        target.mTvMore = null;
        target.mRvTechnician = null;
        target.mRvProduct = null;
        target.mLlTechnician = null;
        target.mLlProduct = null;
        target.mRvCoupon = null;

        mTvMoreView.setOnClickListener(null);
        mTvMoreView = null;
    }
}
