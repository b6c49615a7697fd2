/*
 * Fills ConfirmOrderRemarkActivity's four view fields and sends taps on the back area and the
 * commit text to the activity's onViewClicked. The one-argument constructor searches from the
 * window's decor view, and the two-argument one does the lookups. Construction throws if an id is
 * missing or a view has another type. unbind() nulls the fields, detaches both listeners and
 * clears target.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;

/**
 * Binds ConfirmOrderRemarkActivity's views by id and wires its clicks. unbind() may run only once.
 */
public class ConfirmOrderRemarkActivity_ViewBinding implements Unbinder {
  private ConfirmOrderRemarkActivity target;

  /**
   * Held only for unbind(), which removes the listener attached below.
   */
  private View rlBackView;

  private View tvCommitView;

  @UiThread
  public ConfirmOrderRemarkActivity_ViewBinding(ConfirmOrderRemarkActivity target) {
    // The decor view is the root of the whole window, so the content layout's ids are found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderRemarkActivity_ViewBinding(final ConfirmOrderRemarkActivity target, View source) {
    this.target = target;

    View view;
    // The plain View is kept because it receives both the cast and the click listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener turns a fast double tap into one call, so commit sets the result and
    // finishes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The remark editor has no listener; its text is read only when commit is tapped.
    target.mEdtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'mEdtRemark'", EditText.class);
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
    ConfirmOrderRemarkActivity target = this.target;
    // Once target is cleared, a repeat unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTvTitle = null;
    target.mEdtRemark = null;
    target.mTvCommit = null;

    // The listener holds the activity through target, so it is removed before the view reference
    // goes.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
