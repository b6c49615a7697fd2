/*
 * Looks up FaceActivity's views under one root view and stores them in the activity's fields. Taps
 * on eight of those views all go to the activity's single onViewClicked method. The constructor
 * does every lookup at once, so an id missing from the layout fails the whole binding right there
 * instead of at first use. The holder fields keep the tappable views so that unbind() can detach
 * the same listeners it attached. unbind() can be called only once, and it leaves every bound
 * field null.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.wight.LabelsView;

/**
 * Binds FaceActivity's views and click handlers, and clears them again in unbind().
 */
public class FaceActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind() sets it to null, and that null is how a second unbind()
     * call is caught.
     */
    private FaceActivity target;

    /**
     * These eight holders exist only for unbind(). Each view here was given a listener, and
     * unbind() needs the view itself to remove that listener again.
     */
    private View rlBackView;
    private View llSelectCommonView;
    private View llSelectStoreView;
    private View llSelectScreenView;
    private View ivEditSearchView;
    private View ivEditCancelView;
    private View tvConfirmView;
    private View tvResetView;

    /**
     * The window's decor view is the search root, so every id can sit anywhere in the activity's
     * whole window.
     */
    @UiThread
    public FaceActivity_ViewBinding(FaceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaceActivity_ViewBinding(final FaceActivity target, View source) {
        this.target = target;

        // A reused scratch variable for each view that needs both a field and a listener: the view
        // is found once, then cast and wired.
        View view;
        // Display-only views are found and cast in a single call. They get a field but no
        // listener.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
        // The view is found untyped first so it can be cast into mRlBack and also given the click
        // listener. The description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // let through, so a quick double tap reaches onViewClicked once. The anonymous class holds
        // target, which is why unbind() must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the tapped view along, so onViewClicked has to tell the
                // eight sources apart by id.
                target.onViewClicked(p0);
            }
        });
        target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
        // The common, store and screen rows each get a field as well as a listener, so the
        // activity holds the row view besides receiving its taps.
        view = Utils.findRequiredView(source, R.id.ll_select_common, "field 'mLlSelectCommon' and method 'onViewClicked'");
        target.mLlSelectCommon = Utils.castView(view, R.id.ll_select_common, "field 'mLlSelectCommon'", LinearLayout.class);
        llSelectCommonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_store, "field 'mLlSelectStore' and method 'onViewClicked'");
        target.mLlSelectStore = Utils.castView(view, R.id.ll_select_store, "field 'mLlSelectStore'", LinearLayout.class);
        llSelectStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_screen, "field 'mLlSelectScreen' and method 'onViewClicked'");
        target.mLlSelectScreen = Utils.castView(view, R.id.ll_select_screen, "field 'mLlSelectScreen'", LinearLayout.class);
        llSelectScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to the edit row, the views are plain lookups with no listener.
        target.mLlSearchNone = Utils.findRequiredViewAsType(source, R.id.ll_search_none, "field 'mLlSearchNone'", LinearLayout.class);
        target.mRvTechnician = Utils.findRequiredViewAsType(source, R.id.rv_technician, "field 'mRvTechnician'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
        target.mLlSearchNormal = Utils.findRequiredViewAsType(source, R.id.ll_search_normal, "field 'mLlSearchNormal'", LinearLayout.class);
        target.mRvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'mRvTags'", RecyclerView.class);
        target.mLvAuth = Utils.findRequiredViewAsType(source, R.id.lv_auth, "field 'mLvAuth'", LabelsView.class);
        target.mLvGender = Utils.findRequiredViewAsType(source, R.id.lv_gender, "field 'mLvGender'", LabelsView.class);
        target.mLvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'mLvComment'", LabelsView.class);
        target.mIvSelectScreen = Utils.findRequiredViewAsType(source, R.id.iv_select_screen, "field 'mIvSelectScreen'", ImageView.class);
        target.mTvSelectScreen = Utils.findRequiredViewAsType(source, R.id.tv_select_screen, "field 'mTvSelectScreen'", TextView.class);
        target.mIvArrStore = Utils.findRequiredViewAsType(source, R.id.iv_arr_store, "field 'mIvArrStore'", ImageView.class);
        target.mTvSelectStore = Utils.findRequiredViewAsType(source, R.id.tv_select_store, "field 'mTvSelectStore'", TextView.class);
        target.mIvArrCommon = Utils.findRequiredViewAsType(source, R.id.iv_arr_common, "field 'mIvArrCommon'", ImageView.class);
        target.mTvSelectCommon = Utils.findRequiredViewAsType(source, R.id.tv_select_common, "field 'mTvSelectCommon'", TextView.class);
        target.mLlEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
        // The search and cancel icons are wired the same way as the rows above: field, holder and
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_edit_search, "field 'mIvEditSearch' and method 'onViewClicked'");
        target.mIvEditSearch = Utils.castView(view, R.id.iv_edit_search, "field 'mIvEditSearch'", ImageView.class);
        ivEditSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cancel keeps both a field and a holder, unlike confirm and reset below.
        view = Utils.findRequiredView(source, R.id.iv_edit_cancel, "field 'mIvEditCancel' and method 'onViewClicked'");
        target.mIvEditCancel = Utils.castView(view, R.id.iv_edit_cancel, "field 'mIvEditCancel'", ImageView.class);
        ivEditCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Confirm has no field on the activity, only the click method, so the view is kept here
        // alone and unbind() has no activity field to clear for it.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Reset is bound like confirm: a holder and a listener, with no activity field.
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        tvResetView = view;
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
        FaceActivity target = this.target;
        // A second call finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work, so the binding stops holding the activity even if a later
        // step fails.
        this.target = null;

        // Each field the constructor set is nulled, so activity code running after unbind() sees
        // null rather than a view from the old layout.
        target.mIvBack = null;
        target.mIvMore = null;
        target.mTvMore = null;
        target.mRlBack = null;
        target.mRlMore = null;
        target.mTvTitle = null;
        target.mEditSearch = null;
        target.mLlSelectCommon = null;
        target.mLlSelectStore = null;
        target.mLlSelectScreen = null;
        target.mLlSearchNone = null;
        target.mRvTechnician = null;
        target.mRefreshLayout = null;
        target.mDrawerLayout = null;
        target.mLoadLayout = null;
        target.mLlSearchNormal = null;
        target.mRvTags = null;
        target.mLvAuth = null;
        target.mLvGender = null;
        target.mLvComment = null;
        target.mIvSelectScreen = null;
        target.mTvSelectScreen = null;
        target.mIvArrStore = null;
        target.mTvSelectStore = null;
        target.mIvArrCommon = null;
        target.mTvSelectCommon = null;
        target.mLlEdit = null;
        target.mIvEditSearch = null;
        target.mIvEditCancel = null;

        // Removing each listener drops the link from the view back to the activity through the
        // captured target. Each holder is then nulled as well.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        llSelectCommonView.setOnClickListener(null);
        llSelectCommonView = null;
        llSelectStoreView.setOnClickListener(null);
        llSelectStoreView = null;
        llSelectScreenView.setOnClickListener(null);
        llSelectScreenView = null;
        ivEditSearchView.setOnClickListener(null);
        ivEditSearchView = null;
        ivEditCancelView.setOnClickListener(null);
        ivEditCancelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvResetView.setOnClickListener(null);
        tvResetView = null;
    }
}
