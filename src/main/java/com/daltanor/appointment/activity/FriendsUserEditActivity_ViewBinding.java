/*
 * Binds FriendsUserEditActivity's fourteen view fields and sends clicks from seven of them to a
 * single onViewClicked, which has to tell them apart by view id. The other seven, including both
 * RecyclerViews and the loading layout, are bound without listeners. The constructor must run
 * after the activity's content view is set. unbind clears every field and listener it set, and it
 * may run only once per binding.
 */
package com.daltanor.appointment.activity;

import android.view.View;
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

public class FriendsUserEditActivity_ViewBinding implements Unbinder {
    private FriendsUserEditActivity target;

    /**
     * There is one slot per view that got a listener; unbind needs these because the matching
     * activity fields are nulled before the listeners are detached.
     */
    private View rlBackClickView;
    private View avatarClickView;
    private View uploadAvatarClickView;
    private View avatarAuthClickView;
    private View tvMoreClickView;
    private View commitClickView;
    private View verifyMessageClickView;

    @UiThread
    public FriendsUserEditActivity_ViewBinding(FriendsUserEditActivity target) {
        // This form binds straight to the activity: lookups search the decor view, so only ids
        // present in the inflated window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendsUserEditActivity_ViewBinding(final FriendsUserEditActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming the field and method, so a layout missing
        // rl_back stops binding at once instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
        // castView checks that the found view is a RoundView; a different widget type under
        // iv_avatar fails here rather than at first use.
        target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", RoundView.class);
        avatarClickView = view;
        // Every listener calls the same onViewClicked, so adding a clickable view means binding it
        // here and making that method recognise its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_upload_avatar, "field 'mTvUploadAvatar' and method 'onViewClicked'");
        target.mTvUploadAvatar = Utils.castView(view, R.id.tv_upload_avatar, "field 'mTvUploadAvatar'", TextView.class);
        uploadAvatarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_avatar_auth, "field 'mTvAvatarAuth' and method 'onViewClicked'");
        target.mTvAvatarAuth = Utils.castView(view, R.id.tv_avatar_auth, "field 'mTvAvatarAuth'", TextView.class);
        avatarAuthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'mRvAlbum'", RecyclerView.class);
        target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'mRvInfo'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
        target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
        tvMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        commitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
        target.mTvVerifyText = Utils.findRequiredViewAsType(source, R.id.tv_verify_text, "field 'mTvVerifyText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_verify_message, "field 'mTvVerifyMessage' and method 'onViewClicked'");
        target.mTvVerifyMessage = Utils.castView(view, R.id.tv_verify_message, "field 'mTvVerifyMessage'", TextView.class);
        verifyMessageClickView = view;
        // Like the other six, this listener is a DebouncingOnClickListener, so a tap here that
        // arrives before the main thread has handled a tap on another bound view can be dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This is the last lookup; if it throws, the fields assigned above stay set on the
        // activity even though this binding never finished.
        target.mRlVerify = Utils.findRequiredViewAsType(source, R.id.rl_verify, "field 'mRlVerify'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendsUserEditActivity target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on slots
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlBack = null;
        target.mTvTitle = null;
        target.mIvAvatar = null;
        target.mTvNickname = null;
        target.mTvUploadAvatar = null;
        target.mTvAvatarAuth = null;
        target.mRvAlbum = null;
        target.mRvInfo = null;
        target.mTvMore = null;
        target.mTvCommit = null;
        target.mLoadLayout = null;
        target.mTvVerifyText = null;
        target.mTvVerifyMessage = null;
        target.mRlVerify = null;

        // Listeners are detached and their slots cleared so the anonymous listeners, which hold
        // target, no longer keep the activity reachable from the views.
        rlBackClickView.setOnClickListener(null);
        rlBackClickView = null;
        avatarClickView.setOnClickListener(null);
        avatarClickView = null;
        uploadAvatarClickView.setOnClickListener(null);
        uploadAvatarClickView = null;
        avatarAuthClickView.setOnClickListener(null);
        avatarAuthClickView = null;
        tvMoreClickView.setOnClickListener(null);
        tvMoreClickView = null;
        commitClickView.setOnClickListener(null);
        commitClickView = null;
        verifyMessageClickView.setOnClickListener(null);
        verifyMessageClickView = null;
    }
}
