/*
 * Binds CollectionListActivity's views into its fields and routes clicks on the back and more
 * views to its onViewClicked(View). The constructor finds each view by id in the source view,
 * stores it on the target, and keeps the two clickable views so their listeners can be removed
 * later. unbind reverses this and works only once: a second call throws IllegalStateException.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CollectionListActivity_ViewBinding implements Unbinder {
  private CollectionListActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the target's field is nulled separately.
   */
  private View rlBackView;

  private View tvMoreView;

  @UiThread
  public CollectionListActivity_ViewBinding(CollectionListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionListActivity_ViewBinding(CollectionListActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    View view;
    // The description string is used in the failure message when the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    // Both listeners pass the clicked view through, so the single onViewClicked(View) must tell
    // back and more apart by the view it receives.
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
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionListActivity target = this.target;
    // The null check on target is what makes a second unbind fail instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvMore = null;
    target.mIvMore = null;
    target.mRlMore = null;
    target.mTablayout = null;
    target.mViewpager = null;

    // The anonymous listeners capture the activity, so removing them stops the retained views from
    // keeping it reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
