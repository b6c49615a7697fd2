/*
 * Binds sixteen views of TechnicianDetailArriveActivity, from its product and daily-life lists to
 * three auth icons, into the activity's fields. Debounced listeners go on five views, and all of
 * them forward the clicked view to onViewClicked(View). Four of those views also fill a field. The
 * fifth is looked up only to carry a listener and is reachable afterwards only through
 * tvCommitView. unbind() clears the sixteen fields, detaches the five listeners, and throws if
 * repeated.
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
import com.daltanor.appointment.wight.RoundImageView;

/**
 * Binds TechnicianDetailArriveActivity's views and click handlers, and clears them again in
 * unbind(). The @OnClick names two views by raw id: 2131231973 is tv_more (the same id as the
 * mTvMore field, so one lookup serves both) and 2131231904 is tv_commit. res/values/public.xml
 * pins those two numbers to the two names.
 */
public class TechnicianDetailArriveActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind(). A null value marks the binding as released.
     */
    private TechnicianDetailArriveActivity target;

    /**
     * The five listener owners. tvCommitView is the only reference this binding keeps to its view.
     */
    private View rlBackView;
    private View ivAvatarView;
    private View llGostoreView;
    private View tvMoreView;
    private View tvCommitView;

    @UiThread
    public TechnicianDetailArriveActivity_ViewBinding(TechnicianDetailArriveActivity target) {
        // Lookups start at the decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TechnicianDetailArriveActivity_ViewBinding(final TechnicianDetailArriveActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field when an id is absent or its view is of
        // another class. Construction either fills every field or fails.
        target.mRvProductDetail = Utils.findRequiredViewAsType(source, R.id.rv_product_detail, "field 'mRvProductDetail'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
        // The avatar is cast to RoundImageView, so the layout must use that class for iv_avatar.
        target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageView.class);
        ivAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
        target.mTvFansNumber = Utils.findRequiredViewAsType(source, R.id.tv_fans_number, "field 'mTvFansNumber'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
        target.mRvLife = Utils.findRequiredViewAsType(source, R.id.rv_life, "field 'mRvLife'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_gostore, "field 'mLlGostore' and method 'onViewClicked'");
        // Fetched untyped first so the same view serves both the field and the listener.
        target.mLlGostore = Utils.castView(view, R.id.ll_gostore, "field 'mLlGostore'", LinearLayout.class);
        llGostoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlDailyLife = Utils.findRequiredViewAsType(source, R.id.ll_daily_life, "field 'mLlDailyLife'", LinearLayout.class);
        target.mLlProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'mLlProduct'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
        // tv_more is found only once, here, and its field and listener share this instance.
        target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three auth icons are plain fields with no click handling.
        target.mIvAvatarAuth = Utils.findRequiredViewAsType(source, R.id.iv_avatar_auth, "field 'mIvAvatarAuth'", ImageView.class);
        target.mIvRealnameAuth = Utils.findRequiredViewAsType(source, R.id.iv_realname_auth, "field 'mIvRealnameAuth'", ImageView.class);
        target.mIvMobileAuth = Utils.findRequiredViewAsType(source, R.id.iv_mobile_auth, "field 'mIvMobileAuth'", ImageView.class);
        // tv_commit, named by its raw id in the @OnClick; the handler has no case for it.
        view = Utils.findRequiredView(source, 2131231904, "method 'onViewClicked'");
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TechnicianDetailArriveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields, so the binding drops the activity while the local copy
        // finishes the clearing.
        this.target = null;

        // All sixteen fields are nulled, matching the sixteen assignments in the constructor.
        target.mRvProductDetail = null;
        target.mRlBack = null;
        target.mIvBg = null;
        target.mIvAvatar = null;
        target.mTvProductName = null;
        target.mTvFansNumber = null;
        target.mTvTitle = null;
        target.mLoadLayout = null;
        target.mRvLife = null;
        target.mLlGostore = null;
        target.mLlDailyLife = null;
        target.mLlProduct = null;
        target.mTvMore = null;
        target.mIvAvatarAuth = null;
        target.mIvRealnameAuth = null;
        target.mIvMobileAuth = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
        ivAvatarView.setOnClickListener(null);
        ivAvatarView = null;
        llGostoreView.setOnClickListener(null);
        llGostoreView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        // Only tvCommitView still reaches the view bound by raw id, so its listener can be removed
        // only here.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
