/*
 * Binds twelve views of StoreListActivity, including its loading layout, refresh layout and store
 * list, into the activity's fields. Back, telephone and cancel are made clickable, and each
 * forwards the clicked view to onViewClicked(View). The more icon, more layout and more text are
 * bound as plain fields without listeners. unbind() nulls the twelve fields, removes the three
 * listeners, and throws if called again.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binds StoreListActivity's views and click handlers, and clears them again in unbind().
 */
public class StoreListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(). A null value marks the binding as already released.
     */
    private StoreListActivity target;

    /**
     * Only the three listener-carrying views are kept, since unbind() must detach exactly these.
     */
    private View rlBackView;
    private View tvTelephoneView;
    private View ivCancelView;

    @UiThread
    public StoreListActivity_ViewBinding(StoreListActivity target) {
        // Uses the decor view as root, so setContentView must already have run or the first lookup
        // throws IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws when the id is absent or of the wrong class, naming the
        // field in the message. So no field is left null after construction.
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        // rl_more and tv_more are bound without click handling, unlike in
        // StoreDetailActivity_ViewBinding, where tv_more forwards clicks.
        target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRvStore = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'mRvStore'", RecyclerView.class);
        // The telephone text is looked up once as a View, cast for the field, and kept for
        // unbind().
        view = Utils.findRequiredView(source, R.id.tv_telephone, "field 'mTvTelephone' and method 'onViewClicked'");
        target.mTvTelephone = Utils.castView(view, R.id.tv_telephone, "field 'mTvTelephone'", TextView.class);
        tvTelephoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'mLlNone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel' and method 'onViewClicked'");
        target.mIvCancel = Utils.castView(view, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
        ivCancelView = view;
        // Debounced like the others: a second tap before the next frame is dropped.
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
        StoreListActivity target = this.target;
        // Reading target into a local first lets the fields be cleared even after this.target is
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadLayout = null;
        target.mIvBack = null;
        target.mRlBack = null;
        target.mIvMore = null;
        target.mRlMore = null;
        target.mTvMore = null;
        target.mTvTitle = null;
        target.mRefreshLayout = null;
        target.mRvStore = null;
        target.mTvTelephone = null;
        target.mLlNone = null;
        target.mIvCancel = null;

        // Listener removal uses the separately kept views, not the fields, so it still works after
        // the fields above are nulled.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvTelephoneView.setOnClickListener(null);
        tvTelephoneView = null;
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;
    }
}
