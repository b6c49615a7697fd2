/*
 * Fills ServiceAssuranceActivity's three view fields from a root view and sends back-bar taps,
 * with the tapped view, to onViewClicked(View). A second unbind() throws, because the first one
 * nulls target.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;

/**
 * Binds ServiceAssuranceActivity's views and its back button, and clears them again in unbind().
 */
public class ServiceAssuranceActivity_ViewBinding implements Unbinder {
    private ServiceAssuranceActivity target;

    private View rlBackView;

    @UiThread
    public ServiceAssuranceActivity_ViewBinding(ServiceAssuranceActivity target) {
        // Uses the window's decor view as the root, so every id resolves anywhere in the activity
        // layout once the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceAssuranceActivity_ViewBinding(final ServiceAssuranceActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming the field and the handler when no view has id rl_back.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        // Debounced: a tap arriving before clicks are re-enabled after the previous one is
        // dropped, so finish() is not called twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // A view with id tv_content that is not a TextView fails here, at binding time, rather
        // than later when the field is used.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceAssuranceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlBack = null;
        target.mTvTitle = null;
        target.mTvContent = null;

        // The listener refers to the captured target, so it is detached along with the field
        // references.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
