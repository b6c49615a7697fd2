/*
 * Binds FriendsIntroActivity's four views in the constructor. A missing or mistyped id throws
 * there, with the quoted description naming the field, so a layout change shows up as soon as the
 * activity binds. The two tappable views are kept in holder fields because unbind() has to detach
 * the listeners it attached. The title and the edit text are only stored on the activity. unbind()
 * works once and throws if called again.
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

/**
 * Puts the layout's views into FriendsIntroActivity fields and sends back and save taps to
 * onViewClicked.
 */
public class FriendsIntroActivity_ViewBinding implements Unbinder {
    private FriendsIntroActivity target;

    private View rlBackView;
    private View tvMoreView;

    @UiThread
    public FriendsIntroActivity_ViewBinding(FriendsIntroActivity target) {
        // The decor view is the root, so the ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendsIntroActivity_ViewBinding(final FriendsIntroActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener lets one tap through at a time. It holds target, and unbind()
        // releases that hold by removing the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
        target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Found and cast only; the activity reads its text when save is tapped.
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendsIntroActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a repeated unbind() is caught by the check above.
        this.target = null;

        target.mRlBack = null;
        target.mTvTitle = null;
        target.mTvMore = null;
        target.mEditText = null;

        // Listeners are removed after the fields are cleared, so the two views no longer reference
        // the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
    }
}
