/*
 * Looks up every view that TechnicianDetailActivity uses from a root view, casts it to the type
 * its field expects and assigns it, all inside the constructor. Six of those views (ll_auth,
 * iv_avatar, ll_comment, ll_gostore, rl_back, rl_more) also get a debouncing click listener that
 * forwards to the activity's single onViewClicked, and this object keeps them in its own fields.
 * unbind later nulls every field the constructor assigned on the activity and detaches those six
 * listeners; it works once and throws on a second call. The lookups are ButterKnife's required
 * variants, so a missing id or a view of another type raises an exception instead of leaving a
 * field null.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.wight.RoundView;
import com.google.android.material.tabs.TabLayout;

public class TechnicianDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private TechnicianDetailActivity target;

  /**
   * This field and the five like it below keep the clickable views, in order ll_auth, iv_avatar,
   * ll_comment, ll_gostore, rl_back and rl_more, because unbind still needs them to remove the
   * listeners after the activity's own fields have been nulled.
   */
  private View view7f0801b8;

  private View view7f080152;

  private View view7f0801c2;

  private View view7f0801d4;

  private View view7f0802c7;

  private View view7f0802cf;

  /**
   * Binds against the window's decor view, so the activity's content view has to be set before
   * this runs or the required lookups will not find their ids.
   */
  @UiThread
  public TechnicianDetailActivity_ViewBinding(TechnicianDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings name the field, and the method for clickable views, and only appear in
   * the exception message when a lookup or cast fails.
   */
  @UiThread
  public TechnicianDetailActivity_ViewBinding(final TechnicianDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
    target.mLlRealnameAuth = Utils.findRequiredViewAsType(source, R.id.ll_realname_auth, "field 'mLlRealnameAuth'", LinearLayout.class);
    // Clickable views are found as a plain View first and cast separately, so the same instance
    // can be stored on the activity and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_auth, "field 'mLlAuth' and method 'onViewClicked'");
    target.mLlAuth = Utils.castView(view, R.id.ll_auth, "field 'mLlAuth'", LinearLayout.class);
    view7f0801b8 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, so the activity has to tell them apart by the id
        // of the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
    // The avatar is cast to the custom RoundView, so the layout must declare that class for this
    // id or binding fails.
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", RoundView.class);
    view7f080152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_collection_num, "field 'mTvCollectionNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'mLlComment' and method 'onViewClicked'");
    target.mLlComment = Utils.castView(view, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    view7f0801c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gostore, "field 'mLlGostore' and method 'onViewClicked'");
    target.mLlGostore = Utils.castView(view, R.id.ll_gostore, "field 'mLlGostore'", LinearLayout.class);
    view7f0801d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two separate TabLayout instances are bound here, tablayout and tablayout_top, each to its
    // own field.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mTablayoutTop = Utils.findRequiredViewAsType(source, R.id.tablayout_top, "field 'mTablayoutTop'", TabLayout.class);
    target.mRvProductDetail = Utils.findRequiredViewAsType(source, R.id.rv_product_detail, "field 'mRvProductDetail'", RecyclerView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvToolBg = Utils.findRequiredViewAsType(source, R.id.iv_tool_bg, "field 'mIvToolBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    view7f0802c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mLlTopContent = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'mLlTopContent'", LinearLayout.class);
    target.mLlTechnicianAuth = Utils.findRequiredViewAsType(source, R.id.ll_technician_auth, "field 'mLlTechnicianAuth'", LinearLayout.class);
    target.mLlAvatarAuth = Utils.findRequiredViewAsType(source, R.id.ll_avatar_auth, "field 'mLlAvatarAuth'", LinearLayout.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvCommentScore = Utils.findRequiredViewAsType(source, R.id.tv_commentScore, "field 'mTvCommentScore'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'mRlMore' and method 'onViewClicked'");
    target.mRlMore = Utils.castView(view, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
    view7f0802cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears in a fixed order: the target reference first, then the activity's fields, then the
   * listeners on the views kept here.
   */
  @Override
  @CallSuper
  public void unbind() {
    TechnicianDetailActivity target = this.target;
    // A second call finds target already null and fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these means the activity's fields no longer keep the layout's views reachable.
    target.mLoadLayout = null;
    target.mLlRealnameAuth = null;
    target.mLlAuth = null;
    target.mIvBg = null;
    target.mIvGender = null;
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mTvDistance = null;
    target.mTvCollectionNum = null;
    target.mLlComment = null;
    target.mLlGostore = null;
    target.mTablayout = null;
    target.mTablayoutTop = null;
    target.mRvProductDetail = null;
    target.mIvBack = null;
    target.mIvToolBg = null;
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mScrollView = null;
    target.mRlHead = null;
    target.mLlTopContent = null;
    target.mLlTechnicianAuth = null;
    target.mLlAvatarAuth = null;
    target.mTvNumber = null;
    target.mTvCommentScore = null;
    target.mIvMore = null;
    target.mRlMore = null;

    // The anonymous listeners capture target, so removing them stops the views from referencing
    // the activity after unbind.
    view7f0801b8.setOnClickListener(null);
    view7f0801b8 = null;
    view7f080152.setOnClickListener(null);
    view7f080152 = null;
    view7f0801c2.setOnClickListener(null);
    view7f0801c2 = null;
    view7f0801d4.setOnClickListener(null);
    view7f0801d4 = null;
    view7f0802c7.setOnClickListener(null);
    view7f0802c7 = null;
    view7f0802cf.setOnClickListener(null);
    view7f0802cf = null;
  }
}
