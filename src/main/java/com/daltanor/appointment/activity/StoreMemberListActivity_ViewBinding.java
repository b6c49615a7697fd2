/*
 * Binds StoreMemberListActivity's back layout, title, loading layout, refresh layout and member
 * list into its fields. Back clicks go to onViewClicked(View) through a debounced listener.
 * unbind() nulls those five fields, removes the listener, and throws on a second call.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.loading.LoadingLayout;

/**
 * Binds StoreMemberListActivity's views and its back button, and clears them again in unbind().
 */
public class StoreMemberListActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), which is how a repeated unbind() is detected.
     */
    private StoreMemberListActivity target;

    /**
     * Kept so unbind() can remove the one listener after mRlBack is nulled.
     */
    private View rlBackView;

    @UiThread
    public StoreMemberListActivity_ViewBinding(StoreMemberListActivity target) {
        // Needs setContentView done first, as lookups start at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreMemberListActivity_ViewBinding(final StoreMemberListActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if rl_back is absent or not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler finishes the activity, and debouncing means a quick double tap calls
                // it once.
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreMemberListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlBack = null;
        target.mTvTitle = null;
        target.mLoadLayout = null;
        target.mRefreshLayout = null;
        target.mRvList = null;

        // Detaching drops the anonymous listener that holds the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
