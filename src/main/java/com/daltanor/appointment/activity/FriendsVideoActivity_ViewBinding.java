/*
 * Fills FriendsVideoActivity's fields from its layout: cover image, play button, loading layout,
 * try and commit texts, back area and title. Four of them (play, try, commit and back) get
 * debounced listeners that all call the same onViewClicked, which must tell them apart by view id.
 * Each of those four views is kept in a field so unbind can detach its listener after clearing the
 * activity's fields.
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
import com.daltanor.appointment.loading.LoadingLayout;

/**
 * Puts the layout's views into FriendsVideoActivity fields and sends play, back, save and upload
 * taps to onViewClicked.
 */
public class FriendsVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a later unbind throws.
   */
  private FriendsVideoActivity target;

  private View ivPlayView;
  private View tvTryView;
  private View tvCommitView;
  private View rlBackView;

  @UiThread
  public FriendsVideoActivity_ViewBinding(FriendsVideoActivity target) {
    // The decor view is the search root, so the content view must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsVideoActivity_ViewBinding(final FriendsVideoActivity target, View source) {
    this.target = target;

    View view;
    // Views with no tap handler are only looked up and cast; a wrong type or a missing id throws.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    ivPlayView = view;
    // Every listener forwards the tapped view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_try, "field 'mTvTry' and method 'onViewClicked'");
    target.mTvTry = Utils.castView(view, R.id.tv_try, "field 'mTvTry'", TextView.class);
    tvTryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Commit and try use the same wiring as play; only the id and the field differ.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsVideoActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mIvPlay = null;
    target.mLoadLayout = null;
    target.mTvTry = null;
    target.mTvCommit = null;
    target.mRlBack = null;
    target.mTvTitle = null;

    // Listeners are removed so these views no longer reference the activity.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    tvTryView.setOnClickListener(null);
    tvTryView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
