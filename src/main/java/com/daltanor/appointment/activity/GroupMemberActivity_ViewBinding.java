/*
 * Binds GroupMemberActivity's annotated view fields to views found by id and routes clicks on
 * rl_back to onViewClicked. The constructor looks up each required view, casts it to the field's
 * type, and fails if one is missing or of the wrong type. unbind later nulls the same fields and
 * removes the click listener, and it may run only once for each binding.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.ImageView;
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
import com.daltanor.appointment.wight.ClearEditText;

public class GroupMemberActivity_ViewBinding implements Unbinder {
    private GroupMemberActivity target;

    /**
     * Keeps the rl_back view so unbind can still detach its listener after the target's fields are
     * cleared.
     */
    private View view150;

    @UiThread
    public GroupMemberActivity_ViewBinding(GroupMemberActivity target) {
        // With no source given, the lookup runs over the whole window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupMemberActivity_ViewBinding(final GroupMemberActivity target, View source) {
        this.target = target;

        View view;
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // rl_back is looked up once and used both for the field and as the click source; the
        // message names both uses, so a missing view reports each of them.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        view150 = view;
        // The debouncing listener filters out repeated clicks that arrive before the previous one
        // has been handled, so a quick double tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
        target.mCetWord = Utils.findRequiredViewAsType(source, R.id.cet_word, "field 'mCetWord'", ClearEditText.class);
        target.mRvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'mRvMember'", RecyclerView.class);
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupMemberActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mRlBack = null;
        target.mTvTitle = null;
        target.mTvMore = null;
        target.mIvMore = null;
        target.mRlMore = null;
        target.mCetWord = null;
        target.mRvMember = null;
        target.mLoadLayout = null;

        // Clearing the listener drops the view's reference back to the activity.
        view150.setOnClickListener(null);
        view150 = null;
    }
}
