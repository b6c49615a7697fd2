/*
 * Looks up each view OrderDetailActivity needs in a given root view, checks its class, and stores
 * it straight into the activity's fields, so the activity can use them as soon as this constructor
 * returns. Seventeen of those views also get a debounced click listener. Every one of those
 * listeners forwards to the single onViewClicked(View), which tells the views apart by the one
 * passed in. The binding keeps its own reference to each clickable view next to the activity
 * reference. unbind() later clears the activity fields first and then detaches the listeners
 * through those saved references.
 */
package com.daltanor.appointment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltanor.appointment.R;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.wight.RoundImageView;
import com.daltanor.appointment.wight.RoundView;

/**
 * Binds OrderDetailActivity's views by id and wires its clicks. unbind() may run only once.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here is how unbind detects that it
   * has already run.
   */
  private OrderDetailActivity target;

  /**
   * Each of these View fields mirrors one clickable activity field. The copies are kept so unbind
   * can still remove the listeners after the activity's own fields have been set to null.
   */
  private View rlBackView;

  private View ivActionMoreView;

  private View tvAdditionalView;

  private View tvConsumeView;

  private View tvServiceView;

  private View tvDeleteView;

  private View tvAgainView;

  private View tvPayView;

  private View tvCommentView;

  private View tvComplainView;

  private View tvCancelView;

  private View tvApplyMoneyView;

  private View tvReminderView;

  private View ivQrcodeView;

  private View ivCouponQrcodeView;

  private View ivQrcode1View;

  private View llStoreMobileView;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the activity's content
   * is found. The content view must already be set, otherwise each required lookup fails.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the main thread, as views may only be touched there. A missing id or a view of the
   * wrong class makes the ButterKnife helper throw IllegalStateException at once, naming the field
   * from the description text, so layout mistakes surface when the screen opens rather than as a
   * later NullPointerException.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it carries the found view from the lookup to the cast, the
    // saved copy and the listener.
    View view;
    // The description names both the field and the method, so an error message points at
    // everything that depends on this id.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores clicks on any debounced view until the main thread runs the
    // re-enable step posted by the previous click, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can branch on its id. The listener
        // captures target, which is why unbind must detach it.
        target.onViewClicked(p0);
      }
    });
    // Views without a listener need no saved copy, so a single find-and-cast call is enough.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Same find, cast, save and listen steps as the back button; only the id and the field differ.
    view = Utils.findRequiredView(source, R.id.iv_action_more, "field 'mIvActionMore' and method 'onViewClicked'");
    target.mIvActionMore = Utils.castView(view, R.id.iv_action_more, "field 'mIvActionMore'", ImageView.class);
    ivActionMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here through tv_reminder the clickable views are cast to TextView, so a layout that
    // declares any of them as a different class fails this cast.
    view = Utils.findRequiredView(source, R.id.tv_additional, "field 'mTvAdditional' and method 'onViewClicked'");
    target.mTvAdditional = Utils.castView(view, R.id.tv_additional, "field 'mTvAdditional'", TextView.class);
    tvAdditionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order of these blocks only decides which missing or mistyped id is reported first, since
    // the first failing lookup throws and stops the rest.
    view = Utils.findRequiredView(source, R.id.tv_consume, "field 'mTvConsume' and method 'onViewClicked'");
    target.mTvConsume = Utils.castView(view, R.id.tv_consume, "field 'mTvConsume'", TextView.class);
    tvConsumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'onViewClicked'");
    target.mTvService = Utils.castView(view, R.id.tv_service, "field 'mTvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'mTvAgain' and method 'onViewClicked'");
    target.mTvAgain = Utils.castView(view, R.id.tv_again, "field 'mTvAgain'", TextView.class);
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity field names are taken as they stand, including tv_comment, tv_complain and
    // tv_reminder. The description strings echo them so a failure names the real field.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onViewClicked'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complain, "field 'tv_complain' and method 'onViewClicked'");
    target.tv_complain = Utils.castView(view, R.id.tv_complain, "field 'tv_complain'", TextView.class);
    tvComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_money, "field 'mTvApplyMoney' and method 'onViewClicked'");
    target.mTvApplyMoney = Utils.castView(view, R.id.tv_apply_money, "field 'mTvApplyMoney'", TextView.class);
    tvApplyMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reminder, "field 'tv_reminder' and method 'onViewClicked'");
    target.tv_reminder = Utils.castView(view, R.id.tv_reminder, "field 'tv_reminder'", TextView.class);
    tvReminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the views are display-only text for the product, order, payment, user, store and
    // refund details. None of them gets a listener, so unbind only nulls them.
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvProductTime = Utils.findRequiredViewAsType(source, R.id.tv_product_time, "field 'mTvProductTime'", TextView.class);
    // The cast is to the custom RoundImageView class, so a plain ImageView under this id would
    // fail with IllegalStateException.
    target.mIvProductPhoto = Utils.findRequiredViewAsType(source, R.id.iv_product_photo, "field 'mIvProductPhoto'", RoundImageView.class);
    target.mTvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mTvProductPrice'", TextView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
    target.mIvOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'mIvOrderState'", ImageView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_product_number, "field 'mTvProductNumber'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mTvMaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_max_price, "field 'mTvMaxPrice'", TextView.class);
    target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
    target.mTvAdditionalFee = Utils.findRequiredViewAsType(source, R.id.tv_additional_fee, "field 'mTvAdditionalFee'", TextView.class);
    target.mTvTaxi = Utils.findRequiredViewAsType(source, R.id.tv_taxi, "field 'mTvTaxi'", TextView.class);
    target.mTvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'mTvOrderPayTime'", TextView.class);
    target.mTvPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_price_hint, "field 'mTvPriceHint'", TextView.class);
    target.mTvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'mTvUserNickName'", TextView.class);
    target.mTvOrderUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_user_phont, "field 'mTvOrderUserPhone'", TextView.class);
    target.mTvOrderDealNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_deal_number, "field 'mTvOrderDealNumber'", TextView.class);
    target.mTvStoreMobile = Utils.findRequiredViewAsType(source, R.id.tv_store_mobile, "field 'mTvStoreMobile'", TextView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'mTvStoreAddress'", TextView.class);
    target.mTvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'mTvRefundPrice'", TextView.class);
    target.mTvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'mTvRefundTime'", TextView.class);
    target.mTvRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'mTvRefundNum'", TextView.class);
    target.mTvRefundOperaTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_opera_time, "field 'mTvRefundOperaTime'", TextView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    // The two QR code images are clickable, unlike the text around them, so they need saved copies
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'mIvQrcode' and method 'onViewClicked'");
    target.mIvQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    ivQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coupon_qrcode, "field 'mIvCouponQrcode' and method 'onViewClicked'");
    target.mIvCouponQrcode = Utils.castView(view, R.id.iv_coupon_qrcode, "field 'mIvCouponQrcode'", ImageView.class);
    ivCouponQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast checks assignability, so RoundView, RecyclerView and LoadingLayout here must be
    // what the layout inflates under these ids, or a subclass of it.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundView.class);
    target.mRvPlan = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'mRvPlan'", RecyclerView.class);
    target.mRlQrcode = Utils.findRequiredViewAsType(source, R.id.rl_qrcode, "field 'mRlQrcode'", RelativeLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
    target.mLlTechInfo = Utils.findRequiredViewAsType(source, R.id.ll_tech_info, "field 'mLlTechInfo'", LinearLayout.class);
    // Typed as plain View, so any widget under view_tech passes the cast.
    target.mViewTech = Utils.findRequiredViewAsType(source, R.id.view_tech, "field 'mViewTech'", View.class);
    target.mLlOrderPrice = Utils.findRequiredViewAsType(source, R.id.ll_order_price, "field 'mLlOrderPrice'", LinearLayout.class);
    target.mLlCouponPrice = Utils.findRequiredViewAsType(source, R.id.ll_coupon_price, "field 'mLlCouponPrice'", LinearLayout.class);
    target.mLlUserSubInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_sub_info, "field 'mLlUserSubInfo'", LinearLayout.class);
    target.mLlAdditional = Utils.findRequiredViewAsType(source, R.id.ll_additional, "field 'mLlAdditional'", LinearLayout.class);
    target.mLlRefundStep = Utils.findRequiredViewAsType(source, R.id.ll_refund_step, "field 'mLlRefundStep'", LinearLayout.class);
    target.mLlRefundTime = Utils.findRequiredViewAsType(source, R.id.ll_refund_time, "field 'mLlRefundTime'", LinearLayout.class);
    target.mLlOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'mLlOrderInfo'", LinearLayout.class);
    target.mLlStoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_store_info, "field 'mLlStoreInfo'", LinearLayout.class);
    target.mLlRefundInfo = Utils.findRequiredViewAsType(source, R.id.ll_refund_info, "field 'mLlRefundInfo'", LinearLayout.class);
    target.mLlPlan = Utils.findRequiredViewAsType(source, R.id.ll_plan, "field 'mLlPlan'", LinearLayout.class);
    // ll_product_qrcode is used as named. Like the other containers it is only stored, not
    // listened to.
    target.ll_product_qrcode = Utils.findRequiredViewAsType(source, R.id.ll_product_qrcode, "field 'll_product_qrcode'", LinearLayout.class);
    target.mLlQrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'mLlQrcode'", LinearLayout.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    target.mLlTaxi = Utils.findRequiredViewAsType(source, R.id.ll_taxi, "field 'mLlTaxi'", LinearLayout.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", LoadingLayout.class);
    target.mIvStep1 = Utils.findRequiredViewAsType(source, R.id.iv_step1, "field 'mIvStep1'", ImageView.class);
    target.mIvStep2 = Utils.findRequiredViewAsType(source, R.id.iv_step2, "field 'mIvStep2'", ImageView.class);
    target.mIvStep3 = Utils.findRequiredViewAsType(source, R.id.iv_step3, "field 'mIvStep3'", ImageView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    // A third clickable QR image with the same forwarder, so onViewClicked has to tell it apart
    // from iv_qrcode by id.
    view = Utils.findRequiredView(source, R.id.iv_qrcode_1, "field 'mIvQrcode1' and method 'onViewClicked'");
    target.mIvQrcode1 = Utils.castView(view, R.id.iv_qrcode_1, "field 'mIvQrcode1'", ImageView.class);
    ivQrcode1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole store mobile row is the click target, not mTvStoreMobile inside it, which was
    // bound above without a listener.
    view = Utils.findRequiredView(source, R.id.ll_store_mobile, "field 'mLlStoreMobile' and method 'onViewClicked'");
    target.mLlStoreMobile = Utils.castView(view, R.id.ll_store_mobile, "field 'mLlStoreMobile'", LinearLayout.class);
    llStoreMobileView = view;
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
    // Read into a local before the field is cleared so the rest of the method can still reach the
    // activity.
    OrderDetailActivity target = this.target;
    // A second call finds null here and throws, instead of failing later on the already cleared
    // View copies.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so the views can be
    // collected even if the activity object lives on. Any use of these fields after unbind gives a
    // NullPointerException.
    target.mRlBack = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvActionMore = null;
    target.mTvAdditional = null;
    target.mTvConsume = null;
    target.mTvService = null;
    target.mTvDelete = null;
    target.mTvAgain = null;
    target.mTvPay = null;
    target.tv_comment = null;
    target.tv_complain = null;
    target.mTvCancel = null;
    target.mTvApplyMoney = null;
    target.tv_reminder = null;
    target.mTvProductName = null;
    target.mTvProductTime = null;
    target.mIvProductPhoto = null;
    target.mTvProductPrice = null;
    target.mTvOrderState = null;
    target.mIvOrderState = null;
    target.mTvOrderNumber = null;
    target.mTvProductNumber = null;
    target.mTvOrderPrice = null;
    target.mTvMaxPrice = null;
    target.mTvCouponPrice = null;
    target.mTvAdditionalFee = null;
    target.mTvTaxi = null;
    target.mTvOrderPayTime = null;
    target.mTvPriceHint = null;
    target.mTvUserNickName = null;
    target.mTvOrderUserPhone = null;
    target.mTvOrderDealNumber = null;
    target.mTvStoreMobile = null;
    target.mTvStoreName = null;
    target.mTvStoreAddress = null;
    target.mTvRefundPrice = null;
    target.mTvRefundTime = null;
    target.mTvRefundNum = null;
    target.mTvRefundOperaTime = null;
    target.mTvNickname = null;
    target.mIvQrcode = null;
    target.mIvCouponQrcode = null;
    target.mIvAvatar = null;
    target.mRvPlan = null;
    target.mRlQrcode = null;
    target.mLlBottom = null;
    target.mRlMore = null;
    target.mLlTechInfo = null;
    target.mViewTech = null;
    target.mLlOrderPrice = null;
    target.mLlCouponPrice = null;
    target.mLlUserSubInfo = null;
    target.mLlAdditional = null;
    target.mLlRefundStep = null;
    target.mLlRefundTime = null;
    target.mLlOrderInfo = null;
    target.mLlStoreInfo = null;
    target.mLlRefundInfo = null;
    target.mLlPlan = null;
    target.ll_product_qrcode = null;
    target.mLlQrcode = null;
    target.mLlAddress = null;
    target.mLlTaxi = null;
    target.mLoadLayout = null;
    target.mIvStep1 = null;
    target.mIvStep2 = null;
    target.mIvStep3 = null;
    target.mIvMore = null;
    target.mIvQrcode1 = null;
    target.mLlStoreMobile = null;

    // Removing each listener breaks the link from the view to the activity held by the anonymous
    // listener. Nulling the saved copy then releases the view from this binding as well.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivActionMoreView.setOnClickListener(null);
    ivActionMoreView = null;
    tvAdditionalView.setOnClickListener(null);
    tvAdditionalView = null;
    tvConsumeView.setOnClickListener(null);
    tvConsumeView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvComplainView.setOnClickListener(null);
    tvComplainView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvApplyMoneyView.setOnClickListener(null);
    tvApplyMoneyView = null;
    tvReminderView.setOnClickListener(null);
    tvReminderView = null;
    ivQrcodeView.setOnClickListener(null);
    ivQrcodeView = null;
    ivCouponQrcodeView.setOnClickListener(null);
    ivCouponQrcodeView = null;
    ivQrcode1View.setOnClickListener(null);
    ivQrcode1View = null;
    llStoreMobileView.setOnClickListener(null);
    llStoreMobileView = null;
  }
}
