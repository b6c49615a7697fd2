/*
 * Binds eleven views of TechnicianAuthCodeActivity, covering both the code form and the
 * certificate panel, into its fields. Back, the code image and submit each get a debounced
 * listener. All three listeners call the same onViewClicked(View) with the tapped view, which the
 * activity switches on by id. unbind() clears the eleven fields and the three listeners, and
 * throws if run twice.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;

/**
 * Binds TechnicianAuthCodeActivity's views and click handlers, and clears them again in unbind().
 */
public class TechnicianAuthCodeActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind() has run, which makes a second unbind() throw.
     */
    private TechnicianAuthCodeActivity target;

    /**
     * The three clickable views, kept for listener removal after their fields are nulled.
     */
    private View rlBackView;
    private View ivCodeView;
    private View tvCommitView;

    @UiThread
    public TechnicianAuthCodeActivity_ViewBinding(TechnicianAuthCodeActivity target) {
        // Requires the content view to be set, as every lookup starts at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TechnicianAuthCodeActivity_ViewBinding(final TechnicianAuthCodeActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws IllegalStateException naming the field if the id is
        // missing or the cast fails.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes p0 so the shared handler can tell back, the code image and submit apart.
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLlCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'mLlCode'", LinearLayout.class);
        // The edit text gets no listener here; its text watcher is added by the activity itself.
        target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'onViewClicked'");
        target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", ImageView.class);
        ivCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        tvCommitView = view;
        // Debouncing blocks a second submit tap in the same frame, so one tap sends one
        // comparison.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both panels are bound regardless of which one is visible.
        target.mLlAuth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'mLlAuth'", LinearLayout.class);
        target.mTvHealth = Utils.findRequiredViewAsType(source, R.id.tv_health, "field 'mTvHealth'", TextView.class);
        target.mIvHealth = Utils.findRequiredViewAsType(source, R.id.iv_health, "field 'mIvHealth'", ImageView.class);
        target.mTvQualification = Utils.findRequiredViewAsType(source, R.id.tv_qualification, "field 'mTvQualification'", TextView.class);
        target.mIvQualification = Utils.findRequiredViewAsType(source, R.id.iv_qualification, "field 'mIvQualification'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TechnicianAuthCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlBack = null;
        target.mTvTitle = null;
        target.mLlCode = null;
        target.mEditCode = null;
        target.mIvCode = null;
        target.mTvCommit = null;
        target.mLlAuth = null;
        target.mTvHealth = null;
        target.mIvHealth = null;
        target.mTvQualification = null;
        target.mIvQualification = null;

        // Removing the listeners drops the anonymous classes that hold the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        ivCodeView.setOnClickListener(null);
        ivCodeView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
