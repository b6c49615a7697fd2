/*
 * Binds JobSeekerActivity's annotated view fields to views found by id. Clicks on rl_back, tv_more
 * and tv_commit all go to the single onViewClicked, which tells them apart by the clicked view's
 * id. The constructor finds and casts every required view and fails if any is missing or of the
 * wrong type. unbind may run only once; it nulls each field and detaches all three listeners.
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
import com.daltanor.appointment.loading.LoadingLayout;

public class JobSeekerActivity_ViewBinding implements Unbinder {
    private JobSeekerActivity target;

    /**
     * This field and the two below keep rl_back, tv_more and tv_commit, in that order, so unbind
     * can remove their listeners.
     */
    private View view7f0a00f3;

    private View view7f0a0383;

    private View view7f0a0341;

    @UiThread
    public JobSeekerActivity_ViewBinding(JobSeekerActivity target) {
        // With no source given, views are searched in the window's decor view, so the content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobSeekerActivity_ViewBinding(final JobSeekerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        view7f0a00f3 = view;
        // Each listener forwards the clicked view p0, so onViewClicked can switch on its id;
        // debouncing filters out repeat clicks that arrive before the previous one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // tv_more serves both as a field that init makes visible and as a click source.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
        target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
        view7f0a0383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mRvList has no click binding, because item taps are set on its adapter in initRecycler.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        view7f0a0341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobSeekerActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlBack = null;
        target.mTvTitle = null;
        target.mTvMore = null;
        target.mRvList = null;
        target.mTvCommit = null;
        target.mLoadingLayout = null;

        // The listeners are removed through the saved views, since the target's fields were
        // already set to null above.
        view7f0a00f3.setOnClickListener(null);
        view7f0a00f3 = null;
        view7f0a0383.setOnClickListener(null);
        view7f0a0383 = null;
        view7f0a0341.setOnClickListener(null);
        view7f0a0341 = null;
    }
}
