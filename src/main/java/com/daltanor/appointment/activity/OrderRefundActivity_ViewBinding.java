/*
 * Binds OrderRefundActivity's title, rule text, fee and refund amount views from a root view. It
 * wires the back row and confirm button to onViewClicked, passing in the tapped view so the
 * activity can switch on its id. Construction must happen before the activity uses these fields.
 * unbind nulls them and detaches both listeners, and may run only once.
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

public class OrderRefundActivity_ViewBinding implements Unbinder {
  private OrderRefundActivity target;

  /**
   * The back row and confirm button are kept so unbind can remove their listeners.
   */
  private View rlBackView;

  private View tvConfirmView;

  @UiThread
  public OrderRefundActivity_ViewBinding(OrderRefundActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRefundActivity_ViewBinding(final OrderRefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mTvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'mTvServiceFee'", TextView.class);
    target.mTvTaxiFee = Utils.findRequiredViewAsType(source, R.id.tv_taxi_fee, "field 'mTvTaxiFee'", TextView.class);
    target.mTvOfflineRefund1 = Utils.findRequiredViewAsType(source, R.id.tv_offlineRefund1, "field 'mTvOfflineRefund1'", TextView.class);
    target.mTvOfflineRefund2 = Utils.findRequiredViewAsType(source, R.id.tv_offlineRefund2, "field 'mTvOfflineRefund2'", TextView.class);
    target.mTvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'mTvRefundAmount'", TextView.class);
    // The view variable is reused because the confirm button, like the back row, needs both the
    // field cast and a click listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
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
    OrderRefundActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvText = null;
    target.mTvServiceFee = null;
    target.mTvTaxiFee = null;
    target.mTvOfflineRefund1 = null;
    target.mTvOfflineRefund2 = null;
    target.mTvRefundAmount = null;
    target.mTvConfirm = null;

    // Detaching the listeners stops these views from calling onViewClicked on an activity whose
    // fields are now null.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
