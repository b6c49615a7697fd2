/*
 * Fills AddressServiceListActivity's ten view fields from a source view tree and sends taps on the
 * back area and the commit text to the activity's onViewClicked. The one-argument constructor
 * passes the window's decor view to the two-argument one, which does all the lookups. Each lookup
 * throws if its id is absent or the view has another type, so the layout must hold every one of
 * these ids. unbind() nulls the same fields, detaches both listeners and clears target.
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

/**
 * Binds AddressServiceListActivity's views by id and wires its clicks. unbind() may run only once.
 */
public class AddressServiceListActivity_ViewBinding implements Unbinder {
  private AddressServiceListActivity target;

  /**
   * Kept only so that unbind() can detach the click listener from this view.
   */
  private View rlBackView;

  private View tvCommitView;

  @UiThread
  public AddressServiceListActivity_ViewBinding(AddressServiceListActivity target) {
    // The decor view is the root of the activity's whole window, so every id from the content
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressServiceListActivity_ViewBinding(final AddressServiceListActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // The untyped lookup comes first because the plain View is needed both for the cast field and
    // for attaching the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has
    // finished, so a quick double tap reaches onViewClicked once.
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
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressServiceListActivity target = this.target;
    // target doubles as the "still bound" flag, so this guard is what makes a second unbind() fail
    // instead of silently running again.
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

    // The anonymous listener holds target, so it is detached here to stop the view from keeping
    // the activity reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
