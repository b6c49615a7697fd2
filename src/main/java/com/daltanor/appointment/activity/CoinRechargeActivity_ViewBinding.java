/*
 * Fills CoinRechargeActivity's nine view fields from a source view tree and sends taps on the back
 * area, the WeChat row, the Alipay row and the pay text to the activity's onViewClicked. The
 * one-argument constructor uses the window's decor view as the root, and the two-argument one
 * performs every lookup. A missing id or a view of the wrong type makes construction throw.
 * unbind() reverses all of this and clears target.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
 * Binds CoinRechargeActivity's views by id and wires its clicks. unbind() may run only once.
 */
public class CoinRechargeActivity_ViewBinding implements Unbinder {
  private CoinRechargeActivity target;

  /**
   * Each of these four views is kept only so that unbind() can remove the listener it was given.
   */
  private View rlBackView;

  private View llWxpayView;

  private View llAlipayView;

  private View tvPayView;

  @UiThread
  public CoinRechargeActivity_ViewBinding(CoinRechargeActivity target) {
    // Searching from the decor view covers everything the activity's content layout put on screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinRechargeActivity_ViewBinding(final CoinRechargeActivity target, View source) {
    this.target = target;

    View view;
    // The raw View is kept because it is both cast into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener lets a quick double tap reach onViewClicked only once, so one tap on
    // pay starts a single bean order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // mTvCoin is written again by showBean after a payment, so this view must exist for the whole
    // screen's life.
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRbWxpay = Utils.findRequiredViewAsType(source, R.id.rb_wxpay, "field 'mRbWxpay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_wxpay, "field 'mLlWxpay' and method 'onViewClicked'");
    target.mLlWxpay = Utils.castView(view, R.id.ll_wxpay, "field 'mLlWxpay'", LinearLayout.class);
    llWxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'mRbAlipay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'mLlAlipay' and method 'onViewClicked'");
    target.mLlAlipay = Utils.castView(view, R.id.ll_alipay, "field 'mLlAlipay'", LinearLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    tvPayView = view;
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
    CoinRechargeActivity target = this.target;
    // Clearing target marks the binding as spent, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvCoin = null;
    target.mRvList = null;
    target.mRbWxpay = null;
    target.mLlWxpay = null;
    target.mRbAlipay = null;
    target.mLlAlipay = null;
    target.mTvPay = null;

    // Listeners are removed before the references are dropped; each listener holds the activity
    // through target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llWxpayView.setOnClickListener(null);
    llWxpayView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
