/*
 * Binds UserLogoutActivity's six view fields to their layout ids and routes taps on the back row,
 * the send-code button and the commit button to the activity's single onViewClicked, which
 * switches on the view id. The three clickable views are kept in fields here because unbind() has
 * already nulled the activity's copies when it detaches their listeners. A missing id, or a view
 * of the wrong type under one of the ids, throws while binding.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;

public class UserLogoutActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); a second call is rejected by the check at its start.
     */
    private UserLogoutActivity target;

    private View rlBackView;
    private View tvSendCodeView;
    private View tvCommitView;

    @UiThread
    public UserLogoutActivity_ViewBinding(UserLogoutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserLogoutActivity_ViewBinding(final UserLogoutActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEditMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mEditMobile'", EditText.class);
        target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onViewClicked'");
        target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
        tvSendCodeView = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so one double tap cannot send two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UserLogoutActivity target = this.target;
        // Guards against unbinding twice: the view fields below are already null after the first
        // pass.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlBack = null;
        target.mTvTitle = null;
        target.mEditMobile = null;
        target.mEditCode = null;
        target.mTvSendCode = null;
        target.mTvCommit = null;

        // Detached last, through this class's own references, so the listener objects stop holding
        // the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvSendCodeView.setOnClickListener(null);
        tvSendCodeView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
