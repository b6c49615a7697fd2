/*
 * Looks up each bound id in a view tree, casts the view to the field's type and stores it in the
 * activity. Clicks on rl_back, tv_more and tv_commit are pointed at onViewClicked. Those three
 * views are also kept in fields of their own, so unbind can remove their listeners after it nulls
 * the activity's fields.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;

/**
 * Binds QuickReplyListActivity's views by id and wires its clicks. unbind() may run only once.
 */
public class QuickReplyListActivity_ViewBinding implements Unbinder {
  /**
   * This field is non-null while the views are bound; null marks the bindings as cleared.
   */
  private QuickReplyListActivity target;

  /**
   * These click views are kept only so unbind can take their listeners off.
   */
  private View rlBackView;

  private View tvMoreView;

  private View tvCommitView;

  @UiThread
  public QuickReplyListActivity_ViewBinding(QuickReplyListActivity target) {
    // The one-argument form searches the window's decor view, which covers the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickReplyListActivity_ViewBinding(final QuickReplyListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's debouncing listener passes one click to doClick and drops others that arrive
    // right after it, so a quick double tap on tv_more does not run onViewClicked twice in a row.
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
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'mRvSort'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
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
    // The target is read into a local before the field is nulled, so a second call finds null and
    // throws.
    QuickReplyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvMore = null;
    target.mRvList = null;
    target.mRvSort = null;
    target.mTvNoData = null;
    target.mTvCommit = null;

    // Removing the listeners means the views no longer reach the activity through them.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
