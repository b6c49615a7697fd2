/*
 * Wires StoreProductListActivity's annotated view fields and click handlers to the inflated
 * layout, then removes them again. The constructor finds each id under the source view, casts it
 * to the declared widget type and stores it on the activity. Four containers also get debounced
 * listeners that all route to the activity's single onViewClicked, which tells them apart by view
 * id. Those four views are kept in this object's own fields so unbind can detach their listeners
 * after it has cleared the activity's fields. An instance can be unbound only once.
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
 * ClassName:StoreProductListActivity_ViewBinding
 * Description:门店-产品列表 ViewBinding
 */
public class StoreProductListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private StoreProductListActivity target;
    /**
     * Views that carry click listeners, remembered here because unbind must still reach them after
     * the activity's fields are cleared; the select-screen container has no activity field at all,
     * so its field here is the only reference to it.
     */
    private View mRlBackView;
    private View mLlSelectStoreView;
    private View mLlSelectCommonView;
    private View mLlSelectScreenView;
    @UiThread
    public StoreProductListActivity_ViewBinding(StoreProductListActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's window; the content view therefore has to be set before this binding is
        // built, or the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public StoreProductListActivity_ViewBinding(final StoreProductListActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
        // not of the given type; the quoted description only feeds that error message.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'",
                ImageView.class);
        // Looked up untyped first because the same view serves both a field and a click binding;
        // castView then checks the type separately.
        View rlBackView = Utils.findRequiredView(source, R.id.rl_back,
                "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(rlBackView, R.id.rl_back, "field 'mRlBack'",
                RelativeLayout.class);
        mRlBackView = rlBackView;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, then
        // passes the view on so onViewClicked can branch on its id.
        rlBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'",
                TextView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'",
                TextView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'",
                ImageView.class);
        target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'",
                RelativeLayout.class);
        target.mRvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'mRvTitle'",
                RecyclerView.class);
        target.mTvSelectStore = Utils.findRequiredViewAsType(source, R.id.tv_select_store, "field 'mTvSelectStore'",
                TextView.class);
        target.mIvArrStore = Utils.findRequiredViewAsType(source, R.id.iv_arr_store, "field 'mIvArrStore'",
                ImageView.class);
        View llSelectView = Utils.findRequiredView(source, R.id.ll_select_store,
                "field 'mLlSelectStore' and method 'onViewClicked'");
        target.mLlSelectStore = Utils.castView(llSelectView, R.id.ll_select_store,
                "field 'mLlSelectStore'", LinearLayout.class);
        mLlSelectStoreView = llSelectView;
        llSelectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSelectCommon = Utils.findRequiredViewAsType(source, R.id.tv_select_common, "field 'mTvSelectCommon'",
                TextView.class);
        target.mIvArrCommon = Utils.findRequiredViewAsType(source, R.id.iv_arr_common, "field 'mIvArrCommon'",
                ImageView.class);
        View llSelectCommonView = Utils.findRequiredView(source, R.id.ll_select_common,
                "field 'mLlSelectCommon' and method 'onViewClicked'");

        target.mLlSelectCommon = Utils.castView(llSelectCommonView, R.id.ll_select_common,
                "field 'mLlSelectCommon'", LinearLayout.class);
        mLlSelectCommonView = llSelectCommonView;
        llSelectCommonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvTechnician = Utils.findRequiredViewAsType(source, R.id.rv_technician, "field 'mRvTechnician'",
                RecyclerView.class);
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'",
                LoadingLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout,
                "field 'mRefreshLayout'", SwipeRefreshLayout.class);

        target.mIvSelectScreen = Utils.findRequiredViewAsType(source, R.id.iv_select_screen, "field 'mIvSelectScreen'",
                ImageView.class);
        target.mTvSelectScreen = Utils.findRequiredViewAsType(source, R.id.tv_select_screen, "field 'mTvSelectScreen'",
                TextView.class);
        // Only a click binding: no activity field receives this container, so mLlSelectScreenView
        // is its sole reference.
        View llScreenView = Utils.findRequiredView(source, R.id.ll_select_screen,
                "method 'onViewClicked'");
        mLlSelectScreenView = llScreenView;
        llScreenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }
    @Override
    @CallSuper
    public void unbind() {
        // Copying target and nulling it before anything else means a repeated call hits the
        // exception instead of clearing fields twice.
        StoreProductListActivity boundTarget = target;
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        // Dropping every view reference stops the activity from holding its views once the binding
        // is released.
        boundTarget.mIvBack = null;
        boundTarget.mRlBack = null;
        boundTarget.mTvTitle = null;
        boundTarget.mTvMore = null;
        boundTarget.mIvMore = null;
        boundTarget.mRlMore = null;
        boundTarget.mRvTitle = null;
        boundTarget.mTvSelectStore = null;
        boundTarget.mIvArrStore = null;
        boundTarget.mLlSelectStore = null;
        boundTarget.mTvSelectCommon = null;
        boundTarget.mIvArrCommon = null;
        boundTarget.mLlSelectCommon = null;
        boundTarget.mRvTechnician = null;
        boundTarget.mLoadLayout = null;
        boundTarget.mRefreshLayout = null;

        boundTarget.mIvSelectScreen = null;
        boundTarget.mTvSelectScreen = null;

        // Listeners are removed through the cached views, not the activity fields, which are
        // already null by this point; the select-screen view can only be detached this way.
        mRlBackView.setOnClickListener(null);
        mRlBackView = null;
        mLlSelectStoreView.setOnClickListener(null);
        mLlSelectStoreView = null;
        mLlSelectCommonView.setOnClickListener(null);
        mLlSelectCommonView = null;

        mLlSelectScreenView.setOnClickListener(null);
        mLlSelectScreenView = null;
    }
}
