/*
 * Attaches a TechnicianFragment to its layout. Each id under source is looked up, type-checked and
 * written to a fragment field. Seven views also get a debounced click listener that calls the
 * fragment's onViewClicked with the tapped view. Three of those seven, the screen selector and the
 * reset and confirm controls, have no fragment field and can only be reached through this binding.
 * unbind() nulls the twenty-two fragment fields, then detaches all seven listeners; it works once
 * and throws on a second call.
 */
package com.daltanor.appointment.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binds TechnicianFragment's views and click handlers, and clears them again in unbind().
 */
public class TechnicianFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind; nulling it is what makes a repeat unbind
     * throw.
     */
    private TechnicianFragment target;

    /**
     * These references are kept for listener removal. unbind clears the fragment's fields first,
     * and the last three views here are never stored on the fragment at all.
     */
    private View ivEditSearchView;
    private View ivEditCancelView;
    private View llSelectStoreView;
    private View llSelectCommonView;
    private View llSelectScreenView;
    private View tvResetView;
    private View tvConfirmView;

    /**
     * Main thread only. Every lookup is required, so the layout must contain all twenty-five ids
     * with matching view types, or construction throws with a description naming the field or
     * method.
     */
    @UiThread
    public TechnicianFragment_ViewBinding(final TechnicianFragment target, View source) {
        this.target = target;

        View view;
        // The screen selector's icon and label are bound here, but its clickable container,
        // ll_select_screen, is bound further down without a fragment field.
        target.mIvSelectScreen = Utils.findRequiredViewAsType(source, R.id.iv_select_screen, "field 'mIvSelectScreen'", ImageView.class);
        target.mTvSelectScreen = Utils.findRequiredViewAsType(source, R.id.tv_select_screen, "field 'mTvSelectScreen'", TextView.class);
        // A field-and-click view is fetched untyped, cast for the field, saved for unbind and then
        // given its listener. The steps run in that order so the same instance is used throughout.
        view = Utils.findRequiredView(source, R.id.iv_edit_search, "field 'mIvEditSearch' and method 'onViewClicked'");
        target.mIvEditSearch = Utils.castView(view, R.id.iv_edit_search, "field 'mIvEditSearch'", ImageView.class);
        ivEditSearchView = view;
        // All seven listeners share onViewClicked, so the fragment must branch on the view it
        // receives. The debouncing base class filters rapid repeat taps first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'mRvTags'", RecyclerView.class);
        target.mRvTechnician = Utils.findRequiredViewAsType(source, R.id.rv_technician, "field 'mRvTechnician'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        // The drawer and the three LabelsView fields are looked up in the same source as the
        // technician list, so this binding needs them all present in one inflated hierarchy.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mLvAuth = Utils.findRequiredViewAsType(source, R.id.lv_auth, "field 'mLvAuth'", LabelsView.class);
        target.mLvGender = Utils.findRequiredViewAsType(source, R.id.lv_gender, "field 'mLvGender'", LabelsView.class);
        target.mLvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'mLvComment'", LabelsView.class);
        target.mLlEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_edit_cancel, "field 'mIvEditCancel' and method 'onViewClicked'");
        target.mIvEditCancel = Utils.castView(view, R.id.iv_edit_cancel, "field 'mIvEditCancel'", ImageView.class);
        ivEditCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlSearchNone = Utils.findRequiredViewAsType(source, R.id.ll_search_none, "field 'mLlSearchNone'", LinearLayout.class);
        target.mLlSearchNormal = Utils.findRequiredViewAsType(source, R.id.ll_search_normal, "field 'mLlSearchNormal'", LinearLayout.class);
        target.mIvArrStore = Utils.findRequiredViewAsType(source, R.id.iv_arr_store, "field 'mIvArrStore'", ImageView.class);
        target.mTvSelectStore = Utils.findRequiredViewAsType(source, R.id.tv_select_store, "field 'mTvSelectStore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_store, "field 'mLlSelectStore' and method 'onViewClicked'");
        target.mLlSelectStore = Utils.castView(view, R.id.ll_select_store, "field 'mLlSelectStore'", LinearLayout.class);
        llSelectStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvArrCommon = Utils.findRequiredViewAsType(source, R.id.iv_arr_common, "field 'mIvArrCommon'", ImageView.class);
        target.mTvSelectCommon = Utils.findRequiredViewAsType(source, R.id.tv_select_common, "field 'mTvSelectCommon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_common, "field 'mLlSelectCommon' and method 'onViewClicked'");
        target.mLlSelectCommon = Utils.castView(view, R.id.ll_select_common, "field 'mLlSelectCommon'", LinearLayout.class);
        llSelectCommonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
        // Click-only view: the description names just the method, and no cast or fragment field
        // follows. The view is held only in llSelectScreenView.
        view = Utils.findRequiredView(source, R.id.ll_select_screen, "method 'onViewClicked'");
        llSelectScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_reset and tv_confirm follow the same click-only pattern. Only this binding holds
        // them, so unbind is the only place their listeners are removed.
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        tvConfirmView = view;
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
        TechnicianFragment target = this.target;
        // Taking a local copy and nulling the field at once means a second call finds null and
        // throws instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fragment code that reads any of these fields after unbind gets null.
        target.mIvSelectScreen = null;
        target.mTvSelectScreen = null;
        target.mIvEditSearch = null;
        target.mRvTags = null;
        target.mRvTechnician = null;
        target.mRefreshLayout = null;
        target.mDrawerLayout = null;
        target.mLvAuth = null;
        target.mLvGender = null;
        target.mLvComment = null;
        target.mLlEdit = null;
        target.mEditSearch = null;
        target.mIvEditCancel = null;
        target.mLlSearchNone = null;
        target.mLlSearchNormal = null;
        target.mIvArrStore = null;
        target.mTvSelectStore = null;
        target.mLlSelectStore = null;
        target.mIvArrCommon = null;
        target.mTvSelectCommon = null;
        target.mLlSelectCommon = null;
        target.mLoadLayout = null;

        // Detaching each listener releases the view's reference to the anonymous listener and,
        // through it, to the fragment. The binding's reference is nulled right after.
        ivEditSearchView.setOnClickListener(null);
        ivEditSearchView = null;
        ivEditCancelView.setOnClickListener(null);
        ivEditCancelView = null;
        llSelectStoreView.setOnClickListener(null);
        llSelectStoreView = null;
        llSelectCommonView.setOnClickListener(null);
        llSelectCommonView = null;
        llSelectScreenView.setOnClickListener(null);
        llSelectScreenView = null;
        tvResetView.setOnClickListener(null);
        tvResetView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
