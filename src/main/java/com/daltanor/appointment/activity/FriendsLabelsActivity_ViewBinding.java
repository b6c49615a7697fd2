/*
 * Finds five views under the root in the constructor. A missing id or a wrong view type throws
 * there, with the quoted description naming the field. Back and save get debouncing listeners that
 * forward to onViewClicked. Their views are kept in holder fields so unbind() can detach those
 * listeners, while the hint and the list are only stored on the activity. unbind() nulls the
 * activity's fields first and then the listeners, and it throws if called a second time.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;

/**
 * Puts the layout's views into FriendsLabelsActivity fields and sends back and save taps to
 * onViewClicked.
 */
public class FriendsLabelsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind(); a null here marks the binding as already cleared.
     */
    private FriendsLabelsActivity target;

    private View rlBackView;
    private View tvMoreView;

    @UiThread
    public FriendsLabelsActivity_ViewBinding(FriendsLabelsActivity target) {
        // The decor view is the search root, covering the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendsLabelsActivity_ViewBinding(final FriendsLabelsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        // Repeated quick taps collapse into one call. The listener captures target, so it has to
        // be removed in unbind().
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
        // Save taps reach the same onViewClicked as back, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        // Only found and cast; no listener is set on the list here.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendsLabelsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the check above rejects any later call.
        this.target = null;

        target.mRlBack = null;
        target.mTvTitle = null;
        target.mTvMore = null;
        target.mTvHint = null;
        target.mRvList = null;

        // Removing the listeners drops the views' hold on the activity through the captured
        // target.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
    }
}
