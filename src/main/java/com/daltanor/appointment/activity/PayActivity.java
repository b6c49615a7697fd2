/*
 * Takes payment for one order through WeChat or Alipay and sends the user on to the right screen
 * once it succeeds. The launching screen passes an order id and a type (1, 2, 6 or another value).
 * Types 1 and 6 take their price from the intent, and other types get it from the order detail
 * that the presenter fetches. Tapping pay leads to a pay id, then to channel parameters from the
 * presenter, and then to the matching SDK. The chosen channel lives in mPayType, and the static
 * App.mWxType records which kind of payment is under way so that the Alipay result handler can
 * pick where to go.
 */
package com.daltanor.appointment.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.daltanor.appointment.App;
import com.daltanor.appointment.R;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.MemberPayDialog;
import com.daltanor.appointment.event.AdditionalPaySuccessEvent;
import com.daltanor.appointment.event.CouponSuccessEvent;
import com.daltanor.appointment.event.OrderChangeEvent;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.AdditionalFeeBean;
import com.daltanor.appointment.model.OrderBean;
import com.daltanor.appointment.model.OrderDetailBean;
import com.daltanor.appointment.model.OrderDetailMoreBean;
import com.daltanor.appointment.model.PayResult;
import com.daltanor.appointment.model.PayWxBean;
import com.daltanor.appointment.presenter.PayPresenter;
import com.daltanor.appointment.utils.DateUtil;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.StackManager;
import com.daltanor.appointment.view.PayView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends MvpBaseActivity<PayView, PayPresenter> implements PayView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.rb_wxpay)
    CheckBox mRbWxpay;
    @BindView(R.id.ll_wxpay)
    LinearLayout mLlWxpay;
    @BindView(R.id.rb_alipay)
    CheckBox mRbAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout mLlAlipay;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.load_layout)
    LoadingLayout mLoadLayout;
    private String mOrderId, mPrice;
    private int mType;//1：vip开通页 2：跳转过来的项目订单 6：附加费

    /**
     * Passes only the order id and type, so the price and product name must come from the order
     * detail that initData fetches.
     */
    public static void startActivity(Context context, String orderId, int type) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    //6附加费支付
    public static void startActivity(Context context, String orderId, int type, String price, AdditionalFeeBean additionalBean) {
        Intent intent = new Intent(context, PayActivity.class);

        intent.putExtra("order_id", orderId);
        intent.putExtra("type", type);
        intent.putExtra("additional_bean", additionalBean);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }

    /**
     * Carries the product name and price in the intent, which initData shows directly for type 1,
     * so no order detail request is needed.
     */
    public static void startActivity(Context context, String orderId, String productName, String price, int type) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("product_name", productName);
        intent.putExtra("price", price);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    protected void init() {
        // Paired with unregister in onDestroy; without it onAdditionalPayChange would never
        // receive events.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();

        mTvTitle.setText("订单支付");
        mOrderId = getIntent().getStringExtra("order_id");
        mType = getIntent().getIntExtra("type", 1);
        mAdditionalBean = (AdditionalFeeBean) getIntent().getSerializableExtra("additional_bean");
        SPUtil.putString(this, "order_id", mOrderId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StackManager.getManagerStack().pushActivity(this);
        initData();
        selectPay(2);
    }

    /*
     * 倒计时
     */
    CountDownTimer timer = new CountDownTimer(15 * 60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mTvTime.setText("支付剩余时间：" + DateUtil.getDateMilli(millisUntilFinished, "mm:ss"));
        }

        @Override
        public void onFinish() {
            mTvTime.setText("该订单已关闭");
            // Once time runs out the pay button is hidden, so no further payment can be started
            // from this screen.
            mTvPay.setVisibility(View.GONE);
        }
    };

    /**
     * Types 1 and 6 already know their price, so they show the content at once (status 0) and
     * start the timer. Type 6 still fetches the order detail, but only for the product name. Every
     * other type sets status 4 and waits for showResult to fill in the price and start the timer.
     * The order link is visible only for type 2.
     */
    private void initData() {
        if (mType == 1) {
            mLoadLayout.setStatus(0);
            mTvOrder.setVisibility(View.GONE);
            timer.start();
            mPrice = getIntent().getStringExtra("price");
            mTvProductName.setText("Vip" + getIntent().getStringExtra("product_name"));
            mTvPrice.setText("￥" + mPrice);
        } else {
            if (mType == 2) {
                mTvOrder.setVisibility(View.VISIBLE);
            } else {
                mTvOrder.setVisibility(View.GONE);
            }
            if (mType == 6) {//附加费
                mLoadLayout.setStatus(0);
                mTvOrder.setVisibility(View.GONE);
                timer.start();
                mPrice = getIntent().getStringExtra("price");
                mTvPrice.setText("￥" + mPrice);
                presenter.getOrderDetail(this, mOrderId);
            } else {
                mLoadLayout.setStatus(4);
                presenter.getOrderDetail(this, mOrderId);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        EventBus.getDefault().unregister(this);
        ImmersionBar.with(this).destroy();
        // Matches pushActivity in onCreate.
        StackManager.getManagerStack().popActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @OnClick({R.id.tv_pay, R.id.rl_back, R.id.ll_wxpay, R.id.ll_alipay, R.id.tv_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                if (mType == 1) {
                    // App.mWxType is static state that mHandler reads later; for type 1 the
                    // handler routes on mType instead.
                    App.mWxType = 9;
                    presenter.getPayId(this, mOrderId, mType, mPrice);
                    return;
                }
                if (mType == 2) {
                    App.mWxType = 3;
                } else if (mType == 6) {
                    App.mWxType = 10;
                } else {
                    App.mWxType = 5;
                }
                pay();
                break;
            case R.id.rl_back:
                if (mType == 6 || mType == 1) {
                    finish();
                } else {
                    showMemberPayDialog();
                }
                break;
            case R.id.ll_wxpay:
                selectPay(1);
                break;
            case R.id.ll_alipay:
                selectPay(2);
                break;
            case R.id.tv_order:
                if (mType == 2) {
                    OrderDetailActivity.startActivity(this, mOrderId, 1);
                } else {
                    OrderDetailActivity.startActivity(this, mOrderId, 2);
                }
                finish();
                break;
        }
    }

    /**
     * Type 6 already holds a pay id in mAdditionalBean, so it requests WeChat or Alipay parameters
     * directly. Other types first request a pay id for orderAmount, and that id comes back in
     * showCreateResult. For those types nothing happens until showResult has set mOrderBean.
     */
    private void pay() {
        if (mType == 6) {//附加费
            if (mPayType == 1) {//微信支付
                presenter.payWx(this, mAdditionalBean.payId);
            } else {//支付宝
                presenter.payAli(this, mAdditionalBean.payId);
            }
        } else {//订单
            if (mOrderBean != null) {
                presenter.getPayId(this, mOrderId, mType, String.valueOf(mOrderBean.orderAmount));
            }
        }
    }

    /**
     * 支付方式
     */
    private int mPayType = 2;

    /**
     * 选择支付方式
     *
     * @param payType 1:微信 2：支付宝
     */
    private void selectPay(int payType) {
        mPayType = payType;
        if (payType == 1) {
            mRbWxpay.setChecked(true);
            mRbAlipay.setChecked(false);
        } else {
            mRbWxpay.setChecked(false);
            mRbAlipay.setChecked(true);
        }
    }

    /**
     * Taken from the order detail response; only its productName is shown.
     */
    private OrderDetailMoreBean mOrderDetail;
    /**
     * Order record from the detail response; pay() waits until it is non-null and uses its
     * orderAmount as the amount to charge.
     */
    private OrderBean mOrderBean;
    /**
     * Set only by launches that pass additional_bean (type 6); it provides payId, orderId and
     * isNewOrder.
     */
    private AdditionalFeeBean mAdditionalBean;//订单详情相关ID

    @Override
    public void showResult(ResultBean<OrderDetailBean> resultBean) {
        OrderDetailBean result = resultBean.result;
        if (result != null) {
            if (mType == 6) {
                mOrderDetail = result.orderDetail;
                if (mOrderDetail != null) {
                    mTvProductName.setText(mOrderDetail.productName);
                }
            } else {
                mLoadLayout.setStatus(0);
                timer.start();
                mOrderDetail = result.orderDetail;
                mOrderBean = result.order;
                if (mOrderDetail != null) {
                    mTvProductName.setText(mOrderDetail.productName);
                }
                mTvPrice.setText("￥" + mOrderBean.orderAmount);
            }
        } else {
            mLoadLayout.setStatus(1);
        }
    }

    @Override
    public void showCreateResult(ResultBean<Boolean> resultBean) {
        if (resultBean.result) {
            String payId = resultBean.relatedId;
            if (mPayType == 1) {//微信支付
                presenter.payWx(this, payId);
            } else {//支付宝
                presenter.payAli(this, payId);
            }
        } else {
            getShortToastByString(resultBean.message);
        }
    }

    /**
     * Order string from the server, written on the main thread in showAliResult and read by
     * payRunnable on a background thread.
     */
    private String mAliPayLink;

    //支付宝
    @Override
    public void showAliResult(ResultBean<String> resultBean) {
        if (resultBean != null) {
            mAliPayLink = resultBean.result;
            goAliPay();
        } else {
            getShortToastByString("支付失败");
        }
    }

    /**
     * Copies each signed field of the server response into a PayReq and sends it through the
     * shared App.mWxApi; this method neither waits for nor reads the payment outcome.
     */
    private void goWechatPay(PayWxBean payWxBean) {
        PayReq request = new PayReq();
        request.appId = payWxBean.appid;
        request.partnerId = payWxBean.partnerid;
        request.prepayId = payWxBean.prepayid;
        request.packageValue = payWxBean.packageX;
        request.nonceStr = payWxBean.noncestr;
        request.timeStamp = payWxBean.timestamp;
        request.sign = payWxBean.sign;
        App.mWxApi.sendReq(request);
    }

    @Override
    public void showWxResult(ResultBean<PayWxBean> resultBean) {
        PayWxBean payWxBean = resultBean.result;
        if (payWxBean != null) {
            goWechatPay(payWxBean);
        } else {
            getShortToastByString("支付失败");
        }
    }

    /**
     * Message code that marks an Alipay result for mHandler.
     */
    private static final int SDK_PAY_FLAG = 65;

    /**
     * Runs on the thread that goAliPay creates, because payV2 blocks until the Alipay flow ends;
     * the result map is posted to mHandler so that all UI work happens on the main thread.
     */
    Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(PayActivity.this);
            Map<String, String> result = alipay.payV2(mAliPayLink, true);
            LogUtils.e("ALIPAY_LINK: " + mAliPayLink);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    LogUtils.e("ALIPAY_STATUS: " + resultStatus);
                    // On success this shows a toast, calls popAllActivityExceptOne, posts
                    // OrderChangeEvent and then routes. Type 1 opens VipDredgeActivity, and
                    // mWxType 3 opens the saved order in mode 1. With mWxType 10, it opens the
                    // fee's order if isNewOrder is set and otherwise posts OrderChangeEvent again.
                    // Any other case opens the saved order in mode 2 and posts CouponSuccessEvent.
                    // The screen then finishes.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        getShortToastByString("支付成功");
                        StackManager.getManagerStack().popAllActivityExceptOne();
                        EventBus.getDefault().post(new OrderChangeEvent());
                        if (mType == 1) {
                            VipDredgeActivity.startActivity(PayActivity.this, 1);
                        } else if (App.mWxType == 3) {
                            OrderDetailActivity.startActivity(PayActivity.this, SPUtil.getString(PayActivity.this, "order_id"), 1);
                        } else if (App.mWxType == 10) {
                            if (mAdditionalBean.isNewOrder) {
                                OrderDetailActivity.startActivity(PayActivity.this, mAdditionalBean.orderId, 1);
                            } else {
                                EventBus.getDefault().post(new OrderChangeEvent());
                            }
                        } else {
                            OrderDetailActivity.startActivity(PayActivity.this, SPUtil.getString(PayActivity.this, "order_id"), 2);
                            EventBus.getDefault().post(new CouponSuccessEvent());
                        }
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        getShortToastByString("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Creates a new thread for every call.
     */
    private void goAliPay() {
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 这里重写返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mType == 6 || mType == 1) {
                finish();
            } else {
                showMemberPayDialog();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks before leaving an unpaid order, using member_pay_hint for type 2 and the coupon hint
     * otherwise. Confirm sets App.mWxType and pays as the pay button would, and cancel closes the
     * screen.
     */
    private void showMemberPayDialog() {
        String hint;
        if (mType == 2) {
            hint = getResources().getString(R.string.member_pay_hint);
        } else {
            hint = getResources().getString(R.string.member_pay_coupon_hint);
        }
        new MemberPayDialog(this, hint)
                .builder()
                .setDialogClickListener(new MemberPayDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        if (mType == 1) {
                            App.mWxType = 9;
                            presenter.getPayId(PayActivity.this, mOrderId, mType, mPrice);
                        } else {
                            if (mType == 2) {
                                App.mWxType = 3;
                            } else {
                                App.mWxType = 5;
                            }
                            pay();
                        }
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdditionalPayChange(AdditionalPaySuccessEvent event) {
        if (mAdditionalBean.isNewOrder) {
            OrderDetailActivity.startActivity(PayActivity.this, mAdditionalBean.orderId, 1);
        } else {
            EventBus.getDefault().post(new OrderChangeEvent());
        }
        finish();
    }
}
