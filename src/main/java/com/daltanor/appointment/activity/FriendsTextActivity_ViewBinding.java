/*
 * Wires FriendsTextActivity's annotated fields to views in its layout and routes clicks on the
 * back area and the save text to its onViewClicked. The constructor looks up each id once and
 * fails early if the layout lacks one. unbind reverses this, clearing the fields and click
 * listeners so the views stop referencing the activity.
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

public class FriendsTextActivity_ViewBinding implements Unbinder {
    private FriendsTextActivity target;

    /**
     * The clickable views are kept separately so unbind can detach their listeners after the
     * activity's fields are already cleared.
     */
    private View rlBackClickView;
    private View tvMoreClickView;

    @UiThread
    public FriendsTextActivity_ViewBinding(FriendsTextActivity target) {
        // With only the activity given, lookups start from the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendsTextActivity_ViewBinding(final FriendsTextActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackClickView = view;
        // The debouncing listener ignores a click that arrives before the main thread has handled
        // the previous one, so two taps landing together reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
        target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
        tvMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'mTvTheme'", TextView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
        target.mLlWechatHint = Utils.findRequiredViewAsType(source, R.id.ll_wechat_hint, "field 'mLlWechatHint'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendsTextActivity target = this.target;
        // A second unbind fails here instead of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlBack = null;
        target.mTvTitle = null;
        target.mTvMore = null;
        target.mTvTheme = null;
        target.mEditText = null;
        target.mLlWechatHint = null;

        rlBackClickView.setOnClickListener(null);
        rlBackClickView = null;
        tvMoreClickView.setOnClickListener(null);
        tvMoreClickView = null;
    }
}
