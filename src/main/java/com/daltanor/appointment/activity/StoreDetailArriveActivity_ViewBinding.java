/*
 * Butter Knife view binding for StoreDetailArriveActivity. The constructor looks up each required
 * view by id in the source view, assigns it to the activity's field, and sends clicks on five
 * views to the activity's onViewClicked through debouncing listeners. unbind reverses this: it
 * clears the fields, detaches the listeners and drops its own references. It must be called at
 * most once per binding, because a second call throws.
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

public class StoreDetailArriveActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; that null is how a second unbind is detected.
     */
    private StoreDetailArriveActivity target;

    /**
     * The clickable views are kept here so unbind can detach their listeners. For ll_member_list
     * this is the only reference, since the activity has no field for it.
     */
    private View rlBackView;
    private View tvMoreView;
    private View llCutView;
    private View ivServiceView;
    private View llMemberListView;

    @UiThread
    public StoreDetailArriveActivity_ViewBinding(StoreDetailArriveActivity target) {
        // Binds against the window's decor view, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreDetailArriveActivity_ViewBinding(final StoreDetailArriveActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // Views with both a field and a click handler are found once, cast into the field,
        // remembered for unbind, then given a listener.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding the view to
        // onViewClicked, which switches on its id.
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
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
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
        target.mTvStoreBusiness = Utils.findRequiredViewAsType(source, R.id.tv_store_business, "field 'mTvStoreBusiness'", TextView.class);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mIvIsFavorite = Utils.findRequiredViewAsType(source, R.id.iv_is_favorite, "field 'mIvIsFavorite'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_service, "field 'mIvService' and method 'onViewClicked'");
        target.mIvService = Utils.castView(view, R.id.iv_service, "field 'mIvService'", ImageView.class);
        ivServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCollectionStatus = Utils.findRequiredViewAsType(source, R.id.tv_collection_status, "field 'mTvCollectionStatus'", TextView.class);
        target.mTvVisitQuantityNum = Utils.findRequiredViewAsType(source, R.id.tv_visitQuantityNum, "field 'mTvVisitQuantityNum'", TextView.class);
        target.mTvVisitQuantity = Utils.findRequiredViewAsType(source, R.id.tv_visitQuantity, "field 'mTvVisitQuantity'", TextView.class);
        target.mTvDisplayQuantity = Utils.findRequiredViewAsType(source, R.id.tv_displayQuantity, "field 'mTvDisplayQuantity'", TextView.class);
        target.mTvFavoriteQuantity = Utils.findRequiredViewAsType(source, R.id.tv_favoriteQuantity, "field 'mTvFavoriteQuantity'", TextView.class);
        // Only a listener is attached here, since the description names a method but no field.
        view = Utils.findRequiredView(source, R.id.ll_member_list, "method 'onViewClicked'");
        llMemberListView = view;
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
        StoreDetailArriveActivity target = this.target;
        // Reading the target first and checking it for null makes a second unbind fail loudly
        // instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbind.
        target.mIvBack = null;
        target.mRlBack = null;
        target.mTvTitle = null;
        target.mTvMore = null;
        target.mIvMore = null;
        target.mRlMore = null;
        target.mIvPhoto = null;
        target.mLlCut = null;
        target.mTvStoreBusiness = null;
        target.mTablayout = null;
        target.mViewpager = null;
        target.mIvIsFavorite = null;
        target.mIvService = null;
        target.mTvCollectionStatus = null;
        target.mTvVisitQuantityNum = null;
        target.mTvVisitQuantity = null;
        target.mTvDisplayQuantity = null;
        target.mTvFavoriteQuantity = null;

        // Each listener holds a reference to the activity, so it is removed before the view
        // reference is dropped.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        llCutView.setOnClickListener(null);
        llCutView = null;
        ivServiceView.setOnClickListener(null);
        ivServiceView = null;
        llMemberListView.setOnClickListener(null);
        llMemberListView = null;
    }
}
