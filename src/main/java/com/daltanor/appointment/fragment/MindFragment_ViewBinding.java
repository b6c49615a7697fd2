/*
 * Connects a MindFragment instance to its inflated layout. The constructor looks up each id under
 * source, casts it and stores it in a field of the fragment. For the eleven clickable rows it also
 * attaches a debounced listener that forwards to the fragment's onViewClicked. unbind() reverses
 * this: it nulls the twenty fragment fields and detaches every listener, so the views and the
 * fragment stop referring to each other. The constructor must run before the fragment reads any of
 * these fields, and unbind may run at most once, since a second call throws.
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
import com.daltanor.appointment.wight.RoundView;

public class MindFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. unbind nulls it first, so it serves as
     * the already-unbound marker.
     */
    private MindFragment target;

    /**
     * The clickable rows are kept here as well as in the fragment. unbind nulls the fragment
     * fields before it detaches the listeners, so it still needs these references.
     */
    private View llUserView;
    private View llCoinView;
    private View llCouponView;
    private View llCollectionView;
    private View llOrderView;
    private View llVipView;
    private View llEditInfoView;
    private View llAddressView;
    private View llInviteView;
    private View llJobView;
    private View llWechatView;

    /**
     * Must run on the main thread, since it attaches listeners to live views. Every lookup is
     * required: a missing id throws, with the description string naming the field and method. A
     * view of the wrong type fails in castView, so the layout and the fields must match.
     */
    @UiThread
    public MindFragment_ViewBinding(final MindFragment target, View source) {
        this.target = target;

        // Reused for each clickable row. It holds the untyped view long enough to cast it,
        // remember it and attach its listener, so the same instance is used in all three steps.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_user, "field 'mLlUser' and method 'onViewClicked'");
        target.mLlUser = Utils.castView(view, R.id.ll_user, "field 'mLlUser'", LinearLayout.class);
        llUserView = view;
        // Every row's listener calls the same onViewClicked with the clicked view, so the fragment
        // must tell the rows apart by that argument. The debouncing base class filters rapid
        // repeat taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are bound with their type in one step and get no listener, so this
        // binding keeps no extra reference to them.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mTvVip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_coin, "field 'mLlCoin' and method 'onViewClicked'");
        target.mLlCoin = Utils.castView(view, R.id.ll_coin, "field 'mLlCoin'", LinearLayout.class);
        llCoinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'mLlCoupon' and method 'onViewClicked'");
        target.mLlCoupon = Utils.castView(view, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
        llCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_collection, "field 'mLlCollection' and method 'onViewClicked'");
        target.mLlCollection = Utils.castView(view, R.id.ll_collection, "field 'mLlCollection'", LinearLayout.class);
        llCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_order, "field 'mLlOrder' and method 'onViewClicked'");
        target.mLlOrder = Utils.castView(view, R.id.ll_order, "field 'mLlOrder'", LinearLayout.class);
        llOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vip, "field 'mLlVip' and method 'onViewClicked'");
        target.mLlVip = Utils.castView(view, R.id.ll_vip, "field 'mLlVip'", LinearLayout.class);
        llVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'mTvVipTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_edit_info, "field 'mLlEditInfo' and method 'onViewClicked'");
        target.mLlEditInfo = Utils.castView(view, R.id.ll_edit_info, "field 'mLlEditInfo'", LinearLayout.class);
        llEditInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onViewClicked'");
        target.mLlAddress = Utils.castView(view, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
        llAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_invite, "field 'mLlInvite' and method 'onViewClicked'");
        target.mLlInvite = Utils.castView(view, R.id.ll_invite, "field 'mLlInvite'", LinearLayout.class);
        llInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_job, "field 'mLlJob' and method 'onViewClicked'");
        target.mLlJob = Utils.castView(view, R.id.ll_job, "field 'mLlJob'", LinearLayout.class);
        llJobView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'mLlWechat' and method 'onViewClicked'");
        target.mLlWechat = Utils.castView(view, R.id.ll_wechat, "field 'mLlWechat'", LinearLayout.class);
        llWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
        target.mRvExtend = Utils.findRequiredViewAsType(source, R.id.rv_extend, "field 'mRvExtend'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MindFragment target = this.target;
        // Reading the field into a local and nulling it at once makes a second unbind throw
        // instead of reaching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment's view fields read null, so any fragment code that
        // touches them after unbind gets a NullPointerException.
        target.mLlUser = null;
        target.mIvAvatar = null;
        target.mTvNickname = null;
        target.mTvVip = null;
        target.mLlCoin = null;
        target.mTvCoin = null;
        target.mLlCoupon = null;
        target.mTvCoupon = null;
        target.mLlCollection = null;
        target.mTvCollection = null;
        target.mLlOrder = null;
        target.mLlVip = null;
        target.mTvVipTime = null;
        target.mLlEditInfo = null;
        target.mLlAddress = null;
        target.mLlInvite = null;
        target.mLlJob = null;
        target.mLlWechat = null;
        target.mTvWechat = null;
        target.mRvExtend = null;

        // Removing each listener drops the view's reference to the anonymous listener and, through
        // it, to the fragment. The binding's own view references are nulled right after.
        llUserView.setOnClickListener(null);
        llUserView = null;
        llCoinView.setOnClickListener(null);
        llCoinView = null;
        llCouponView.setOnClickListener(null);
        llCouponView = null;
        llCollectionView.setOnClickListener(null);
        llCollectionView = null;
        llOrderView.setOnClickListener(null);
        llOrderView = null;
        llVipView.setOnClickListener(null);
        llVipView = null;
        llEditInfoView.setOnClickListener(null);
        llEditInfoView = null;
        llAddressView.setOnClickListener(null);
        llAddressView = null;
        llInviteView.setOnClickListener(null);
        llInviteView = null;
        llJobView.setOnClickListener(null);
        llJobView = null;
        llWechatView.setOnClickListener(null);
        llWechatView = null;
    }
}
