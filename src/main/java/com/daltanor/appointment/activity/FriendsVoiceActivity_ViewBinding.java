/*
 * Fills FriendsVoiceActivity's fields from its layout and routes taps on the back area, the save
 * text and the voice row to the shared onViewClicked through debounced listeners. The record
 * button is bound only as a field; its listener is set by the activity itself. The three tapped
 * views are kept here so unbind can detach their listeners after the activity's fields are
 * cleared, and unbind may run only once.
 */
package com.daltanor.appointment.activity;

import android.view.View;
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
import com.daltanor.appointment.wight.RecordButton;

/**
 * Puts the layout's views into FriendsVoiceActivity fields and sends back, save and play taps
 * to onViewClicked.
 */
public class FriendsVoiceActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; checked there to catch a second call.
     */
    private FriendsVoiceActivity target;

    private View rlBackView;
    private View tvMoreView;
    private View llVoiceView;

    @UiThread
    public FriendsVoiceActivity_ViewBinding(FriendsVoiceActivity target) {
        // Searches from the decor view, which holds the content view the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendsVoiceActivity_ViewBinding(final FriendsVoiceActivity target, View source) {
        this.target = target;

        View view;
        // A missing view throws here, with a message naming the field and the method.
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
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
        target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The voice row is both a field and a tap target; its tap plays, pauses or resumes the
        // clip in onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_voice, "field 'mLlVoice' and method 'onViewClicked'");
        target.mLlVoice = Utils.castView(view, R.id.ll_voice, "field 'mLlVoice'", LinearLayout.class);
        llVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'mIvVoice'", ImageView.class);
        target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
        target.mBtnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'mBtnRecord'", RecordButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendsVoiceActivity target = this.target;
        // A second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlBack = null;
        target.mTvTitle = null;
        target.mTvMore = null;
        target.mLlVoice = null;
        target.mIvVoice = null;
        target.mTvDuration = null;
        target.mBtnRecord = null;

        // Detached listeners stop the views from holding on to the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        llVoiceView.setOnClickListener(null);
        llVoiceView = null;
    }
}
