/*
 * Looks up VipDredgeActivity's eight view fields in the given root, by default the window decor
 * view, and sends taps on the back row and the commit button to the activity's single
 * onViewClicked, which switches on the view id. Both clickable views are also kept here, because
 * unbind() nulls the activity's fields before it detaches their listeners through these copies.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.ImageView;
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
 * Binds VipDredgeActivity's views by id and wires its clicks. unbind() may run only once.
 */
public class VipDredgeActivity_ViewBinding implements Unbinder {
  private VipDredgeActivity target;

  private View rlBackView;

  private View tvCommitView;

  @UiThread
  public VipDredgeActivity_ViewBinding(VipDredgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipDredgeActivity_ViewBinding(final VipDredgeActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when rl_back is absent; castView does the same
    // for a view that is not a RelativeLayout.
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
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'mTvVipTime'", TextView.class);
    target.mRvVip = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'mRvVip'", RecyclerView.class);
    target.mRvRights = Utils.findRequiredViewAsType(source, R.id.rv_rights, "field 'mRvRights'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    // Taps arriving before the previous one has been handled are dropped, so one double tap cannot
    // send two buy or exchange requests.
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
    VipDredgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields by the activity throws NullPointerException.
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvVipTime = null;
    target.mRvVip = null;
    target.mRvRights = null;
    target.mTvCommit = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
