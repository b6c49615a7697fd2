/*
 * Connects the home tab's layout to HomeFragment. The constructor fills nine view fields and gives
 * four of those views (the local, VIP, more and edit-info entries) a listener that passes the
 * tapped view to onViewClicked, which tells them apart by id. unbind() nulls the fields and
 * detaches those listeners, and it may run only once per binding.
 */
package com.daltanor.appointment.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.wight.VerticalSwipeRefreshLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

/**
 * Binds the home tab's views into the fragment's fields and sends taps on four of them to its
 * onViewClicked.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The four clickable views are also kept here, because unbind() nulls the fragment's fields
   * before it removes their listeners.
   */
  private View llLocalView;

  private View llVipView;

  private View tvMoreView;

  private View llEditinfoView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View view) {
    this.target = target;

    View view_;
    // findRequiredView throws if ll_local is missing, and castView throws if it is not a
    // LinearLayout. Their messages name both the field and the method.
    view_ = Utils.findRequiredView(view, R.id.ll_local, "field 'mLlLocal' and method 'onViewClicked'");
    target.mLlLocal = Utils.castView(view_, R.id.ll_local, "field 'mLlLocal'", LinearLayout.class);
    llLocalView = view_;
    // DebouncingOnClickListener ignores a tap that arrives before its re-enable has run on the
    // main thread, so a quick double tap reaches onViewClicked only once.
    view_.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the fragment, so it has to be removed in unbind() or the view
        // keeps the old fragment reachable.
        target.onViewClicked(p0);
      }
    });
    view_ = Utils.findRequiredView(view, R.id.ll_vip, "field 'mLlVip' and method 'onViewClicked'");
    target.mLlVip = Utils.castView(view_, R.id.ll_vip, "field 'mLlVip'", LinearLayout.class);
    llVipView = view_;
    view_.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views get fields only, with no click handling.
    target.mBanner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTablayout = Utils.findRequiredViewAsType(view, R.id.tablayout, "field 'mTablayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(view, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mRefreshLayout'", VerticalSwipeRefreshLayout.class);
    view_ = Utils.findRequiredView(view, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view_, R.id.tv_more, "field 'mTvMore'", TextView.class);
    tvMoreView = view_;
    view_.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view_ = Utils.findRequiredView(view, R.id.ll_editinfo, "field 'mLlEditinfo' and method 'onViewClicked'");
    target.mLlEditinfo = Utils.castView(view_, R.id.ll_editinfo, "field 'mLlEditinfo'", LinearLayout.class);
    llEditinfoView = view_;
    view_.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlLocal = null;
    target.mLlVip = null;
    target.mBanner = null;
    target.mTablayout = null;
    target.mViewpager = null;
    target.mAppBarLayout = null;
    target.mRefreshLayout = null;
    target.mTvMore = null;
    target.mLlEditinfo = null;

    // Detaching each listener drops its reference to the old fragment, and nulling the stored view
    // drops this binding's own reference to that view.
    llLocalView.setOnClickListener(null);
    llLocalView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    llEditinfoView.setOnClickListener(null);
    llEditinfoView = null;
  }
}
