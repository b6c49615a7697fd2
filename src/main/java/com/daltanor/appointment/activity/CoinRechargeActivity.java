/*
 * Lets the member pick a bean package from a three-column grid, choose WeChat or Alipay, and pay
 * through a chain of presenter calls. A tap on pay sends createBeanOrder. Its reply in
 * showCreateResult asks for a pay id, and showCreatePayIdResult then starts payWx or payAli.
 * WeChat receives a PayReq. Alipay runs on a worker thread, and its outcome returns through
 * mHandler on the main thread. Any CoinChangeEvent leads onCoinChange to fetch the balance, which
 * showBean displays and stores. mPayType and mRechargePrice carry state between these asynchronous
 * steps.
 */
package com.daltanor.appointment.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.daltanor.appointment.App;
import com.daltanor.appointment.R;
import com.daltanor.appointment.adapter.TechnicianCoinRechargeAdapter;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.event.CoinChangeEvent;
import com.daltanor.appointment.model.CoinInfoBean;
import com.daltanor.appointment.model.CoinListBean;
import com.daltanor.appointment.model.PayResult;
import com.daltanor.appointment.model.PayWxBean;
import com.daltanor.appointment.presenter.CoinRechargePresenter;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.daltanor.appointment.view.CoinRechargeView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 摩豆充值
 * Buys a bean package: a bean order, its pay id, then WeChat or Alipay. A paid recharge reloads
 * the balance shown here.
 */
