/*
 * Binds MainActivity's container and bottom bar views by id and routes clicks on the three tab
 * rows to onViewClicked. The constructor looks up every view, failing with the given description
 * if a required id is missing or has the wrong type. It keeps the clickable rows so their
 * listeners can be removed later. unbind clears the fields and listeners once, and a second call
 * throws.
 */
package com.daltanor.appointment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {

    private MainActivity target;

    private View homeView;
    private View locationView;
    private View mindView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.mFlameLayout = Utils.findRequiredViewAsType(source, R.id.flame_layout, "field 'mFlameLayout'", FrameLayout.class);
        target.mTabHome = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'mTabHome'", ImageView.class);
        target.mTvBottomHome = Utils.findRequiredViewAsType(source, R.id.tv_bottom_home, "field 'mTvBottomHome'", TextView.class);
        // The row is found as a plain View first so the same object can be cast into the field and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.ll_home, "field 'mLlHome' and method 'onViewClicked'");
        target.mLlHome = Utils.castView(view, R.id.ll_home, "field 'mLlHome'", LinearLayout.class);
        homeView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a fast double tap switches tabs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTabLoca = Utils.findRequiredViewAsType(source, R.id.tab_loca, "field 'mTabLoca'", ImageView.class);
        target.mTvBottomLoca = Utils.findRequiredViewAsType(source, R.id.tv_bottom_loca, "field 'mTvBottomLoca'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_location, "field 'mLlLocation' and method 'onViewClicked'");
        target.mLlLocation = Utils.castView(view, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTabMind = Utils.findRequiredViewAsType(source, R.id.tab_mind, "field 'mTabMind'", ImageView.class);
        target.mTvBottomMind = Utils.findRequiredViewAsType(source, R.id.tv_bottom_mind, "field 'mTvBottomMind'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mind, "field 'mLlMind' and method 'onViewClicked'");
        target.mLlMind = Utils.castView(view, R.id.ll_mind, "field 'mLlMind'", LinearLayout.class);
        mindView = view;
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
        MainActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlameLayout = null;
        target.mTabHome = null;
        target.mTvBottomHome = null;
        target.mLlHome = null;
        target.mTabLoca = null;
        target.mTvBottomLoca = null;
        target.mLlLocation = null;
        target.mTabMind = null;
        target.mTvBottomMind = null;
        target.mLlMind = null;

        // The anonymous listeners capture target, so removing them from the held rows stops the
        // views from keeping the activity reachable.
        homeView.setOnClickListener(null);
        homeView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        mindView.setOnClickListener(null);
        mindView = null;
    }
}
