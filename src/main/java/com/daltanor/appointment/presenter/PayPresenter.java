/*
 * Fetches order details and runs a payment flow against the home API for a PayView. getPayId sends
 * the order id, order type and amount. payWx and payAli each take a payId and return a WeChat
 * payment bean or an Alipay string. Every request runs on the RxJava io scheduler and delivers its
 * result on the Android main thread to a ProgressSubscriber bound to the passed activity. Results
 * reach the view only through ifViewAttached, so a detached view drops them without error.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.OrderDetailBean;
import com.daltanor.appointment.model.PayWxBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.PayView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayPresenter extends MvpBasePresenter<PayView> {
    /**
     * Needs a BaseActivity rather than a plain Activity for its subscriber. The view receives the
     * whole ResultBean, not only its result field.
     */
    public void getOrderDetail(BaseActivity act, String orderId) {
        HomeNet.getHomeApi().getOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<OrderDetailBean>>>(act, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<OrderDetailBean>> response) {
                        // ifViewAttached runs the lambda only while a view is attached, so a reply
                        // that arrives after the screen detaches is discarded.
                        ifViewAttached(view -> view.showResult(response.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        // Calling super after logging keeps ProgressSubscriber's own error
                        // handling. Without it, the only trace of the failure would be the log
                        // line.
                        super.onError(e);
                    }
                });
    }

    /**
     * orderId, orderType and payAmount are passed to the request unchanged and unchecked. The
     * reply is a ResultBean wrapping a Boolean.
     */
    public void getPayId(Activity activity, String orderId, int orderType, String payAmount) {
        HomeNet.getHomeApi().getPayId(orderId, orderType, payAmount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        ifViewAttached(view -> view.showCreateResult(response.getResponse()));
                    }
                });
    }

    public void payWx(Activity activity, String payId) {
        // payId is forwarded unchanged. The WeChat payment bean reaches the view still wrapped in
        // its ResultBean.
        HomeNet.getHomeApi().payWx(payId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<PayWxBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<PayWxBean>> response) {
                        ifViewAttached(view -> view.showWxResult(response.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void payAli(Activity activity, String payId) {
        // Follows the same pattern as payWx, but the reply carries a String, which is again handed
        // to the view inside its ResultBean.
        HomeNet.getHomeApi().payAli(payId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<String>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<String>> response) {
                        ifViewAttached(view -> view.showAliResult(response.getResponse()));
                    }
                });
    }
}
