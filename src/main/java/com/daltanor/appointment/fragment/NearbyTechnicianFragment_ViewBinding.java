/*
 * Gives NearbyTechnicianFragment its loading-state layout, refresh layout and technician list from
 * the inflated source view. These are lookups only, with no listeners, so unbind() has just fields
 * to null.
 */
package com.daltanor.appointment.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.loading.LoadingLayout;

/**
 * Binds NearbyTechnicianFragment's views into its fields, and clears them again in unbind().
 */
public class NearbyTechnicianFragment_ViewBinding implements Unbinder {
    private NearbyTechnicianFragment target;

    /**
     * Runs on the main thread after inflation. All three ids must exist under source with the
     * declared types, or this throws.
     */
    @UiThread
    public NearbyTechnicianFragment_ViewBinding(final NearbyTechnicianFragment target, View source) {
        this.target = target;

        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRvTechnician = Utils.findRequiredViewAsType(source, R.id.rv_technician, "field 'mRvTechnician'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearbyTechnicianFragment target = this.target;
        // target doubles as the bound flag: once it is nulled, a repeat unbind throws
        // IllegalStateException rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadLayout = null;
        target.mRefreshLayout = null;
        target.mRvTechnician = null;
    }
}
