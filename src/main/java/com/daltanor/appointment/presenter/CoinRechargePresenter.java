/*
 * Drives the coin recharge screen. Each public method sends one request through HomeNet's API on
 * the RxJava io scheduler and delivers the reply on the Android main thread to a matching
 * CoinRechargeView callback. The presenter keeps no state between calls. The steps are linked only
 * by ids the caller supplies, such as orderId for getPayId and payId for payWx and payAli. A reply
 * reaches the view only while Mosby reports it attached. Failures go to ProgressSubscriber's
 * onError; three of the six requests log them first.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CoinInfoBean;
import com.daltanor.appointment.model.CoinListBean;
import com.daltanor.appointment.model.PayWxBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.CoinRechargeView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class CoinRechargePresenter extends MvpBasePresenter<CoinRechargeView> {
    /**
     * 获取充值列表
     *
     * @param mActivity
     */
    public void getMemberCoinList(final Activity mActivity) {
        // The view gets only the unwrapped result list, so the rest of what ResultBean carries
        // stays here. The subscriber is created with false as its second argument, as are the
        // other fetches in this class.
        HomeNet.getHomeApi().getMemberCoinList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<CoinListBean>>>>
                        (mActivity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<CoinListBean>>>
                                                     resultBeanBasisBean) {
                        ifViewAttached(view -> view.showCoinList(resultBeanBasisBean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the throwable's toString before handing the error on. The super
                        // call keeps ProgressSubscriber's own error handling in place, and
                        // removing it would skip that handling.
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * 创建充值订单
     */
    public void createBeanOrder(final Activity mActivity, HashMap<String, String> map) {
        // The map is forwarded unchanged, so the keys and values are whatever the calling screen
        // built. This is the only request in the class whose subscriber is created with true as
        // its second argument.
        HomeNet.getHomeApi().createBeanOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>
                        (mActivity, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> resultBeanBasisBean) {
                        // The whole ResultBean goes to showCreateResult, not just its Boolean
                        // result, so the view can read the wrapper as well as the value.
                        ifViewAttached(view -> view.showCreateResult(resultBeanBasisBean.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * 创建支付id
     */
    public void getPayId(Activity mActivity, String orderId, int orderType, String payAmount) {
        // orderType and payAmount go out unchanged, and payAmount is a String, so any formatting
        // is up to the caller. There is no onError override, so failures go straight to
        // ProgressSubscriber without the log line the other requests write.
        HomeNet.getHomeApi().getPayId(orderId, orderType, payAmount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(mActivity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> resultBeanBasisBean) {
                        ifViewAttached(view -> view.showCreatePayIdResult(resultBeanBasisBean.getResponse()));
                    }
                });
    }

    /**
     * 微信支付
     *
     * @param mActivity
     * @param payId
     */
    public void payWx(final Activity mActivity, String payId) {
        // Forwards the pay id as given; showWxResult receives the whole ResultBean wrapping the
        // PayWxBean.
        HomeNet.getHomeApi().payWx(payId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<PayWxBean>>>
                        (mActivity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<PayWxBean>> resultBeanBasisBean) {
                        ifViewAttached(view -> view.showWxResult(resultBeanBasisBean.getResponse()));
                    }

                    // Overrides onError only to call super, so a failure is handled as
                    // ProgressSubscriber does by default and is not logged here.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 支付宝支付
     *
     * @param mActivity
     * @param payId
     */
    public void payAli(final Activity mActivity, String payId) {
        // The reply's result is typed as a String, and showAliResult gets the whole ResultBean
        // around it. Without an onError override, errors take ProgressSubscriber's default path.
        HomeNet.getHomeApi().payAli(payId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<String>>>
                        (mActivity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<String>> resultBeanBasisBean) {
                        ifViewAttached(view -> view.showAliResult(resultBeanBasisBean.getResponse()));
                    }
                });
    }

    /**
     * 获取会员币
     */
    public void getMemberCoin(final Activity mActivity) {
        // Fetches the member's coin info; the full ResultBean wrapping a CoinInfoBean goes to
        // showBean rather than the bean alone.
        HomeNet.getHomeApi().getMemberCoin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<CoinInfoBean>>>
                        (mActivity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<CoinInfoBean>> resultBeanBasisBean) {
                        ifViewAttached(view -> view.showBean(resultBeanBasisBean.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

}
