/*
 * Binds the tab bar and the ViewPager of the comments layout onto a StoreCommentFragment and
 * clears them on unbind. Each lookup throws when its id is missing or has another view type, and
 * the binding has no click listeners. unbind may run only once.
 */
package com.daltanor.appointment.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.flyco.tablayout.SlidingTabLayout;

public class StoreCommentFragment_ViewBinding implements Unbinder {
  private StoreCommentFragment target;

  @UiThread
  public StoreCommentFragment_ViewBinding(StoreCommentFragment target, View source) {
    this.target = target;

    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", SlidingTabLayout.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCommentFragment target = this.target;
    // After the first unbind, target is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mViewpage = null;
  }
}