public class CoinRechargeActivity extends MvpBaseActivity<CoinRechargeView, CoinRechargePresenter> implements CoinRechargeView {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_coin)
    TextView mTvCoin;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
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

    /**
     * Holds the chosen package index; getSelect() below a zero means nothing is chosen yet.
     */
    private TechnicianCoinRechargeAdapter mAdapter;
    /**
     * 1 WeChat, 2 Alipay (preselected).
     */
    private int mPayType = 2;
    /**
     * Set when pay is tapped and read again in showCreateResult, so a second tap before the reply
     * arrives overwrites the price used for the pay id.
     */
    private double mRechargePrice;
    /**
     * Written on the main thread just before the worker thread starts, and then read by
     * payRunnable on that thread.
     */
    private String mAliPayLink;

    /**
     * The balance travels as a string and is shown as given until showBean replaces it.
     */
    public static void startActivity(Context context, String currentBalance) {
        Intent intent = new Intent(context, CoinRechargeActivity.class);
        intent.putExtra("balance", currentBalance);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public CoinRechargePresenter createPresenter() {
        return new CoinRechargePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_recharge;
    }

    @Override
    protected void init() {
        // The activity registers here and unregisters in onDestroy; while registered,
        // CoinChangeEvent from either payment channel reaches onCoinChange.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("摩豆充值");
        mTvCoin.setText(NetUtil.isStringNull(getIntent().getStringExtra("balance")));
        // Three packages per row.
        mRvList.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new TechnicianCoinRechargeAdapter(R.layout.item_coin_recharge);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.setSelect(position);
            }
        });
        // Syncs the two check boxes with the preselected Alipay value of mPayType.
        selectPay(2);
        // The package list comes back in showCoinList.
        presenter.getMemberCoinList(this);
    }

    /**
     * The two check boxes act as a radio pair: 1 checks WeChat, and any other value checks Alipay,
     * so selectPay(2) gives WeChat false and Alipay true.
     */
    private void selectPay(int payType) {
        mPayType = payType;
        mRbWxpay.setChecked(payType == 1);
        mRbAlipay.setChecked(payType != 1);
    }

    @OnClick({R.id.rl_back, R.id.ll_wxpay, R.id.ll_alipay, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_wxpay:
                selectPay(1);
                break;
            case R.id.ll_alipay:
                selectPay(2);
                break;
            case R.id.tv_pay:
                // The adapter reports a negative index when the member has not picked a package.
                int select = mAdapter.getSelect();
                if (select < 0) {
                    getShortToastByString("请选择充值金额");
                    return;
                }
                CoinListBean bean = mAdapter.getData().get(select);
                // Both amounts sent are the package price; a price of 30.0 is sent as "30.0" for
                // orderAmount and for payAmount.
                mRechargePrice = bean.price;
                HashMap<String, String> map = NetUtil.getUrlMap();
                map.put("beanProductId", bean.id + "");
                map.put("orderAmount", String.valueOf(mRechargePrice));
                map.put("payAmount", String.valueOf(mRechargePrice));
                // The created order comes back in showCreateResult.
                presenter.createBeanOrder(this, map);
                break;
        }
    }

    @Override
    public void showCoinList(List<CoinListBean> coinList) {
        // Replaces the grid's whole data set with the fetched packages.
        mAdapter.setNewData(coinList);
    }

    @Override
    public void showCreateResult(ResultBean<Boolean> result) {
        if (result.result) {
            // relatedId is the bean order; its pay id is asked for at the package price.
            presenter.getPayId(this, result.relatedId, 6, NetUtil.isStringNull("" + mRechargePrice));
        } else {
            getShortToastByString(result.message);
        }
    }

    @Override
    public void showCreatePayIdResult(ResultBean<Boolean> result) {
        // mPayType is read when this reply arrives, not when pay was tapped, so switching channel
        // in between changes which payment is started.
        if (result.result) {
            String payId = result.relatedId;
            if (mPayType == 1) {
                // WXPayEntryActivity posts CoinChangeEvent for a paid type 11.
                App.mWxType = 11;
                presenter.payWx(this, payId);
            } else {
                presenter.payAli(this, payId);
            }
        } else {
            getShortToastByString(result.message);
        }
    }

    @Override
    public void showWxResult(ResultBean<PayWxBean> payWxBeanResultBean) {
        // Only the payload is checked for null; a null payload shows the failure toast and sends
        // nothing to WeChat.
        PayWxBean bean = payWxBeanResultBean.result;
        if (bean != null) {
            PayReq request = new PayReq();
            request.appId = bean.appid;
            request.partnerId = bean.partnerid;
            request.prepayId = bean.prepayid;
            request.packageValue = bean.packageX;
            request.nonceStr = bean.noncestr;
            request.timeStamp = bean.timestamp;
            request.sign = bean.sign;
            // The WeChat app takes over from here; the pay outcome is not returned to this method.
            App.mWxApi.sendReq(request);
        } else {
            getShortToastByString("支付失败");
        }
    }

    @Override
    public void showAliResult(ResultBean<String> stringResultBean) {
        if (stringResultBean != null) {
            mAliPayLink = stringResultBean.result;
            // payV2 is called off the main thread, and its result is handed back through mHandler.
            new Thread(payRunnable).start();
        } else {
            getShortToastByString("支付失败");
        }
    }

    @Override
    public void showBean(ResultBean<CoinInfoBean> result) {
        if (result.result != null) {
            // Saving under "coin_key" lets other code that reads this key see the new balance, not
            // just this screen.
            mTvCoin.setText(result.result.balanceBean);
            SPUtil.putString(UiUtil.getContext(), "coin_key", result.result.balanceBean);
        }
    }

    /**
     * Only needs to match between payRunnable and the handler, so the handler can tell its own
     * messages apart.
     */
    private static final int SDK_PAY_FLAG = 69;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                LogUtils.e("ALIPAY_STATUS: " + resultStatus);
                // 9000 means paid.
                if (TextUtils.equals(resultStatus, "9000")) {
                    getShortToastByString("支付成功");
                    // Besides refreshing this screen through onCoinChange, the event reaches any
                    // other registered subscriber.
                    EventBus.getDefault().post(new CoinChangeEvent());
                } else {
                    getShortToastByString("支付失败");
                }
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a worker thread.
     */
    Runnable payRunnable = () -> {
        PayTask alipay = new PayTask(CoinRechargeActivity.this);
        Map<String, String> result = alipay.payV2(mAliPayLink, true);
        LogUtils.e("ALIPAY_LINK: " + mAliPayLink);
        // The result goes back through a message because toasts and event posts belong on the main
        // thread, not on this worker.
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        mHandler.sendMessage(msg);
    };

    /**
     * A paid recharge, by either channel: the balance is read again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinChange(CoinChangeEvent event) {
        // The new balance arrives in showBean.
        presenter.getMemberCoin(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later CoinChangeEvent posts from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        ImmersionBar.with(this).destroy();
    }
}
