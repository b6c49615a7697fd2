/*
 * Binds views from an inflated layout to NearbyMapFragment's fields, wires two of them to its
 * click handler, and clears all of it on unbind. The constructor finds each view by id under the
 * given source and casts it to the field's type, so a missing id or a wrong view type fails when
 * binding rather than later. It keeps references to the two clickable views so unbind can detach
 * their listeners. Setting target to null lets unbind reject a second call.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.daltanor.appointment.R;
import com.daltanor.appointment.wight.LabelsView;
import com.daltanor.appointment.wight.RoundImageView;

public class NearbyMapFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; it becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private NearbyMapFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View ivBottomCancelView;

  private View rlBottomBgView;

  @UiThread
  public NearbyMapFragment_ViewBinding(final NearbyMapFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found untyped first and
    // then cast.
    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvProfessional = Utils.findRequiredViewAsType(source, R.id.tv_professional, "field 'mTvProfessional'", TextView.class);
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mLvLabels = Utils.findRequiredViewAsType(source, R.id.lv_labels, "field 'mLvLabels'", LabelsView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLlLoading'", LinearLayout.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mTvCurrent'", TextView.class);
    // The description names both the field and the method, so a lookup error shows which binding
    // needs this view.
    view = Utils.findRequiredView(source, R.id.iv_bottom_cancel, "field 'mIvBottomCancel' and method 'onViewClicked'");
    target.mIvBottomCancel = Utils.castView(view, R.id.iv_bottom_cancel, "field 'mIvBottomCancel'", ImageView.class);
    ivBottomCancelView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap calls onViewClicked once; it
    // passes the tapped view so the handler can tell the two views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom_bg, "field 'mRlBottomBg' and method 'onViewClicked'");
    target.mRlBottomBg = Utils.castView(view, R.id.rl_bottom_bg, "field 'mRlBottomBg'", RelativeLayout.class);
    rlBottomBgView = view;
    // A tap on the bottom background goes to the same handler as the cancel icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyMapFragment target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as finished from this point.
    this.target = null;

    target.mMapView = null;
    target.mIvAvatar = null;
    target.mTvProductName = null;
    target.mRatingBar = null;
    target.mTvStoreName = null;
    target.mTvProfessional = null;
    target.mTvSelectNum = null;
    target.mTvDistance = null;
    target.mLvLabels = null;
    target.mLlContent = null;
    target.mLlLoading = null;
    target.mTvGender = null;
    target.mTvCurrent = null;
    target.mIvBottomCancel = null;
    target.mRlBottomBg = null;
    target.mRlBottom = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the fragment.
    ivBottomCancelView.setOnClickListener(null);
    ivBottomCancelView = null;
    rlBottomBgView.setOnClickListener(null);
    rlBottomBgView = null;
  }
}
