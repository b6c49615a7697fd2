/*
 * Looks up fifteen views of StoreDetailActivity under one root view and stores each in the
 * activity's own fields. Three of them (back, more, cut) also get a click listener that hands the
 * clicked view to the activity's onViewClicked(View). The binding keeps the activity and those
 * three views so that unbind() can later null every field it filled and detach the three
 * listeners. The constructor needs the layout already inflated, and unbind() can succeed only once
 * per binding.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds StoreDetailActivity's views and click handlers, and clears them again in unbind().
 */
public class StoreDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() reads null here as an earlier unbind and
     * throws.
     */
    private StoreDetailActivity target;

    /**
     * The three views that carry listeners, held apart from the activity's fields so unbind() can
     * still reach them after those fields are nulled.
     */
    private View rlBackView;
    private View tvMoreView;
    private View llCutView;

    @UiThread
    public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
        // Searches the whole window from its decor view, so this overload only works once the
        // activity's content view is set; otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException with the quoted description when the
        // id is missing or the view is of another type, so a layout mismatch fails here instead of
        // as a later null.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // A clickable view is fetched untyped once, then cast for the field and kept as the
        // listener owner, so both uses share the same instance.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double
        // tap gives one onViewClicked call.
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
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_cut, "field 'mLlCut' and method 'onViewClicked'");
        target.mLlCut = Utils.castView(view, R.id.ll_cut, "field 'mLlCut'", LinearLayout.class);
        llCutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views are fields only, with no listener to remove later.
        target.mTvStoreBusiness = Utils.findRequiredViewAsType(source, R.id.tv_store_business, "field 'mTvStoreBusiness'", TextView.class);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mIvIsFavorite = Utils.findRequiredViewAsType(source, R.id.iv_is_favorite, "field 'mIvIsFavorite'", ImageView.class);
        target.mTvCollectionStatus = Utils.findRequiredViewAsType(source, R.id.tv_collection_status, "field 'mTvCollectionStatus'", TextView.class);
        target.mTvVisitQuantityNum = Utils.findRequiredViewAsType(source, R.id.tv_visitQuantityNum, "field 'mTvVisitQuantityNum'", TextView.class);
        target.mTvVisitQuantity = Utils.findRequiredViewAsType(source, R.id.tv_visitQuantity, "field 'mTvVisitQuantity'", TextView.class);
        target.mTvDisplayQuantity = Utils.findRequiredViewAsType(source, R.id.tv_displayQuantity, "field 'mTvDisplayQuantity'", TextView.class);
        target.mTvFavoriteQuantity = Utils.findRequiredViewAsType(source, R.id.tv_favoriteQuantity, "field 'mTvFavoriteQuantity'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreDetailActivity target = this.target;
        // A repeated unbind() throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mRlBack = null;
        target.mTvTitle = null;
        target.mTvMore = null;
        target.mIvPhoto = null;
        target.mLlCut = null;
        target.mTvStoreBusiness = null;
        target.mTablayout = null;
        target.mViewpager = null;
        target.mIvIsFavorite = null;
        target.mTvCollectionStatus = null;
        target.mTvVisitQuantityNum = null;
        target.mTvVisitQuantity = null;
        target.mTvDisplayQuantity = null;
        target.mTvFavoriteQuantity = null;

        // Each anonymous listener holds target, so detaching it keeps the views from pointing back
        // at the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        llCutView.setOnClickListener(null);
        llCutView = null;
    }
}
