/*
 * Fills CouponDetailActivity's twenty view fields from a source view tree. Taps on three of them
 * go to the activity's onViewClicked: the back area, tv_detail and the share row. The one-argument
 * constructor searches from the window's decor view, and the two-argument one performs every
 * lookup. A missing id or a wrong view type throws during construction. unbind() nulls all twenty
 * fields, removes the three listeners and clears target.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.loading.LoadingLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds CouponDetailActivity's views by id and wires its clicks. unbind() may run only once.
 */
public class CouponDetailActivity_ViewBinding implements Unbinder {
  private CouponDetailActivity target;

  /**
   * These three views are kept only so that unbind() can take their listeners off.
   */
  private View rlBackView;

  private View tvDetailView;

  private View llShareView;

  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
    // Starting from the decor view reaches every id that the activity's content layout placed in
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // The untyped lookup is used for clickable views because the same View object is both cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener lets a quick double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    // rl_more and tv_more are bound as plain fields here; neither gets a listener, so their taps
    // do nothing through this binding.
    target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'mTvCouponTitle'", TextView.class);
    target.mTvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'mTvBuyPrice'", TextView.class);
    // tv_detail is the only text in the price area that takes taps.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail' and method 'onViewClicked'");
    target.mTvDetail = Utils.castView(view, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'mCardview'", CardView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvUsePrice = Utils.findRequiredViewAsType(source, R.id.tv_use_price, "field 'mTvUsePrice'", TextView.class);
    target.mTvRemake = Utils.findRequiredViewAsType(source, R.id.tv_remake, "field 'mTvRemake'", TextView.class);
    // The loading layout is bound like any other field, and the activity decides when to show it.
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
    // The share row container is the tap target, not any child inside it.
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onViewClicked'");
    target.mLlShare = Utils.castView(view, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout is a Material TabLayout, not a sliding tab layout, and it has no listener
    // from this binding.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mRvProductDetail = Utils.findRequiredViewAsType(source, R.id.rv_product_detail, "field 'mRvProductDetail'", RecyclerView.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    target.mLlProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'mLlProduct'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailActivity target = this.target;
    // Clearing target marks the binding as spent, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so none keeps a view alive after unbinding.
    target.mIvBack = null;
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mIvMore = null;
    target.mRlMore = null;
    target.mTvMore = null;
    target.mTvPrice = null;
    target.mTvCouponTitle = null;
    target.mTvBuyPrice = null;
    target.mTvDetail = null;
    target.mCardview = null;
    target.mTvTime = null;
    target.mTvUsePrice = null;
    target.mTvRemake = null;
    target.mLoadLayout = null;
    target.mLlShare = null;
    target.mTablayout = null;
    target.mRvProductDetail = null;
    target.mTvRule = null;
    target.mLlProduct = null;

    // Each listener reaches the activity through target, so it is removed before the view
    // reference is dropped.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
