/*
 * Binds the order notice screen's back row and two text views from a root view into an
 * OrderNoticeActivity. Taps on the back row go to the activity's no-argument onViewClicked. The
 * constructor fills the fields, and unbind later nulls them and detaches the listener; unbind may
 * run only once per binding.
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

public class OrderNoticeActivity_ViewBinding implements Unbinder {
  private OrderNoticeActivity target;

  /**
   * Held only so unbind can remove the click listener from the back row.
   */
  private View rlBackView;

  @UiThread
  public OrderNoticeActivity_ViewBinding(OrderNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderNoticeActivity_ViewBinding(final OrderNoticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNoticeActivity target = this.target;
    // A null target marks a binding that is already unbound, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvNotice = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
