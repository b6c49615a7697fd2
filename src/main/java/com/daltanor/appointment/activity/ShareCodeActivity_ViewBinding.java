/*
 * Binds ShareCodeActivity's seven view fields from a root view. Two of them, rl_back and tv_copy,
 * also get debounced click listeners that both call the same onViewClicked(View), which tells them
 * apart by id. unbind() nulls every field and removes both listeners, and it works only once.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;

/**
 * Binds ShareCodeActivity's views and click handlers, and clears them again in unbind().
 */
public class ShareCodeActivity_ViewBinding implements Unbinder {
    private ShareCodeActivity target;

    private View rlBackView;
    private View tvCopyView;

    @UiThread
    public ShareCodeActivity_ViewBinding(ShareCodeActivity target) {
        // The window's decor view is the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareCodeActivity_ViewBinding(final ShareCodeActivity target, View source) {
        this.target = target;

        View view;
        // Throws with a message naming the field and the handler if rl_back is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener drops a tap that arrives before clicks are re-enabled after the
        // previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
        target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mTvLink'", TextView.class);
        // tv_copy is both a field and a click source. Its view is kept in tvCopyView so unbind()
        // can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onViewClicked'");
        target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
        tvCopyView = view;
        // Passes the tapped view on, so the shared handler's switch on getId() picks the copy
        // branch.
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
        ShareCodeActivity target = this.target;
        // target is nulled just after this check, so a second unbind() throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlBack = null;
        target.mTvTitle = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvStoreName = null;
        target.mTvLink = null;
        target.mTvCopy = null;

        // Both anonymous listeners capture target, so each is removed before the view references
        // are dropped.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
    }
}
