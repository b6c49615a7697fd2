/*
 * Wires StoreTechnicianListFragment to its layout. The constructor looks up each annotated view by
 * id, casts it to the field's type and stores it in the fragment. For the card, the collection
 * row, the select row and the content area, it also installs a debounced click listener that
 * forwards to onViewClicked. It keeps its own references to those four clickable views, so unbind
 * can detach their listeners after nulling every fragment field. Construction runs on the UI
 * thread against an inflated view, and unbind may be called only once.
 */
package com.daltanor.appointment.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.wight.LabelsView;

public class StoreTechnicianListFragment_ViewBinding implements Unbinder {
  private StoreTechnicianListFragment target;

  /**
   * Held only so unbind can remove the listener; the fragment's own field is nulled separately.
   */
  private View cardviewView;

  private View llCollectionView;

  private View llSelectView;

  /**
   * The content area has no fragment field, so this reference is the only handle to it.
   */
  private View contentView;

  @UiThread
  public StoreTechnicianListFragment_ViewBinding(final StoreTechnicianListFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another type, so a layout change fails here rather than as a later null.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    target.mTvProfessional = Utils.findRequiredViewAsType(source, R.id.tv_professional, "field 'mTvProfessional'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mIvRealnameAuth = Utils.findRequiredViewAsType(source, R.id.iv_realname_auth, "field 'mIvRealnameAuth'", ImageView.class);
    target.mIvAvatarAuth = Utils.findRequiredViewAsType(source, R.id.iv_avatar_auth, "field 'mIvAvatarAuth'", ImageView.class);
    target.mIvMobileAuth = Utils.findRequiredViewAsType(source, R.id.iv_mobile_auth, "field 'mIvMobileAuth'", ImageView.class);
    target.mTvAvatarSimilarity = Utils.findRequiredViewAsType(source, R.id.tv_avatar_similarity, "field 'mTvAvatarSimilarity'", TextView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mLvLabels = Utils.findRequiredViewAsType(source, R.id.lv_labels, "field 'mLvLabels'", LabelsView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    // For views that carry both a field and a click handler, the view is found once, cast for the
    // field, remembered for unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.cardview, "field 'mCardview' and method 'onViewClicked'");
    target.mCardview = Utils.castView(view, R.id.cardview, "field 'mCardview'", CardView.class);
    cardviewView = view;
    // DebouncingOnClickListener drops further clicks until the main thread's queue runs again. A
    // quick double tap therefore does not open two detail screens or toggle the favorite twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mTvSelect'", TextView.class);
    target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'mLlCollection' and method 'onViewClicked'");
    target.mLlCollection = Utils.castView(view, R.id.ll_collection, "field 'mLlCollection'", LinearLayout.class);
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mIvFar = Utils.findRequiredViewAsType(source, R.id.iv_far, "field 'mIvFar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'mLlSelect' and method 'onViewClicked'");
    target.mLlSelect = Utils.castView(view, R.id.ll_select, "field 'mLlSelect'", LinearLayout.class);
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'mRlAvatar'", RelativeLayout.class);
    // R.id.content is bound only for its click, so its description names the method alone.
    view = Utils.findRequiredView(source, R.id.content, "method 'onViewClicked'");
    contentView = view;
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
    StoreTechnicianListFragment target = this.target;
    // A second unbind finds target null and throws instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvSelectNum = null;
    target.mTvProfessional = null;
    target.mRatingBar = null;
    target.mIvRealnameAuth = null;
    target.mIvAvatarAuth = null;
    target.mIvMobileAuth = null;
    target.mTvAvatarSimilarity = null;
    target.mTvStoreName = null;
    target.mLvLabels = null;
    target.mTvIntro = null;
    target.mCardview = null;
    target.mTvCollection = null;
    target.mTvDistance = null;
    target.mTvSelect = null;
    target.mIvCollection = null;
    target.mLlCollection = null;
    target.mIvSelect = null;
    target.mIvFar = null;
    target.mLlSelect = null;
    target.mRlAvatar = null;

    // Listeners are removed before the references are dropped. Otherwise the views would still
    // hold the fragment through the anonymous listeners, which capture target.
    cardviewView.setOnClickListener(null);
    cardviewView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
