/*
 * Connects PayActivity's annotated fields and its click handler to the views of its layout, and
 * releases them again. The constructor looks up each id under the given root, casts it to the
 * field's type and assigns it to the activity. Five clickable views get listeners that forward to
 * onViewClicked: back, order link, WeChat row, Alipay row and pay button. These five views are
 * also kept here so that unbind can remove their listeners after clearing every field.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.loading.LoadingLayout;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    private View rlBackView;
    private View tvOrderView;
    private View llWxpayView;
    private View llAlipayView;
    private View tvPayView;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be in place
     * for the lookups to succeed.
     */
    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws when the id is missing from source, and castView throws when
     * the view has another type; in both cases the quoted field description ends up in the error
     * message.
     */
    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener drops repeat clicks that come in before it re-enables itself,
        // which keeps a quick double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order, "field 'mTvOrder' and method 'onViewClicked'");
        target.mTvOrder = Utils.castView(view, R.id.tv_order, "field 'mTvOrder'", TextView.class);
        tvOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRbWxpay = Utils.findRequiredViewAsType(source, R.id.rb_wxpay, "field 'mRbWxpay'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.ll_wxpay, "field 'mLlWxpay' and method 'onViewClicked'");
        target.mLlWxpay = Utils.castView(view, R.id.ll_wxpay, "field 'mLlWxpay'", LinearLayout.class);
        llWxpayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'mRbAlipay'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'mLlAlipay' and method 'onViewClicked'");
        target.mLlAlipay = Utils.castView(view, R.id.ll_alipay, "field 'mLlAlipay'", LinearLayout.class);
        llAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
        target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
    }

    /**
     * Runs only once: the target is cleared first, so a second call throws IllegalStateException.
     * Every bound field on the activity is set to null, and the five stored views lose their click
     * listeners so that they no longer point back to the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        PayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mRlBack = null;
        target.mTvTitle = null;
        target.mTvMore = null;
        target.mIvMore = null;
        target.mRlMore = null;
        target.mTvTime = null;
        target.mTvPrice = null;
        target.mTvProductName = null;
        target.mTvOrder = null;
        target.mRbWxpay = null;
        target.mLlWxpay = null;
        target.mRbAlipay = null;
        target.mLlAlipay = null;
        target.mTvPay = null;
        target.mLoadLayout = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvOrderView.setOnClickListener(null);
        tvOrderView = null;
        llWxpayView.setOnClickListener(null);
        llWxpayView = null;
        llAlipayView.setOnClickListener(null);
        llAlipayView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
    }
}
