/*
 * Wires the views of a confirm-product-order screen into fields of a ConfirmProductOrderActivity
 * and sends clicks on ten of them to its one onViewClicked(View) handler. The one-argument
 * constructor passes the window's decor view as the lookup root. The two-argument constructor then
 * does every lookup, field assignment and listener setup in a single pass. Each clickable view is
 * also kept in a private field here so that unbind() can later detach its listener. unbind() may
 * run only once, and afterwards all of the activity's bound fields are null.
 */
package com.daltanor.appointment.activity;

import android.view.View;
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
import com.daltanor.appointment.wight.RoundView;

public class ConfirmProductOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private ConfirmProductOrderActivity target;

  /**
   * These clickable views are held only so unbind() can remove their listeners. Nothing else reads
   * them.
   */
  private View rlBackView;
  private View llTimeView;
  private View llAddressView;
  private View tvSubView;
  private View tvAddView;
  private View tvCommitView;
  private View llDistanceView;
  private View tvTollHintView;
  private View llCouponView;
  private View llRemarkView;

  @UiThread
  public ConfirmProductOrderActivity_ViewBinding(ConfirmProductOrderActivity target) {
    // The root is the whole window's decor view, so every id must exist somewhere in the
    // activity's content. Build this only after the layout is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmProductOrderActivity_ViewBinding(final ConfirmProductOrderActivity target,
      View source) {
    this.target = target;

    // A scratch holder reused for each clickable view: the view is found once, cast into the
    // activity's field, stored for unbind(), then given its listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // not under source, and it also fails on a wrong type. A layout missing any of these ids
    // therefore stops binding at that point.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // The description names both the field and the handler, so a failure message tells which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops further clicks until a reset posted to the main thread has
    // run, so a rapid double tap reaches onViewClicked once. Every bound view shares the same
    // handler, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mTvProductPrice'", TextView.class);
    target.mIvTech = Utils.findRequiredViewAsType(source, R.id.iv_tech, "field 'mIvTech'", RoundView.class);
    target.mLlSelectTech = Utils.findRequiredViewAsType(source, R.id.ll_select_tech, "field 'mLlSelectTech'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onViewClicked'");
    target.mLlTime = Utils.castView(view, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onViewClicked'");
    target.mLlAddress = Utils.castView(view, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvToll = Utils.findRequiredViewAsType(source, R.id.tv_toll, "field 'mTvToll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'mTvSub' and method 'onViewClicked'");
    target.mTvSub = Utils.castView(view, R.id.tv_sub, "field 'mTvSub'", TextView.class);
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_product_number, "field 'mTvProductNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mTvOrderPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_order_price2, "field 'mTvOrderPrice2'", TextView.class);
    // The type check here is against TextView, which any TextView subclass placed at edt_need also
    // passes.
    target.mEdtNeed = Utils.findRequiredViewAsType(source, R.id.edt_need, "field 'mEdtNeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_distance, "field 'mLlDistance' and method 'onViewClicked'");
    target.mLlDistance = Utils.castView(view, R.id.ll_distance, "field 'mLlDistance'", LinearLayout.class);
    llDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mTvTechnicianName = Utils.findRequiredViewAsType(source, R.id.tv_technician_name, "field 'mTvTechnicianName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toll_hint, "field 'mTvTollHint' and method 'onViewClicked'");
    target.mTvTollHint = Utils.castView(view, R.id.tv_toll_hint, "field 'mTvTollHint'", TextView.class);
    tvTollHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTollDetail = Utils.findRequiredViewAsType(source, R.id.tv_toll_detail, "field 'mTvTollDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'mLlCoupon' and method 'onViewClicked'");
    target.mLlCoupon = Utils.castView(view, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'mLlAddressInfo'", LinearLayout.class);
    target.mLlTaxi = Utils.findRequiredViewAsType(source, R.id.ll_taxi, "field 'mLlTaxi'", LinearLayout.class);
    // Plain findRequiredView with no cast, so any View type at view_taxi is accepted.
    target.mViewTaxi = Utils.findRequiredView(source, R.id.view_taxi, "field 'mViewTaxi'");
    target.mIvDefult = Utils.findRequiredViewAsType(source, R.id.iv_defult, "field 'mIvDefult'", ImageView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    target.mTvAddressNone = Utils.findRequiredViewAsType(source, R.id.tv_address_none, "field 'mTvAddressNone'", TextView.class);
    // ll_remark is looked up only for its click and has no activity field. Its only cleanup in
    // unbind() is removing the listener.
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
    llRemarkView = view;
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
    // The reference is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity.
    ConfirmProductOrderActivity target = this.target;
    // A second call throws rather than silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // outlives its hierarchy. Activity code that reads these fields after unbind gets null.
    target.mIvBack = null;
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mIvAvatar = null;
    target.mTvProductName = null;
    target.mTvProductPrice = null;
    target.mIvTech = null;
    target.mLlSelectTech = null;
    target.mTvTime = null;
    target.mLlTime = null;
    target.mTvAddress = null;
    target.mLlAddress = null;
    target.mTvToll = null;
    target.mTvSub = null;
    target.mTvNumber = null;
    target.mTvProductNumber = null;
    target.mTvAdd = null;
    target.mTvOrderPrice = null;
    target.mTvOrderPrice2 = null;
    target.mEdtNeed = null;
    target.mTvCommit = null;
    target.mTvDistance = null;
    target.mLlDistance = null;
    target.mTvCoupon = null;
    target.mTvTechnicianName = null;
    target.mTvTollHint = null;
    target.mTvTollDetail = null;
    target.mLlCoupon = null;
    target.mLlAddressInfo = null;
    target.mLlTaxi = null;
    target.mViewTaxi = null;
    target.mIvDefult = null;
    target.mTvContact = null;
    target.mTvAddressNone = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it reachable. ll_remark is cleared here too, even though it has no
    // activity field.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llDistanceView.setOnClickListener(null);
    llDistanceView = null;
    tvTollHintView.setOnClickListener(null);
    tvTollHintView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llRemarkView.setOnClickListener(null);
    llRemarkView = null;
  }
}
