/*
 * Shows one order's details and the actions allowed on it, for either a service order (tab 1) or a
 * coupon order (any other tab). initData asks the presenter for the matching detail endpoint, and
 * the presenter calls back showResult. showResult stores the reply in mResult and fills the screen
 * through setOrderInfo, setOrderDetail, setStoreInfo and setTechnicianInfo, so click handlers and
 * the popup read mResult and expect a load to have finished first. Confirmed actions go to the
 * presenter, and its show*Result callbacks reload the order and post an OrderChangeEvent, which
 * this activity also receives. A CountDownTimer shows the refund window for paid orders and is
 * cancelled in onDestroy.
 */
package com.daltanor.appointment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.OrderPlanAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.AdditionalFeeDialog;
import com.daltanor.appointment.dialog.CallPhoneDialog;
import com.daltanor.appointment.dialog.CenterHintDialog;
import com.daltanor.appointment.dialog.OrderQrcodeDialog;
import com.daltanor.appointment.event.OrderChangeEvent;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.AdditionalFeeBean;
import com.daltanor.appointment.model.OrderBean;
import com.daltanor.appointment.model.OrderCommentBean;
import com.daltanor.appointment.model.OrderDetailBean;
import com.daltanor.appointment.model.OrderDetailMoreBean;
import com.daltanor.appointment.model.OrderListBean;
import com.daltanor.appointment.model.StoreBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.presenter.OrderDetailPresenter;
import com.daltanor.appointment.utils.DateUtil;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.view.OrderDetailView;
import com.daltanor.appointment.wight.RoundImageView;
import com.daltanor.appointment.wight.RoundView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends MvpBaseActivity<OrderDetailView, OrderDetailPresenter> implements OrderDetailView {

    /**
     * Passes the order id and the tab as the "order_id" and "order_tab" extras; tab 1 selects the
     * service-order endpoint and layout, and every other value selects the coupon variant.
     */
    public static void startActivity(Context context, String id, int tab) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", id);
        intent.putExtra("order_tab", tab);
        context.startActivity(intent);
    }

    /**
     * Supplies the presenter that the MVP base class binds to this view.
     */
    @Override
    @NonNull
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_action_more)
    ImageView mIvActionMore;

    @BindView(R.id.tv_additional)
    TextView mTvAdditional;
    @BindView(R.id.tv_consume)
    TextView mTvConsume;
    @BindView(R.id.tv_service)
    TextView mTvService;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_again)
    TextView mTvAgain;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_complain)
    TextView tv_complain;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_apply_money)
    TextView mTvApplyMoney;
    @BindView(R.id.tv_reminder)
    TextView tv_reminder;

    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_product_time)
    TextView mTvProductTime;
    @BindView(R.id.iv_product_photo)
    RoundImageView mIvProductPhoto;
    @BindView(R.id.tv_product_price)
    TextView mTvProductPrice;
    @BindView(R.id.tv_order_state)
    TextView mTvOrderState;
    @BindView(R.id.iv_order_state)
    ImageView mIvOrderState;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_product_number)
    TextView mTvProductNumber;
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(R.id.tv_max_price)
    TextView mTvMaxPrice;
    @BindView(R.id.tv_coupon_price)
    TextView mTvCouponPrice;
    @BindView(R.id.tv_additional_fee)
    TextView mTvAdditionalFee;
    @BindView(R.id.tv_taxi)
    TextView mTvTaxi;
    @BindView(R.id.tv_order_pay_time)
    TextView mTvOrderPayTime;
    @BindView(R.id.tv_price_hint)
    TextView mTvPriceHint;
    @BindView(R.id.tv_user_nickname)
    TextView mTvUserNickName;
    @BindView(R.id.tv_order_user_phont)
    TextView mTvOrderUserPhone;
    @BindView(R.id.tv_order_deal_number)
    TextView mTvOrderDealNumber;
    @BindView(R.id.tv_store_mobile)
    TextView mTvStoreMobile;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_store_address)
    TextView mTvStoreAddress;
    @BindView(R.id.tv_refund_price)
    TextView mTvRefundPrice;
    @BindView(R.id.tv_refund_time)
    TextView mTvRefundTime;
    @BindView(R.id.tv_refund_num)
    TextView mTvRefundNum;
    @BindView(R.id.tv_refund_opera_time)
    TextView mTvRefundOperaTime;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.iv_coupon_qrcode)
    ImageView mIvCouponQrcode;

    @BindView(R.id.iv_avatar)
    RoundView mIvAvatar;

    @BindView(R.id.rv_plan)
    RecyclerView mRvPlan;

    @BindView(R.id.rl_qrcode)
    RelativeLayout mRlQrcode;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;
    @BindView(R.id.ll_tech_info)
    LinearLayout mLlTechInfo;
    @BindView(R.id.view_tech)
    View mViewTech;
    @BindView(R.id.ll_order_price)
    LinearLayout mLlOrderPrice;
    @BindView(R.id.ll_coupon_price)
    LinearLayout mLlCouponPrice;
    @BindView(R.id.ll_user_sub_info)
    LinearLayout mLlUserSubInfo;
    @BindView(R.id.ll_additional)
    LinearLayout mLlAdditional;

    @BindView(R.id.ll_refund_step)
    LinearLayout mLlRefundStep;
    @BindView(R.id.ll_refund_time)
    LinearLayout mLlRefundTime;
    @BindView(R.id.ll_order_info)
    LinearLayout mLlOrderInfo;
    @BindView(R.id.ll_store_info)
    LinearLayout mLlStoreInfo;
    @BindView(R.id.ll_refund_info)
    LinearLayout mLlRefundInfo;
    @BindView(R.id.ll_plan)
    LinearLayout mLlPlan;

    @BindView(R.id.ll_product_qrcode)
    LinearLayout ll_product_qrcode;
    @BindView(R.id.ll_qrcode)
    LinearLayout mLlQrcode;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.ll_taxi)
    LinearLayout mLlTaxi;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.iv_step1)
    ImageView mIvStep1;
    @BindView(R.id.iv_step2)
    ImageView mIvStep2;
    @BindView(R.id.iv_step3)
    ImageView mIvStep3;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.iv_qrcode_1)
    ImageView mIvQrcode1;
    @BindView(R.id.ll_store_mobile)
    LinearLayout mLlStoreMobile;

    /**
     * Read from the "order_tab" extra with a default of 1, so an intent without the extra is
     * treated as a service order.
     */
    private int mOrderTab;
    /**
     * Kept as a field so the dialog's own confirm listener can close it once a valid fee has been
     * sent.
     */
    private AdditionalFeeDialog mAdditionalFeeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Registers with EventBus here, paired with the unregister in onDestroy; the extras are read
     * before initView so both fields are set before any request can be made.
     */
    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("订单详情");
        mOrderId = getIntent().getStringExtra("order_id");
        mOrderTab = getIntent().getIntExtra("order_tab", 1);
        initView();

    }

    /**
     * Swaps in the id and tab of the newer intent and reloads, so the screen shows the new order
     * without being recreated.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mOrderId = intent.getStringExtra("order_id");
        mOrderTab = intent.getIntExtra("order_tab", 1);
        initData();
    }

    /**
     * Nested scrolling is turned off so the plan list does not handle nested scrolls itself.
     */
    private void initView() {
        mRvPlan.setLayoutManager(new LinearLayoutManager(this));
        mPlanAdapter = new OrderPlanAdapter(R.layout.item_order_plan);
        mRvPlan.setAdapter(mPlanAdapter);
        mRvPlan.setNestedScrollingEnabled(false);
    }

    /**
     * Reloads on every resume, so coming back from payment, refund or comment screens shows the
     * current order status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Cancels the refund countdown so its callbacks stop updating views after destruction, and
     * unregisters from EventBus to match init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        ImmersionBar.with(this).destroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Puts the loading layout into status 4 before the first request; showResult later switches it
     * to 0 on data or 1 when the result is null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadLayout.setStatus(4);
        initData();

    }

    /**
     * Kept as a string for the detail and payment calls, and converted with DensityUtil.parseInt
     * for the delete, cancel, consume and refund requests.
     */
    private String mOrderId;

    /**
     * Chooses the endpoint by tab: 1 loads a service order, any other value loads a coupon order.
     * Both report back through showResult.
     */
    private void initData() {
        if (mOrderTab == 1) {
            presenter.getOrderDetail(this, mOrderId);
        } else {
            presenter.getCouponOrderDetail(this, mOrderId);
        }
    }

    /**
     * Several branches (tv_again, tv_comment, tv_apply_money) read mResult, its order and its
     * technician without null checks, so they expect a loaded result; the visibility rules in
     * setOrderInfo only show those buttons once an order is on screen.
     */
    @OnClick({R.id.rl_back, R.id.iv_action_more, R.id.iv_qrcode, R.id.iv_qrcode_1, R.id.tv_apply_money, R.id.tv_cancel, R.id.tv_service, R.id.tv_delete, R.id.tv_consume, R.id.tv_additional, R.id.tv_comment, R.id.tv_complain, R.id.tv_again, R.id.tv_pay, R.id.tv_reminder, R.id.iv_coupon_qrcode, R.id.ll_store_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The store phone row and the service button share one branch; both call the store
            // telephone and do nothing until a result with a store has arrived.
            case R.id.ll_store_mobile:
            case R.id.tv_service:
                if (mResult != null && mResult.store != null) {
                    showCallDialog(mResult.store.telephone);
                }
                break;

            case R.id.tv_reminder:
                if (mResult != null && mResult.store != null) {
                    showCallDialog(mResult.store.telephone);
                }
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_action_more:
                showPopup(mIvActionMore);
                break;
            case R.id.tv_again:
                // 再来一单
                if (mResult.orderType == 2) {
                    ConfirmProductOrderActivity.startActivity(this, mResult.order.storeTechnicianProductId, mResult.technician.id);
                }
                break;
            case R.id.tv_complain:
                // 投诉
                String service = SPUtil.getString(UiUtil.getContext(), "complain_key");
                if (!TextUtils.isEmpty(service)) {
                    showCallDialog(service);
                }
                break;
            case R.id.tv_comment:
                // 评价
                OrderListBean bean = new OrderListBean();
                bean.avatar = mResult.technician.avatar;
                bean.storeTechnicianId = mResult.technician.id;
                bean.storeTechnicianName = mResult.technician.nickname;
                bean.storeProductName = mResult.orderDetail.storeProductName;
                bean.id = mResult.orderId;
                bean.isComment = mResult.order.isComment;
                CommentOrderActivity.startActivity(this, bean);
                break;
            case R.id.tv_additional:
                //加钟
                showAdditionalDialog();
                break;
            case R.id.tv_consume:
                // The first argument of showCancelDialog picks the request: 1 delete, 2 cancel, 3
                // consume, 4 refund.
                showCancelDialog(3, DensityUtil.parseInt(mOrderId), "确定服务完成吗？", "订单服务完成后将不能恢复哦！");
                break;
            case R.id.iv_qrcode:
                // iv_qrcode opens the code with codeType 1, while iv_qrcode_1 and the coupon code
                // view both use codeType 2.
                jumpQrCode(1);
                break;
            case R.id.iv_qrcode_1:
                jumpQrCode(2);
                break;
            case R.id.iv_coupon_qrcode:
                jumpQrCode(2);
                break;
            case R.id.tv_pay:
                // Payment for the order itself uses mode 2; the add-on fee payment in
                // showAdditionalFeeResult uses mode 6.
                PayActivity.startActivity(this, mOrderId, 2);
                break;
            case R.id.tv_apply_money:
                // Status 2 sends a refund request directly after confirmation, status 5 opens the
                // refund form with the whole result, and any other status does nothing.
                if (mResult.order.orderStatus == 2) {
                    showCancelDialog(4, DensityUtil.parseInt(mOrderId), "确定申请退款吗？", "订单申请退款后将不能恢复哦！");
                } else if (mResult.order.orderStatus == 5) {
                    OrderRefundActivity.startActivity(this, mResult);
                }
                break;
            case R.id.tv_cancel:
                showCancelDialog(2, DensityUtil.parseInt(mOrderId), "确定取消订单吗？", "订单取消后将不能恢复，如有需要必须重新下单哦！");
                break;
            case R.id.tv_delete:
                showCancelDialog(1, DensityUtil.parseInt(mOrderId), "确定删除订单吗？", "订单删除后将会在您的订单列表消失并且不能恢复哦！");
                break;
        }
    }

    /**
     * Opens the enlarged code only when it can be used: status 2 or 5 for service orders, status 1
     * for coupons. These are the same statuses in which showResult loads the code with plain
     * loadImg. The codeType is added with "&", as an extra query parameter; for example, codeType
     * 1 appends "&codeType=1" to orderQrCode.
     */
    private void jumpQrCode(int codeType) {
        if (mResult != null) {
            if (mOrderTab == 1) {
                if (mResult.order.orderStatus == 2 || mResult.order.orderStatus == 5) {
                    String newUrl = mResult.orderQrCode + "&codeType=" + codeType;
                    new OrderQrcodeDialog(this, newUrl).builder();
                }
            } else {
                if (mResult.order.orderStatus == 1) {
                    String newUrl = mResult.orderQrCode + "&codeType=" + codeType;
                    new OrderQrcodeDialog(this, newUrl).builder();
                }
            }
        }
    }

    /**
     * Hands the number to the call dialog; what happens after that is up to CallPhoneDialog.
     */
    private void showCallDialog(String service) {
        new CallPhoneDialog(this, service).builder().show();
    }

    /**
     * Shows a confirmation dialog, and only onConfirm sends a request. A type outside 1 to 4
     * closes with no request, and each presenter reply comes back through the matching show*Result
     * method.
     */
    private void showCancelDialog(final int type, final int id, String title, String content) {
        CenterHintDialog hintDialog = new CenterHintDialog(this, title, content);
        hintDialog.setDialogClickListener(new CenterHintDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                if (type == 1) {
                    presenter.deleteOrder(OrderDetailActivity.this, id);
                } else if (type == 2) {
                    presenter.cancelOrder(OrderDetailActivity.this, id);
                } else if (type == 3) {
                    presenter.consumeOrder(OrderDetailActivity.this, id);
                } else if (type == 4) {
                    presenter.refundOrder(OrderDetailActivity.this, id);
                }
            }
        });
        hintDialog.builder();
    }

    /**
     * Holds the rows of orderLog; its data is replaced on each setOrderInfo call.
     */
    private OrderPlanAdapter mPlanAdapter;
    /**
     * Set by every showResult, including to null, and read by the click handlers, the popup and
     * setOrderInfo.
     */
    private OrderDetailBean mResult;
    /**
     * Only one countdown runs at a time because setOrderInfo cancels the old one before creating a
     * new one for a status-2 order.
     */
    CountDownTimer timer;

    @Override
    public void showResult(ResultBean<OrderDetailBean> detailBeanResultBean) {
        // mResult is assigned before the section setters run, because setOrderInfo reads
        // mResult.orderComment and mResult.orderLog instead of taking them as parameters.
        mResult = detailBeanResultBean.result;
        if (mResult != null) {
            mLoadLayout.setStatus(0);
            if (mResult.order != null) {
                setOrderInfo(mResult.order);
            }
            if (mResult.orderDetail != null) {
                setOrderDetail(mResult.orderDetail);
            }
            if (mResult.store != null) {
                setStoreInfo(mResult.store);
            }
            // Service orders show the technician and user sub-info blocks and hide mViewTech,
            // while coupon orders do the reverse.
            if (mOrderTab == 1) {
                mLlTechInfo.setVisibility(View.VISIBLE);
                mLlUserSubInfo.setVisibility(View.VISIBLE);
                mViewTech.setVisibility(View.GONE);
            } else {
                mLlTechInfo.setVisibility(View.GONE);
                mViewTech.setVisibility(View.VISIBLE);
                mLlUserSubInfo.setVisibility(View.GONE);
            }
            if (mResult.technician != null) {
                setTechnicianInfo(mResult.technician);
            }
            // The code images always read mResult.order, unlike the null-checked sections above.
            // Statuses where the code can be used get plain loadImg, and all others get
            // loadImgTrans with 15 and 1. For example, a service order in status 7 gets
            // loadImgTrans for both images.
            if (mOrderTab == 1) {
                ll_product_qrcode.setVisibility(View.VISIBLE);
                mIvCouponQrcode.setVisibility(View.GONE);
                if (mResult.order.orderStatus != 2 && mResult.order.orderStatus != 5) {
                    GlideUtil.loadImgTrans(this, mResult.orderQrCode + "&codeType=" + 1, mIvQrcode, 15, 1);
                    GlideUtil.loadImgTrans(this, mResult.orderQrCode + "&codeType=" + 2, mIvQrcode1, 15, 1);
                } else {
                    GlideUtil.loadImg(this, mResult.orderQrCode + "&codeType=" + 1, mIvQrcode);
                    GlideUtil.loadImg(this, mResult.orderQrCode + "&codeType=" + 2, mIvQrcode1);
                }
            } else {
                ll_product_qrcode.setVisibility(View.VISIBLE);
                mIvCouponQrcode.setVisibility(View.GONE);
                if (mResult.order.orderStatus == 1) {
                    GlideUtil.loadImg(this, mResult.orderQrCode + "&codeType=" + 1, mIvQrcode);
                    GlideUtil.loadImg(this, mResult.orderQrCode + "&codeType=" + 2, mIvQrcode1);
                } else {
                    GlideUtil.loadImgTrans(this, mResult.orderQrCode + "&codeType=" + 1, mIvQrcode, 15, 1);
                    GlideUtil.loadImgTrans(this, mResult.orderQrCode + "&codeType=" + 2, mIvQrcode1, 15, 1);
                }
            }
        } else {
            mLoadLayout.setStatus(1);
        }
    }

    /**
     * Loads the avatar into the round view and writes the nickname through String.valueOf.
     */
    private void setTechnicianInfo(TechnicianBean technician) {
        GlideUtil.loadImg(this, technician.avatar, mIvAvatar);
        mTvNickname.setText(String.valueOf(technician.nickname));
    }

    private void setStoreInfo(StoreBean store) {
        mTvStoreName.setText(store.name);
        mTvStoreMobile.setText(store.telephone);
        mTvStoreAddress.setText(store.address);

    }

    /**
     * Service orders show the duration in minutes, so 60 becomes "时长：60分钟". Coupon orders show the
     * offset amount instead and also fill the coupon price row with it.
     */
    private void setOrderDetail(OrderDetailMoreBean orderDetail) {
        GlideUtil.loadImg(this, orderDetail.storeProductPhoto, mIvProductPhoto);
        mTvProductName.setText(orderDetail.storeProductName);
        if (mOrderTab == 1) {
            mTvProductTime.setText("时长：" + orderDetail.storeProductServiceTime + "分钟");
        } else {
            mTvProductTime.setText("优惠金额：￥" + orderDetail.storeProductOffsetPrice);
            mTvCouponPrice.setText("￥" + orderDetail.storeProductOffsetPrice);
        }
        mTvProductPrice.setText("￥" + DensityUtil.doubleToString(orderDetail.storeProductPrice));
    }

    /**
     * Fills the texts first, then applies the per-status visibility rules, the plan list, the
     * status icon, the refund steps and the price label, in that order.
     */
    private void setOrderInfo(OrderBean order) {
        mTvOrderState.setText((mOrderTab == 1 ? "订单" : "优惠券") + order.orderStatusDescription);

        mTvOrderNumber.setText("订单编号：" + order.orderCode);
        mTvProductNumber.setText("x" + order.serviceCopy);
        // Shows receivedAmount when imprestIsPay is true and orderAmount otherwise.
        if (order.imprestIsPay){
            mTvOrderPrice.setText("￥" + DensityUtil.doubleToString(order.receivedAmount));
        }else {
            mTvOrderPrice.setText("￥" + DensityUtil.doubleToString(order.orderAmount));
        }

        // Shows the unit fee times the copies; for example, 120 × 2 gives "￥" plus
        // doubleToString(240.0).
        mTvMaxPrice.setText("￥" + DensityUtil.doubleToString(order.serviceFee * order.serviceCopy));
        // serviceMode 1 shows the address row and any other mode shows the taxi fee, but for
        // service orders the status rule further down sets mLlAddress again.
        if (order.serviceMode == 1) {
            mLlAddress.setVisibility(View.VISIBLE);
            mLlTaxi.setVisibility(View.GONE);
        } else {
            mLlAddress.setVisibility(View.GONE);
            mLlTaxi.setVisibility(View.VISIBLE);
            mTvTaxi.setText("￥" + DensityUtil.doubleToString(order.taxiFee));
        }
        mTvUserNickName.setText(order.contactName);
        // Puts the date formatted as yyyy-MM-dd before the separate serviceTime string.
        mTvOrderPayTime.setText(DateUtil.parseData(order.serviceDate, "yyyy-MM-dd") + " " + order.serviceTime);
        mTvOrderUserPhone.setText(order.contactNumber);
        mTvOrderDealNumber.setText(TextUtils.isEmpty(order.requirement) ? "无" : order.requirement);
        // The add-on fee row only appears for a positive fee; zero or negative hides it.
        if (order.additionalFee > 0) {
            mLlAdditional.setVisibility(View.VISIBLE);
            mTvAdditionalFee.setText("￥" + DensityUtil.doubleToString(order.additionalFee));
        } else {
            mLlAdditional.setVisibility(View.GONE);
        }
        // Service order buttons by status: 1 pay and cancel; 2 refund, refund countdown (mode 2
        // only), complain and reminder; 5 consume, reminder, more menu and add-on; 7 more menu,
        // add-on and complain; 8 service and complain; 9 delete and complain; 10 delete. Reorder
        // appears in 8, 9 and 10 for orderType 2. For example, status 5 shows consume, reminder,
        // the more icon, add-on and the QR block.
        if (mOrderTab == 1) {
            setVisibility(mLlOrderPrice, true);
            setVisibility(mLlCouponPrice, false);
            setVisibility(mTvPay, order.orderStatus == 1);
            setVisibility(mTvConsume, order.orderStatus == 5);
            setVisibility(mTvApplyMoney, order.orderStatus == 2);
            setVisibility(mLlRefundTime, order.serviceMode == 2 && order.orderStatus == 2);
            setVisibility(mTvCancel, order.orderStatus == 1);
            setVisibility(mTvService, order.orderStatus == 8);
            setVisibility(mTvAgain, order.orderType == 2 && (order.orderStatus == 8 || order.orderStatus == 9 || order.orderStatus == 10));
            setVisibility(mTvDelete, order.orderStatus == 9 || order.orderStatus == 10);
            setVisibility(mLlRefundInfo, false);
            setVisibility(mLlRefundStep, order.orderRefundStep > 0);
            setVisibility(mLlOrderInfo, true);
            setVisibility(mLlStoreInfo, true);
            setVisibility(mRlQrcode, order.orderStatus != 8 && order.orderStatus != 9);
            setVisibility(mLlAddress, order.orderStatus != 8 && order.orderStatus != 9);
            setVisibility(tv_complain, order.orderStatus == 2 || order.orderStatus == 7 || order.orderStatus == 8 || order.orderStatus == 9);
            setVisibility(tv_reminder, order.orderStatus == 2 || order.orderStatus == 5);
            setVisibility(mIvActionMore, order.orderStatus == 5 || order.orderStatus == 7);
            setVisibility(mTvAdditional, order.orderStatus == 5 || order.orderStatus == 7);
            mTvService.setText("联系客服");

            //评价记录
            OrderCommentBean orderComment = mResult.orderComment;
            // The comment button only exists for status 7. Without a comment, or with no comment
            // record, it reads "评价". With a comment record, it is hidden when commentResult is 1
            // or when the comment was already adjusted, and otherwise it reads "修改评价".
            if (order.orderStatus == 7) {
                if (order.isComment) {
                    if (orderComment != null) {
                        if (orderComment.commentResult == 1) {
                            tv_comment.setVisibility(View.GONE);
                        } else {
                            if (orderComment.isAdjusted) {
                                tv_comment.setVisibility(View.GONE);
                            } else {
                                tv_comment.setVisibility(View.VISIBLE);
                                tv_comment.setText("修改评价");
                            }
                        }
                    } else {
                        tv_comment.setVisibility(View.VISIBLE);
                        tv_comment.setText("评价");
                    }
                } else {
                    tv_comment.setVisibility(View.VISIBLE);
                    tv_comment.setText("评价");
                }
            } else {
                tv_comment.setVisibility(View.GONE);
            }

            if (order.orderStatus == 2) {
                // The previous countdown is cancelled first so two timers never write to the same
                // text view.
                if (timer != null) {
                    timer.cancel();
                }
                long nowTime = System.currentTimeMillis();
                // refund window ends ten minutes after payment
                long fifteenTime = DateUtil.parseToLoong(order.payTime) + 10 * 60 * 1000;

                long calcTime = fifteenTime - nowTime;

                // Example: paid at 12:00:00 and viewed at 12:07:30 gives calcTime 150000 ms, so
                // the timer counts from 02:30 each second. With one second or less left, the row
                // is hidden at once and no timer starts.
                if (calcTime <= 1000) {
                    mLlRefundTime.setVisibility(View.GONE);
                } else {
                    timer = new CountDownTimer(calcTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            mTvRefundOperaTime.setText(DateUtil.getDateMilli(millisUntilFinished, "mm:ss"));
                        }

                        @Override
                        public void onFinish() {
                            // Hides the row when the countdown ends, even if it was already hidden
                            // because serviceMode is not 2.
                            mLlRefundTime.setVisibility(View.GONE);
                        }
                    };
                    timer.start();
                }
            }


        } else {
            // Coupon orders get a fixed layout: only the service button, relabelled to contact the
            // merchant, plus the order, store and coupon-price sections.
            setVisibility(mTvPay, false);
            setVisibility(mTvConsume, false);
            setVisibility(mTvApplyMoney, false);
            setVisibility(mTvCancel, false);
            setVisibility(mTvService, true);
            setVisibility(mTvAgain, false);
            setVisibility(mTvDelete, false);
            mTvService.setText("联系商家");
            setVisibility(mLlRefundInfo, false);
            setVisibility(mLlRefundStep, false);
            setVisibility(mLlOrderInfo, true);
            setVisibility(mLlStoreInfo, true);
            setVisibility(tv_comment, false);
            setVisibility(tv_complain, false);
            setVisibility(tv_reminder, false);
            setVisibility(mIvActionMore, false);
            setVisibility(mTvAdditional, false);
            setVisibility(mLlOrderPrice, false);
            setVisibility(mLlCouponPrice, true);
        }
        // The plan section only shows for a non-empty orderLog, and the adapter receives the list
        // even when it is null.
        setVisibility(mLlPlan, mResult.orderLog != null && mResult.orderLog.size() > 0);
        mPlanAdapter.setNewData(mResult.orderLog);
        // Service statuses 10, 7, 8 and 9 have their own icons and every other status gets the
        // in-progress icon. Coupon orders only set an icon for statuses 1, 3 and 4, so any other
        // coupon status keeps the layout's icon.
        if (mOrderTab == 1) {
            if (order.orderStatus == 10) {
                mIvOrderState.setImageResource(R.mipmap.ic_order_cancel);
            } else if (order.orderStatus == 7) {
                mIvOrderState.setImageResource(R.mipmap.ic_order_over);
            } else if (order.orderStatus == 8) {
                mIvOrderState.setImageResource(R.mipmap.ic_order_refunding);
            } else if (order.orderStatus == 9) {
                mIvOrderState.setImageResource(R.mipmap.ic_order_refunded);
            } else {
                mIvOrderState.setImageResource(R.mipmap.ic_order_conduct);
            }
        } else {
            if (order.orderStatus == 1) {
                mIvOrderState.setImageResource(R.mipmap.ic_order_coupon_state1);
            } else if (order.orderStatus == 3) {
                mIvOrderState.setImageResource(R.mipmap.ic_order_coupon_state3);
            } else if (order.orderStatus == 4) {
                mIvOrderState.setImageResource(R.mipmap.ic_order_coupon_state4);
            }
        }

        // Each step above 1 marks one more icon as done. For example, step 3 marks iv_step1 and
        // iv_step2, and step 4 marks all three. Step 1 only fills the refund texts.
        if (order.orderRefundStep > 0) {
            mTvRefundPrice.setText("￥" + order.refundAmount);
            mTvRefundTime.setText(DateUtil.parseData(order.refundTime, "yyyy-MM-dd HH:mm:ss"));
            mTvRefundNum.setText(order.orderRefundDescription);
            if (order.orderRefundStep > 1) {
                mIvStep1.setImageResource(R.mipmap.ic_refund_commit);
                if (order.orderRefundStep > 2) {
                    mIvStep2.setImageResource(R.mipmap.ic_refund_commit);
                    if (order.orderRefundStep > 3) {
                        mIvStep3.setImageResource(R.mipmap.ic_refund_commit);
                    }
                }
            }
        }
        // "应付金额" only labels an unpaid service order (status 1); every other case reads "实付金额".
        if (mOrderTab == 1 && order.orderStatus == 1) {
            mTvPriceHint.setText("应付金额");
        } else {
            mTvPriceHint.setText("实付金额");
        }

    }


    /**
     * A new dialog is built on each click. An empty or non-positive amount shows a toast and
     * leaves the dialog open. A valid amount sends the raw input string and closes the dialog, and
     * payment then opens from showAdditionalFeeResult.
     */
    private void showAdditionalDialog() {
        mAdditionalFeeDialog = new AdditionalFeeDialog(OrderDetailActivity.this);
        mAdditionalFeeDialog.setDialogClickListener(new AdditionalFeeDialog.DialogClickListener() {
            @Override
            public void onConfirm(String additionalFee) {
                double price = DensityUtil.parseDouble(additionalFee);
                if (TextUtils.isEmpty(additionalFee) || price <= 0) {
                    getShortToastByString("请输入正确的金额");
                    return;
                }
                presenter.setAdditionalFee(OrderDetailActivity.this, mResult.orderId, additionalFee);
                mAdditionalFeeDialog.cancle();
            }
        });
        mAdditionalFeeDialog.builder().show();
    }

    /**
     * Builds the more-actions menu whose two labels and actions depend on status 5 or 7, the only
     * statuses in which the more icon is visible. The content is measured before showing so its
     * size can go into the offset.
     */
    private void showPopup(View anchor) {
        // Stops the popup from being shown while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        //设置contentView
        View contentView = ((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_order_additional, null, false);
        final PopupWindow popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        contentView.measure(UiUtil.makeDropDownMeasureSpec(popup.getWidth()),
                UiUtil.makeDropDownMeasureSpec(popup.getHeight()));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap runs the action for the current status and then dismisses the popup.
                // Status 5 means refund form or complaint call, and status 7 means delete
                // confirmation or a reorder for orderType 2.
                switch (v.getId()) {
                    case R.id.tv_text1:
                        if (mResult.order.orderStatus == 5) {
                            OrderRefundActivity.startActivity(OrderDetailActivity.this, mResult);
                        } else if (mResult.order.orderStatus == 7) {
                            showCancelDialog(1, DensityUtil.parseInt(mOrderId), "确定删除订单吗？", "订单删除后将会在您的订单列表消失并且不能恢复哦！");
                        }
                        break;
                    case R.id.tv_text2:
                        if (mResult.order.orderStatus == 5) {
                            String service = SPUtil.getString(UiUtil.getContext(), "complain_key");
                            if (!TextUtils.isEmpty(service)) {
                                showCallDialog(service);
                            }
                        } else if (mResult.order.orderStatus == 7 && mResult.orderType == 2) {
                            // 再来一单
                            ConfirmProductOrderActivity.startActivity(OrderDetailActivity.this, mResult.order.storeTechnicianProductId, mResult.technician.id);
                        }
                        break;
                }
                popup.dismiss();
            }
        };
        TextView tv_text1 = contentView.findViewById(R.id.tv_text1);
        TextView tv_text2 = contentView.findViewById(R.id.tv_text2);

        tv_text1.setOnClickListener(listener);
        tv_text2.setOnClickListener(listener);

        if (mResult.order.orderStatus == 5) {
            tv_text1.setText("申请退款");
            tv_text2.setText("投诉");
        } else if (mResult.order.orderStatus == 7) {
            tv_text1.setText("删除订单");
            tv_text2.setText("再来一单");
        }


        // x is the anchor width minus two thirds of the popup width, with integer division first:
        // 100 / 3 × 2 = 66. y is minus the popup and anchor heights together, which moves the
        // dropdown from below the anchor to above it.
        PopupWindowCompat.showAsDropDown(popup, anchor, anchor.getWidth() - popup.getContentView().getMeasuredWidth() / 3 * 2, -(popup.getContentView().getMeasuredHeight() + anchor.getHeight()), Gravity.START);
    }

    /**
     * Uses GONE rather than INVISIBLE so hidden rows and buttons take no space in the layout.
     */
    private void setVisibility(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * On success, reloads the order and posts OrderChangeEvent; because this activity is
     * subscribed, onOrderChange loads once more. On failure, shows the server message.
     */
    @Override
    public void showRefundResult(ResultBean<Boolean> result) {
        if (result.result) {
            getShortToastByString("正在申请退款，请耐心等候");
            initData();
            postEvent();
        } else {
            getShortToastByString(result.message);
        }
    }

    private void postEvent() {
        EventBus.getDefault().post(new OrderChangeEvent());
    }

    /**
     * Same flow as the refund reply: reload and broadcast on success, server message on failure.
     */
    @Override
    public void showConsumeResult(ResultBean<Boolean> result) {
        if (result.result) {
            getShortToastByString("确认消费成功");
            initData();
            postEvent();
        } else {
            getShortToastByString(result.message);
        }
    }

    /**
     * Same reload-and-broadcast flow for a confirmed cancellation.
     */
    @Override
    public void showCancelResult(ResultBean<Boolean> result) {
        if (result.result) {
            getShortToastByString("取消订单成功");
            initData();
            postEvent();
        } else {
            getShortToastByString(result.message);
        }
    }

    /**
     * Closes the screen instead of reloading, then broadcasts so other subscribers can update
     * their order lists.
     */
    @Override
    public void showDeleteResult(ResultBean<Boolean> result) {
        if (result.result) {
            getShortToastByString("删除订单成功");
            finish();
            postEvent();
        } else {
            getShortToastByString(result.message);
        }
    }

    /**
     * A null reply does nothing. Otherwise, payment opens in mode 6 with the entered fee string
     * and the returned bean.
     */
    @Override
    public void showAdditionalFeeResult(AdditionalFeeBean data, String newAdditionalFee) {
        if (data != null) {
            PayActivity.startActivity(this, data.orderId, 6, newAdditionalFee, data);
        }
    }

    /**
     * Runs on the main thread because initData leads to view updates. It also receives the events
     * this activity posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderChange(OrderChangeEvent changeEvent) {
        initData();
    }
}
