/*
 * Fills MapNavigationActivity's four view fields from the layout. It forwards taps on the back
 * view and the navigation view to onViewClicked, which picks the action by view id. The map view
 * has to be bound before MapNavigationActivity.onCreate calls into it.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.daltanor.appointment.R;

/**
 * Binds MapNavigationActivity's views and click handlers, and clears them again in unbind().
 */
public class MapNavigationActivity_ViewBinding implements Unbinder {
    private MapNavigationActivity target;

    private View rlBackView;
    private View tvNavigationView;

    @UiThread
    public MapNavigationActivity_ViewBinding(MapNavigationActivity target) {
        // Uses the window's decor view, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapNavigationActivity_ViewBinding(final MapNavigationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // A missing map view makes this lookup throw, and the map setup in onCreate never runs.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // The navigation view has no field on the activity. Only its listener is kept, in
        // tvNavigationView, so unbind() can remove it.
        view = Utils.findRequiredView(source, R.id.tv_navigation, "method 'onViewClicked'");
        tvNavigationView = view;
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
        MapNavigationActivity target = this.target;
        // A second unbind() finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlBack = null;
        target.mTvTitle = null;
        target.mMapView = null;
        target.mTvName = null;

        // Listeners are removed because each one holds target, and through it the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvNavigationView.setOnClickListener(null);
        tvNavigationView = null;
    }
}
