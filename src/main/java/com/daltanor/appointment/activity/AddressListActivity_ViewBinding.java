/*
 * Connects AddressListActivity to its layout. Each annotated field is filled from the view tree by
 * id and type, and taps on rl_back and tv_commit are routed to the activity's onViewClicked. The
 * lookups are the required kind, so a missing id or wrong type fails during construction instead
 * of leaving a null field. unbind reverses everything, clearing the fields and detaching both
 * listeners, and it may run only once per binding.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.loading.LoadingLayout;

public class AddressListActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null here is what marks the binding as already released.
   */
  private AddressListActivity target;

  /**
   * The two click views are kept only so unbind can remove their listeners.
   */
  private View rlBackClickView;

  private View tvCommitClickView;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    View view;
    // rl_back is both a field and a click source. It is looked up once and then cast, and that
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // The debouncing listener drops a click that arrives too soon after another, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvMore = null;
    target.mIvMore = null;
    target.mRlMore = null;
    target.mRvList = null;
    target.mRefreshLayout = null;
    target.mTvCommit = null;
    target.mLoadLayout = null;

    // Detaching the listeners stops the views from calling back into the activity after it is
    // released.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
  }
}
