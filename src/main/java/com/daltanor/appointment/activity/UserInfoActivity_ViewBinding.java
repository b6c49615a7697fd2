/*
 * Connects UserInfoActivity to its layout: the constructor looks up each view by id, stores it in
 * the activity's field and attaches a click listener to five of them, and unbind() reverses that.
 * The one-argument constructor binds against the activity's window decor view, so it must run
 * after the content view is set or the required lookups fail. All five listeners call the same
 * target.onViewClicked, which has to tell them apart by view id. The five clickable views are also
 * kept here, because unbind() needs them to detach the listeners after it has already cleared the
 * activity's fields.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.EditText;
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

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); null afterwards marks the binding as
     * spent.
     */
    private UserInfoActivity target;

    /**
     * These five are held only so unbind() can remove their listeners; each anonymous listener
     * captures the activity, so a listener left in place would keep the activity reachable through
     * its view.
     */
    private View rlBackView;
    private View verifyMessageView;
    private View commitView;
    private View logoutView;
    private View remakeView;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // missing from the layout, so a layout edit that drops the view fails at bind time rather
        // than later with a null field.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        // castView throws in the same way when the view under rl_back is not a RelativeLayout.
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener uses one flag shared by all such listeners and drops a click
        // that arrives before the previous one has been handled on the main thread, so a double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
        // The avatar must be the project's RoundView; a plain ImageView under this id fails the
        // cast.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mLlAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'mLlAge'", LinearLayout.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
        target.mLlGender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'mLlGender'", LinearLayout.class);
        target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
        target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mLlMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'mLlMobile'", LinearLayout.class);
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        target.mRvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'mRvAlbum'", RecyclerView.class);
        target.mLlGifts = Utils.findRequiredViewAsType(source, R.id.ll_gifts, "field 'mLlGifts'", LinearLayout.class);
        target.mRvGifts = Utils.findRequiredViewAsType(source, R.id.rv_gifts, "field 'mRvGifts'", RecyclerView.class);
        target.mEdtWechat = Utils.findRequiredViewAsType(source, R.id.edt_wechat, "field 'mEdtWechat'", EditText.class);
        target.mTvVerifyText = Utils.findRequiredViewAsType(source, R.id.tv_verify_text, "field 'mTvVerifyText'", TextView.class);
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_verify_message, "field 'mTvVerifyMessage' and method 'onViewClicked'");
        target.mTvVerifyMessage = Utils.castView(view, R.id.tv_verify_message, "field 'mTvVerifyMessage'", TextView.class);
        verifyMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_logout, "field 'mLlLogout' and method 'onViewClicked'");
        target.mLlLogout = Utils.castView(view, R.id.ll_logout, "field 'mLlLogout'", LinearLayout.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remake text is bound on its own with no listener; taps on it reach onViewClicked
        // only through the enclosing ll_remake row, which is bound next.
        target.mTvRemake = Utils.findRequiredViewAsType(source, R.id.tv_remake, "field 'mTvRemake'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_remake, "field 'mLlRemake' and method 'onViewClicked'");
        target.mLlRemake = Utils.castView(view, R.id.ll_remake, "field 'mLlRemake'", LinearLayout.class);
        remakeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlVerify = Utils.findRequiredViewAsType(source, R.id.ll_verify, "field 'mLlVerify'", LinearLayout.class);
        target.mLlAlbum = Utils.findRequiredViewAsType(source, R.id.ll_album, "field 'mLlAlbum'", LinearLayout.class);
        target.mLlTech = Utils.findRequiredViewAsType(source, R.id.ll_tech, "field 'mLlTech'", LinearLayout.class);
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.mViewRemakeLine = Utils.findRequiredView(source, R.id.view_remake_line, "field 'mViewRemakeLine'");
    }

    @CallSuper
    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second unbind() fails here instead of dereferencing the listener fields below, which
        // are null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so the check above rejects every later call.
        this.target = null;

        // Nulling the activity's fields lets the views be collected even while the activity object
        // is still referenced; activity code that touches these fields after unbind() gets a
        // NullPointerException.
        target.mRlBack = null;
        target.mRlMore = null;
        target.mIvBack = null;
        target.mIvMore = null;
        target.mTvTitle = null;
        target.mTvMore = null;
        target.mIvAvatar = null;
        target.mTvNickname = null;
        target.mLlAge = null;
        target.mTvAge = null;
        target.mLlGender = null;
        target.mTvGender = null;
        target.mLlAddress = null;
        target.mTvAddress = null;
        target.mLlMobile = null;
        target.mTvMobile = null;
        target.mRvAlbum = null;
        target.mLlGifts = null;
        target.mRvGifts = null;
        target.mEdtWechat = null;
        target.mTvVerifyText = null;
        target.mLoadLayout = null;
        target.mTvVerifyMessage = null;
        target.mTvCommit = null;
        target.mLlLogout = null;
        target.mTvRemake = null;
        target.mLlRemake = null;
        target.mLlVerify = null;
        target.mLlAlbum = null;
        target.mLlTech = null;
        target.mViewRemakeLine = null;

        // Listeners are removed through the references kept in this class, since the activity's
        // own references were nulled above.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        verifyMessageView.setOnClickListener(null);
        verifyMessageView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        remakeView.setOnClickListener(null);
        remakeView = null;
    }
}
