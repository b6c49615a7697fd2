/*
 * Fills CommentOrderActivity's twenty-four view fields from a source view tree. Taps on six views
 * go to the activity's onViewClicked: the good, normal and bad rows, the anonymous row, the back
 * area and tv_more. The one-argument constructor searches from the window's decor view, while the
 * two-argument one does the lookups in layout order. Any missing id or mismatched type throws
 * during construction. unbind() nulls every field, detaches all six listeners and clears target.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.CheckBox;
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
import com.daltanor.appointment.wight.RoundImageView;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Binds CommentOrderActivity's views by id and wires its clicks. unbind() may run only once.
 */
public class CommentOrderActivity_ViewBinding implements Unbinder {
  private CommentOrderActivity target;

  /**
   * These six views are kept only so that unbind() can take their listeners off; the typed
   * versions live on the activity.
   */
  private View llGoodView;

  private View llNormalView;

  private View llBadView;

  private View llAnonymousView;

  private View rlBackView;

  private View tvMoreView;

  @UiThread
  public CommentOrderActivity_ViewBinding(CommentOrderActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity's content layout are
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentOrderActivity_ViewBinding(final CommentOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'mTvProduct'", TextView.class);
    // The three rating bars are separate views, each bound by its own id.
    target.mRating1 = Utils.findRequiredViewAsType(source, R.id.rating_1, "field 'mRating1'", ScaleRatingBar.class);
    target.mRating2 = Utils.findRequiredViewAsType(source, R.id.rating_2, "field 'mRating2'", ScaleRatingBar.class);
    target.mRating3 = Utils.findRequiredViewAsType(source, R.id.rating_3, "field 'mRating3'", ScaleRatingBar.class);
    // Each of the good, normal and bad choices binds an icon and a label, which the activity can
    // restyle when a row is picked.
    target.mIvGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'mIvGood'", ImageView.class);
    target.mTvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'mTvGood'", TextView.class);
    target.mIvNormal = Utils.findRequiredViewAsType(source, R.id.iv_normal, "field 'mIvNormal'", ImageView.class);
    target.mTvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'mTvNormal'", TextView.class);
    target.mIvBad = Utils.findRequiredViewAsType(source, R.id.iv_bad, "field 'mIvBad'", ImageView.class);
    target.mTvBad = Utils.findRequiredViewAsType(source, R.id.tv_bad, "field 'mTvBad'", TextView.class);
    // The row container, not its icon or label, is the clickable target for each choice.
    view = Utils.findRequiredView(source, R.id.ll_good, "field 'mLlGood' and method 'onViewClicked'");
    target.mLlGood = Utils.castView(view, R.id.ll_good, "field 'mLlGood'", LinearLayout.class);
    llGoodView = view;
    // Each debouncing listener forwards to the single onViewClicked, which must tell the rows
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_normal, "field 'mLlNormal' and method 'onViewClicked'");
    target.mLlNormal = Utils.castView(view, R.id.ll_normal, "field 'mLlNormal'", LinearLayout.class);
    llNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bad, "field 'mLlBad' and method 'onViewClicked'");
    target.mLlBad = Utils.castView(view, R.id.ll_bad, "field 'mLlBad'", LinearLayout.class);
    llBadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    // Only the row around the check box gets a listener; the check box itself is bound without
    // one.
    target.mCbAnonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'mCbAnonymous'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_anonymous, "field 'mLlAnonymous' and method 'onViewClicked'");
    target.mLlAnonymous = Utils.castView(view, R.id.ll_anonymous, "field 'mLlAnonymous'", LinearLayout.class);
    llAnonymousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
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
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    // tv_more is clickable here, unlike on screens where only the back area is wired.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_more is bound as a plain field with no listener, so taps on it do nothing through this
    // binding.
    target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentOrderActivity target = this.target;
    // target shows whether the binding is still live; a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be collected even if the activity object lives
    // on.
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvProduct = null;
    target.mRating1 = null;
    target.mRating2 = null;
    target.mRating3 = null;
    target.mIvGood = null;
    target.mTvGood = null;
    target.mIvNormal = null;
    target.mTvNormal = null;
    target.mIvBad = null;
    target.mTvBad = null;
    target.mLlGood = null;
    target.mLlNormal = null;
    target.mLlBad = null;
    target.mEdtContent = null;
    target.mCbAnonymous = null;
    target.mLlAnonymous = null;
    target.mIvBack = null;
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mIvMore = null;
    target.mTvMore = null;
    target.mRlMore = null;

    // Each view loses its listener before its reference is dropped, since the listener reaches the
    // activity through target.
    llGoodView.setOnClickListener(null);
    llGoodView = null;
    llNormalView.setOnClickListener(null);
    llNormalView = null;
    llBadView.setOnClickListener(null);
    llBadView = null;
    llAnonymousView.setOnClickListener(null);
    llAnonymousView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
