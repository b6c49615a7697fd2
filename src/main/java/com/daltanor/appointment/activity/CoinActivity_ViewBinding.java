/*
 * Binds CoinActivity's annotated view fields and its onViewClicked handler to views found under a
 * root view, and undoes that in unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Each lookup is required, so a layout missing any id fails while the
 * binding is built, and the error names the field. The four clickable views are also kept in
 * fields, so unbind can remove their listeners.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.loading.LoadingLayout;

public class CoinActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and a null value marks the binding as already
   * cleared.
   */
  private CoinActivity target;

  /**
   * The rl_back view, kept only so unbind can detach its click listener; the next three fields
   * serve the same purpose for their views.
   */
  private View rlBackClickTarget;

  private View rlMoreClickTarget;

  private View llTakeoutClickTarget;

  private View llPayClickTarget;

  @UiThread
  public CoinActivity_ViewBinding(CoinActivity target) {
    // Resolves every id from the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinActivity_ViewBinding(final CoinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and checks its class, failing with the quoted
    // description if the view is absent or of another type.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // For a clickable view, the view is found once, cast to the field's type, remembered for
    // unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackClickTarget = view;
    // The debouncing listener drops taps that follow too quickly on an earlier one; each listener
    // forwards to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'mRlMore' and method 'onViewClicked'");
    target.mRlMore = Utils.castView(view, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
    rlMoreClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain views are only assigned to fields; they get no listener.
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_takeout, "field 'mLlTakeout' and method 'onViewClicked'");
    target.mLlTakeout = Utils.castView(view, R.id.ll_takeout, "field 'mLlTakeout'", LinearLayout.class);
    llTakeoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'mLlPay' and method 'onViewClicked'");
    target.mLlPay = Utils.castView(view, R.id.ll_pay, "field 'mLlPay'", LinearLayout.class);
    llPayClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'mCardview'", CardView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinActivity target = this.target;
    // A second call throws rather than running again on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mIvBack = null;
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvMore = null;
    target.mIvMore = null;
    target.mRlMore = null;
    target.mTvCoin = null;
    target.mLoadLayout = null;
    target.mLlTakeout = null;
    target.mLlPay = null;
    target.mCardview = null;
    target.mRvList = null;
    target.mTvNoData = null;

    // Removing the listeners drops the views' references back to the activity held by the
    // anonymous listener classes.
    rlBackClickTarget.setOnClickListener(null);
    rlBackClickTarget = null;
    rlMoreClickTarget.setOnClickListener(null);
    rlMoreClickTarget = null;
    llTakeoutClickTarget.setOnClickListener(null);
    llTakeoutClickTarget = null;
    llPayClickTarget.setOnClickListener(null);
    llPayClickTarget = null;
  }
}
