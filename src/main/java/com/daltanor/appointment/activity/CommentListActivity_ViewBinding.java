/*
 * Binds CommentListActivity's labels, title, list and loading layout from a root view and sends
 * back-view clicks to the activity's no-argument onViewClicked. unbind clears the fields and the
 * back listener, and throws if it is called twice.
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
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.wight.LabelsView;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  private View rlBackView;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // The decor view is used as the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
    this.target = target;

    target.mLabelsView = Utils.findRequiredViewAsType(source, R.id.lv_labels, "field 'mLabelsView'", LabelsView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    // Clearing target right after this check makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelsView = null;
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mRvOrder = null;
    target.mLoadLayout = null;

    // Removing the listener releases the anonymous class's captured reference to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
