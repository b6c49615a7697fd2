/*
 * Looks up OrderListFragment's refresh layout, order list and loading-state layout under the
 * inflated source view and writes them into the fragment; no listeners are attached.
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
 * Binds OrderListFragment's views by id. unbind() may run only once.
 */
public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  /**
   * Main thread only. A missing id or a mismatched type among the three throws here.
   */
  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    // The local copy lets the fields be cleared after this.target is already null; fragment code
    // that uses them after unbind sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvOrder = null;
    target.mLoadLayout = null;
  }
}
