/*
 * Connects UserTechnicianActivity to its layout. Each annotated field is looked up by id under a
 * root view and assigned, and five views get click listeners that all call onViewClicked. Lookups
 * go through Utils.findRequiredView and findRequiredViewAsType, which throw IllegalStateException,
 * naming the field or method from the description string, when an id is missing or has the wrong
 * type. A layout change therefore fails at bind time rather than later. The binding keeps the
 * target and the clickable views so that unbind can null the fields and detach the listeners, and
 * unbind may run only once.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.wight.RoundView;

public class UserTechnicianActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the binding has already been
     * undone.
     */
    private UserTechnicianActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners. ll_wechat is
     * stored here without a matching field in the activity.
     */
    private View rlBackClickView;
    private View llRemakeClickView;
    private View llWechatClickView;
    private View llAddressClickView;
    private View tvCommitClickView;

    @UiThread
    public UserTechnicianActivity_ViewBinding(UserTechnicianActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set or
        // every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserTechnicianActivity_ViewBinding(final UserTechnicianActivity target, View source) {
        this.target = target;

        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // Looked up as a plain View first, so the same reference can be cast into the field and
        // also given the listener. The description names both uses for the error message.
        View rlBackView = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(rlBackView, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackClickView = rlBackView;
        // DebouncingOnClickListener drops further taps, on this or any other debounced view, until
        // the main thread gets past the current one. A quick double tap therefore calls
        // onViewClicked once.
        rlBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
        target.mRvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'mRvAlbum'", RecyclerView.class);
        // No type is given, so this field stays a plain View.
        target.mViewRemakeLine = Utils.findRequiredView(source, R.id.view_remake_line, "field 'mViewRemakeLine'");
        target.mTvRemake = Utils.findRequiredViewAsType(source, R.id.tv_remake, "field 'mTvRemake'", TextView.class);
        View llRemakeView = Utils.findRequiredView(source, R.id.ll_remake, "field 'mLlRemake' and method 'onViewClicked'");
        target.mLlRemake = Utils.castView(llRemakeView, R.id.ll_remake, "field 'mLlRemake'", LinearLayout.class);
        llRemakeClickView = llRemakeView;
        llRemakeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        // Containers like this one are only bound for access; no listener is attached to them.
        target.mLlMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'mLlMobile'", LinearLayout.class);
        target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
        target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
        target.mLlGender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'mLlGender'", LinearLayout.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
        target.mLlAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'mLlAge'", LinearLayout.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        View llAddressView = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onViewClicked'");
        target.mLlAddress = Utils.castView(llAddressView, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
        llAddressClickView = llAddressView;
        llAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View tvCommitView = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = Utils.castView(tvCommitView, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        tvCommitClickView = tvCommitView;
        tvCommitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
        target.mTvBrisk = Utils.findRequiredViewAsType(source, R.id.tv_brisk, "field 'mTvBrisk'", TextView.class);
        target.mLlBrisk = Utils.findRequiredViewAsType(source, R.id.ll_brisk, "field 'mLlBrisk'", LinearLayout.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        target.mLlDistance = Utils.findRequiredViewAsType(source, R.id.ll_distance, "field 'mLlDistance'", LinearLayout.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
        target.mLlArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'mLlArea'", LinearLayout.class);
        target.mTvTechType = Utils.findRequiredViewAsType(source, R.id.tv_tech_type, "field 'mTvTechType'", TextView.class);
        target.mLlTechType = Utils.findRequiredViewAsType(source, R.id.ll_tech_type, "field 'mLlTechType'", LinearLayout.class);

        // This view has no field in the activity, so only the click wiring is done, and the
        // description mentions the method alone.
        llWechatClickView = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
        llWechatClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserTechnicianActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binding no longer refers to the activity before the fields are
        // nulled.
        this.target = null;

        // Nulls every bound field, so the activity stops holding its views after unbind.
        target.mIvBack = null;
        target.mRlBack = null;
        target.mTvTitle = null;
        target.mTvMore = null;
        target.mIvMore = null;
        target.mRlMore = null;
        target.mRvAlbum = null;
        target.mViewRemakeLine = null;
        target.mTvRemake = null;
        target.mLlRemake = null;
        target.mTvMobile = null;
        target.mLlMobile = null;
        target.mTvWechat = null;
        target.mTvGender = null;
        target.mLlGender = null;
        target.mTvAge = null;
        target.mLlAge = null;
        target.mTvAddress = null;
        target.mLlAddress = null;
        target.mTvCommit = null;
        target.mIvAvatar = null;
        target.mTvNickname = null;
        target.mLoadLayout = null;
        target.mTvBrisk = null;
        target.mLlBrisk = null;
        target.mTvDistance = null;
        target.mLlDistance = null;
        target.mTvArea = null;
        target.mLlArea = null;
        target.mTvTechType = null;
        target.mLlTechType = null;

        // Each listener is removed before its view reference is dropped. The listeners capture the
        // target, so this breaks the link from the views back to the activity.
        rlBackClickView.setOnClickListener(null);
        rlBackClickView = null;
        llRemakeClickView.setOnClickListener(null);
        llRemakeClickView = null;
        llAddressClickView.setOnClickListener(null);
        llAddressClickView = null;
        tvCommitClickView.setOnClickListener(null);
        tvCommitClickView = null;
        llWechatClickView.setOnClickListener(null);
        llWechatClickView = null;
    }
}
