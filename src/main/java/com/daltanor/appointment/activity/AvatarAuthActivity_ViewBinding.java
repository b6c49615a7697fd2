/*
 * Finds each view the activity declares by its id inside a root view, casts it to the field's type
 * and stores it on the activity. Four of these views get debouncing listeners that call the
 * activity's onViewClicked. Those click views are kept in fields so unbind can detach their
 * listeners. unbind also nulls every view field and may run only once.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.wight.RoundView;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class AvatarAuthActivity_ViewBinding implements Unbinder {
  private AvatarAuthActivity target;

  /**
   * Kept only so unbind can remove its click listener; the same holds for the other three click
   * view fields.
   */
  private View rlBackClickView;

  private View tvChangeAvatarClickView;

  private View tvChangePhotoClickView;

  private View tvConfirmClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public AvatarAuthActivity_ViewBinding(AvatarAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarAuthActivity_ViewBinding(final AvatarAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // The back area is both a field and a click source, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the four listeners passes the clicked view, and onViewClicked switches on its
        // id.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_avatar, "field 'mTvChangeAvatar' and method 'onViewClicked'");
    target.mTvChangeAvatar = Utils.castView(view, R.id.tv_change_avatar, "field 'mTvChangeAvatar'", TextView.class);
    tvChangeAvatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", RoundView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_photo, "field 'mTvChangePhoto' and method 'onViewClicked'");
    target.mTvChangePhoto = Utils.castView(view, R.id.tv_change_photo, "field 'mTvChangePhoto'", TextView.class);
    tvChangePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvScoreHint = Utils.findRequiredViewAsType(source, R.id.tv_score_hint, "field 'mTvScoreHint'", TextView.class);
    target.mProgressHorizontal = Utils.findRequiredViewAsType(source, R.id.progress_horizontal, "field 'mProgressHorizontal'", ZzHorizontalProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmClickView = view;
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
    AvatarAuthActivity target = this.target;
    // A second call finds target already null and throws; target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvMore = null;
    target.mIvMore = null;
    target.mRlMore = null;
    target.mIvAvatar = null;
    target.mTvChangeAvatar = null;
    target.mIvPhoto = null;
    target.mTvChangePhoto = null;
    target.mTvScore = null;
    target.mTvScoreHint = null;
    target.mProgressHorizontal = null;
    target.mTvConfirm = null;

    // Setting each listener to null lets the views drop the anonymous listeners, which hold the
    // activity.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    tvChangeAvatarClickView.setOnClickListener(null);
    tvChangeAvatarClickView = null;
    tvChangePhotoClickView.setOnClickListener(null);
    tvChangePhotoClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
  }
}
