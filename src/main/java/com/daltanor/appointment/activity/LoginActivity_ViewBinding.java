/*
 * Finds each view of LoginActivity's layout by id and stores it in the activity's matching field.
 * The back, send-code, login and WeChat views also get click listeners that pass the tapped view
 * to onViewClicked, which tells them apart by id. unbind() later clears every field set here and
 * detaches those four listeners.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.wight.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Kept only so unbind() can remove the listeners; the title and the two text fields take no
     * clicks and so have no entry here.
     */
    private View rlBackView;
    private View sendCodeView;
    private View loginView;
    private View wechatView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // The decor view holds the whole inflated layout, so the content view must be set before
        // this runs, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the layout, and castView throws when the
        // view has another type; the quoted text names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener drops a click that comes before the previous one has been
        // handled on the main thread, so a quick double tap on send code or login reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEditMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mEditMobile'", ClearEditText.class);
        target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onViewClicked'");
        target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
        target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'mLlWechat' and method 'onViewClicked'");
        target.mLlWechat = Utils.castView(view, R.id.ll_wechat, "field 'mLlWechat'", LinearLayout.class);
        wechatView = view;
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
        LoginActivity target = this.target;
        // Clearing target first makes a second unbind() throw instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlBack = null;
        target.mTvTitle = null;
        target.mEditMobile = null;
        target.mEditCode = null;
        target.mTvSendCode = null;
        target.mTvLogin = null;
        target.mLlWechat = null;

        // Each anonymous listener reaches the activity through target, so removing the listeners
        // cuts the views' link back to the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
    }
}
