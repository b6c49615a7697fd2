/*
 * Drives an order detail screen. It loads a normal or a coupon order by its String id, runs order
 * actions by int id (delete, cancel, consume, refund), and sets an additional fee. Every method
 * fires a single request on the io scheduler, observes on the main thread, and hands the response
 * to OrderDetailView only while it is attached. The presenter holds no state, so the methods can
 * be called in any order. Each action has its own view callback. The two detail loads share
 * showResult.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.AdditionalFeeBean;
import com.daltanor.appointment.model.OrderDetailBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.OrderDetailView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Desc:订单详情
 */
public class OrderDetailPresenter extends MvpBasePresenter<OrderDetailView> {
    public void getOrderDetail(BaseActivity activity,String orderId)
    {
        // getOrderDetail and getCouponOrderDetail both deliver an OrderDetailBean through
        // showResult, so the view cannot tell from the call which endpoint answered.
        HomeNet.getHomeApi().getOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<OrderDetailBean>>>(activity,true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<OrderDetailBean>> response) {
                        // The whole ResultBean is passed, not only its result, so the view reads
                        // the detail out of the wrapper.
                        ifViewAttached(it -> it.showResult(response.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    //代金券订单详情
    public void getCouponOrderDetail(BaseActivity activity,String orderId)
    {
        // This uses the coupon order endpoint but takes the same String orderId form and produces
        // the same OrderDetailBean shape as getOrderDetail.
        HomeNet.getHomeApi().getCouponOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<OrderDetailBean>>>(activity,true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<OrderDetailBean>> response) {
                        ifViewAttached(it -> it.showResult(response.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
    public void deleteOrder(Activity activity,int id)
    {
        // The action calls take an int id, whereas the detail loads take a String orderId.
        HomeNet.getHomeApi().deleteOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity,true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        // The whole ResultBean<Boolean> is handed over, leaving the view to read
                        // the outcome flag from it. Nothing here reloads the detail afterwards.
                        ifViewAttached(it -> it.showDeleteResult(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
    public void cancelOrder(Activity activity,int id)
    {
        HomeNet.getHomeApi().cancelOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity,true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        // This is the same wrapper shape as the delete result, through its own
                        // callback, so the view can tell which action finished.
                        ifViewAttached(it -> it.showCancelResult(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
    public void consumeOrder(Activity activity,int id)
    {
        HomeNet.getHomeApi().consumeOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity,true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        // consumeOrder follows the same request and delivery shape as the other
                        // actions. Only the endpoint and the callback differ.
                        ifViewAttached(it -> it.showConsumeResult(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
    public void refundOrder(Activity activity,int id)
    {
        // refundOrder is shaped like the other actions. A new action would copy this pattern with
        // its own endpoint and callback.
        HomeNet.getHomeApi().refundOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity,true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        ifViewAttached(it -> it.showRefundResult(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void setAdditionalFee(Activity activity,int id,String fee)
    {
        // fee is sent as a String with no parsing or checks here, so its format is whatever the
        // caller builds.
        HomeNet.getHomeApi().setAdditionalFee(id,fee)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<AdditionalFeeBean>>>(activity,true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<AdditionalFeeBean>> response) {
                        // The lambda captures fee, so the view receives the exact string it sent
                        // together with the server's AdditionalFeeBean result.
                        ifViewAttached(it -> it.showAdditionalFeeResult(response.response.result,fee));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


}
