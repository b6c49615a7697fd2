/*
 * Binds CoinBindWechatAliActivity's annotated fields and its onViewClicked handler to views under
 * a root view, and clears them in unbind. The one-argument constructor takes the activity window's
 * decor view as that root. Every id is a required lookup, so a layout lacking one fails while the
 * binding is built, and the error names the field. The views for rl_back, ll_wechat and tv_commit
 * are remembered, so their listeners can be removed later.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.wight.RoundView;

public class CoinBindWechatAliActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which then refuses a second call.
   */
  private CoinBindWechatAliActivity target;

  /**
   * The rl_back view, kept only so unbind can detach its listener; the next two fields serve the
   * same purpose.
   */
  private View rlBackClickTarget;

  private View llWechatClickTarget;

  private View tvCommitClickTarget;

  @UiThread
  public CoinBindWechatAliActivity_ViewBinding(CoinBindWechatAliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinBindWechatAliActivity_ViewBinding(final CoinBindWechatAliActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found, cast to the field type, remembered, and given a click listener,
    // in that order.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackClickTarget = view;
    // The debouncing listener drops a tap that follows too quickly on an earlier one, then
    // forwards to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvWechatAvatar = Utils.findRequiredViewAsType(source, R.id.iv_wechat_avatar, "field 'mIvWechatAvatar'", RoundView.class);
    target.mTvWechatNumber = Utils.findRequiredViewAsType(source, R.id.tv_wechat_number, "field 'mTvWechatNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'mLlWechat' and method 'onViewClicked'");
    target.mLlWechat = Utils.castView(view, R.id.ll_wechat, "field 'mLlWechat'", LinearLayout.class);
    llWechatClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text fields and their containers get no listener; the activity adds its own text
    // watchers in init.
    target.mEditAliAccount = Utils.findRequiredViewAsType(source, R.id.edit_ali_account, "field 'mEditAliAccount'", EditText.class);
    target.mLlAliAccount = Utils.findRequiredViewAsType(source, R.id.ll_ali_account, "field 'mLlAliAccount'", LinearLayout.class);
    target.mEditAliUser = Utils.findRequiredViewAsType(source, R.id.edit_ali_user, "field 'mEditAliUser'", EditText.class);
    target.mLlAliUser = Utils.findRequiredViewAsType(source, R.id.ll_ali_user, "field 'mLlAliUser'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinBindWechatAliActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to the bound views.
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mIvWechatAvatar = null;
    target.mTvWechatNumber = null;
    target.mLlWechat = null;
    target.mEditAliAccount = null;
    target.mLlAliAccount = null;
    target.mEditAliUser = null;
    target.mLlAliUser = null;
    target.mTvCommit = null;
    target.mTvHint = null;

    // Detaches the listeners so the views no longer reach the activity through them.
    rlBackClickTarget.setOnClickListener(null);
    rlBackClickTarget = null;
    llWechatClickTarget.setOnClickListener(null);
    llWechatClickTarget = null;
    tvCommitClickTarget.setOnClickListener(null);
    tvCommitClickTarget = null;
  }
}
