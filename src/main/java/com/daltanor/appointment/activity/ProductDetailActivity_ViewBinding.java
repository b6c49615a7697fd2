/*
 * Connects ProductDetailActivity's view fields to the views in a layout and routes clicks from
 * four views to its onViewClicked. The constructor looks up each view by id in the source view and
 * casts it to the field's type. The required lookups throw when an id is missing, and their
 * description string names the field or method in the message. unbind() reverses this by nulling
 * the fields and removing the click listeners, and it can run only once.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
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
import com.daltanor.appointment.wight.LabelsView;
import com.daltanor.appointment.wight.RoundImageView;
import com.google.android.material.tabs.TabLayout;

public class ProductDetailActivity_ViewBinding implements Unbinder {
    /**
     * Nulled in unbind(); a null target marks the binding as already cleared.
     */
    private ProductDetailActivity target;

    /**
     * The clickable views are kept so unbind() can detach their listeners.
     */
    private View rlBackView;
    private View tvCommitView;
    private View ivGostoreView;
    private View llServiceAssuranceView;

    @UiThread
    public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {

        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set for the lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
        this.target = target;

        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        View view;
        // rl_back both fills a field and gets a click listener, so it is found untyped first, kept
        // as a View, and then cast for the field.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
        // handled, so a quick double tap doesn't run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageView.class);
        target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mLvLabels = Utils.findRequiredViewAsType(source, R.id.lv_labels, "field 'mLvLabels'", LabelsView.class);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
        target.mRvProductTechnician = Utils.findRequiredViewAsType(source, R.id.rv_product_technician, "field 'mRvProductTechnician'", RecyclerView.class);
        target.mRvProductDetail = Utils.findRequiredViewAsType(source, R.id.rv_product_detail, "field 'mRvProductDetail'", RecyclerView.class);
        target.mTvRemake = Utils.findRequiredViewAsType(source, R.id.tv_remake, "field 'mTvRemake'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_gostore, "field 'mIvGostore' and method 'onViewClicked'");
        target.mIvGostore = Utils.castView(view, R.id.iv_gostore, "field 'mIvGostore'", ImageView.class);
        ivGostoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_service_assurance has no field, only the click handler, so the view is kept solely so
        // unbind() can clear its listener.
        view = Utils.findRequiredView(source, R.id.ll_service_assurance, "method 'onViewClicked'");
        llServiceAssuranceView = view;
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
        ProductDetailActivity target = this.target;
        // A second unbind() call throws instead of running on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call.
        this.target = null;

        target.mIvBack = null;
        target.mRlBack = null;
        target.mTvTitle = null;
        target.mTvMore = null;
        target.mIvMore = null;
        target.mRlMore = null;
        target.mIvAvatar = null;
        target.mTvProductName = null;
        target.mRatingBar = null;
        target.mTvPrice = null;
        target.mTvSelectNum = null;
        target.mTvTime = null;
        target.mLvLabels = null;
        target.mTablayout = null;
        target.mRvProductTechnician = null;
        target.mRvProductDetail = null;
        target.mTvRemake = null;
        target.mTvCommit = null;
        target.mLoadLayout = null;
        target.mIvGostore = null;

        // Removing the listeners drops their references to the activity, which they hold through
        // target.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        ivGostoreView.setOnClickListener(null);
        ivGostoreView = null;
        llServiceAssuranceView.setOnClickListener(null);
        llServiceAssuranceView = null;
    }
}
