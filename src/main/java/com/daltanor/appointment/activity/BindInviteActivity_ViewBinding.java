/*
 * Finds the invitation screen's five views by id, stores them in the activity's fields, and sends
 * clicks on the back area and the submit button to onViewClicked through debouncing listeners. The
 * two click views are kept so unbind can detach them; unbind may run only once and nulls every
 * field.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.wight.ClearEditText;

public class BindInviteActivity_ViewBinding implements Unbinder {
  private BindInviteActivity target;

  private View rlBackClickView;

  private View tvCommitClickView;

  /**
   * Searches from the decor view, so the activity's content view must already be set.
   */
  @UiThread
  public BindInviteActivity_ViewBinding(BindInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindInviteActivity_ViewBinding(final BindInviteActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rl_back is missing, and the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", ClearEditText.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitClickView = view;
    // Repeat taps that come together reach onViewClicked once, so one quick double tap sends one
    // commit.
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
    BindInviteActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTvTitle = null;
    target.mEditCode = null;
    target.mTvHint = null;
    target.mTvCommit = null;

    // Detaching the listeners lets the views drop the anonymous listeners, which hold the
    // activity.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
  }
}
