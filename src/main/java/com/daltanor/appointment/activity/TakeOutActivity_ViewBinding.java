/*
 * Finds TakeOutActivity's views by resource id, assigns them to its fields, and attaches debounced
 * click listeners to six views. Every listener calls onViewClicked(View) with the clicked view,
 * and the activity switches on its id. iv_state has no field and is looked up only so its clicks
 * are handled. unbind clears the fields and removes each listener. It can run only once, because
 * target is cleared first and a second call throws.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.wight.RoundView;

public class TakeOutActivity_ViewBinding implements Unbinder {
  private TakeOutActivity target;

  /**
   * This field and the five below keep each clickable view so unbind can remove the listener it
   * set.
   */
  private View rlBackView;

  private View takeAllView;

  private View takeoutTypeView;

  private View userView;

  private View takeOutView;

  private View stateView;

  @UiThread
  public TakeOutActivity_ViewBinding(TakeOutActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutActivity_ViewBinding(final TakeOutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view is what lets the one handler tell the six targets apart by id.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEditMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'mEditMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_take_all, "field 'mTvTakeAll' and method 'onViewClicked'");
    target.mTvTakeAll = Utils.castView(view, R.id.tv_take_all, "field 'mTvTakeAll'", TextView.class);
    takeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mIvTakeoutType = Utils.findRequiredViewAsType(source, R.id.iv_takeout_type, "field 'mIvTakeoutType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_takeout_type, "field 'mLlTakeoutType' and method 'onViewClicked'");
    target.mLlTakeoutType = Utils.castView(view, R.id.ll_takeout_type, "field 'mLlTakeoutType'", LinearLayout.class);
    takeoutTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvWechatAvatar = Utils.findRequiredViewAsType(source, R.id.iv_wechat_avatar, "field 'mIvWechatAvatar'", RoundView.class);
    target.mTvWechatNumber = Utils.findRequiredViewAsType(source, R.id.tv_wechat_number, "field 'mTvWechatNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'mLlUser' and method 'onViewClicked'");
    target.mLlUser = Utils.castView(view, R.id.ll_user, "field 'mLlUser'", LinearLayout.class);
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditWechatName = Utils.findRequiredViewAsType(source, R.id.edit_wechat_name, "field 'mEditWechatName'", EditText.class);
    target.mLlWechatRealname = Utils.findRequiredViewAsType(source, R.id.ll_wechat_realname, "field 'mLlWechatRealname'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_take_out, "field 'mTvTakeOut' and method 'onViewClicked'");
    target.mTvTakeOut = Utils.castView(view, R.id.tv_take_out, "field 'mTvTakeOut'", TextView.class);
    takeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
    // A required lookup serving only the click method. A layout without iv_state fails here even
    // though no field depends on it.
    view = Utils.findRequiredView(source, R.id.iv_state, "method 'onViewClicked'");
    stateView = view;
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
    TakeOutActivity target = this.target;
    // Clearing target before any field makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTvTitle = null;
    target.mEditMoney = null;
    target.mTvTakeAll = null;
    target.mTvMoney = null;
    target.mIvTakeoutType = null;
    target.mLlTakeoutType = null;
    target.mIvWechatAvatar = null;
    target.mTvWechatNumber = null;
    target.mLlUser = null;
    target.mEditWechatName = null;
    target.mLlWechatRealname = null;
    target.mTvTakeOut = null;
    target.mLoadLayout = null;

    // Each listener is removed before its reference is dropped, so no view keeps the activity
    // reachable through its handler.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    takeAllView.setOnClickListener(null);
    takeAllView = null;
    takeoutTypeView.setOnClickListener(null);
    takeoutTypeView = null;
    userView.setOnClickListener(null);
    userView = null;
    takeOutView.setOnClickListener(null);
    takeOutView = null;
    stateView.setOnClickListener(null);
    stateView = null;
  }
}
