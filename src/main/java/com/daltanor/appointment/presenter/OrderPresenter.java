/*
 * Drives an order list. It pages orders for one searchMode and runs the same delete, cancel,
 * consume and refund actions as the order detail screen. getOrderList sets the shared page counter
 * back to 1 and delivers through showOrderList. moreOrderList advances the counter and delivers
 * through moreOrderList, so a first load has to come before it. All requests run on the io
 * scheduler and deliver on the main thread to OrderView only while it is attached. The actions
 * leave page untouched.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.OrderListBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.Constants;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.OrderView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Desc:技师订单
 */
public class OrderPresenter extends MvpBasePresenter<OrderView> {
    /**
     * Number of the last page requested. It is shared by both list calls and not changed by the
     * order actions.
     */
    private int page;
    public void getOrderList(Activity activity,int searchMode)
    {
        page=1;
        // The leading 2 is a fixed first argument that moreOrderList repeats. Both calls have to
        // keep it the same, or page numbers would refer to different lists.
        HomeNet.getHomeApi().getOrderList(2,searchMode,page, Constants.PAGE_SIZE_INT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<OrderListBean>>>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<OrderListBean>>> response) {
                        // Only the result list reaches the view, unlike the action callbacks
                        // below, which get the whole wrapper.
                        ifViewAttached(it -> it.showOrderList(response.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * Advances page before sending. Pass the same searchMode as the first load, because page is not kept
     * per searchMode.
     */
    public void moreOrderList(Activity activity,int searchMode)
    {
        // Example: after a first load page is 1, so this sends page 2. A failed request leaves
        // page at 2.
        page=page+1;
        HomeNet.getHomeApi().getOrderList(2,searchMode,page, Constants.PAGE_SIZE_INT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<OrderListBean>>>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<OrderListBean>>> response) {
                        // Delivered through the view's append callback, which shares this method's
                        // name.
                        ifViewAttached(it -> it.moreOrderList(response.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
    /**
     * These four actions use the same endpoints and view callbacks as those in
     * OrderDetailPresenter. A change to how they are sent or delivered has to be made in both
     * places to keep the screens alike.
     */
    public void deleteOrder(Activity activity,int id)
    {
        HomeNet.getHomeApi().deleteOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity,true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        // Nothing here reloads or resets the list after an action. The view only
                        // gets the ResultBean<Boolean> through its callback.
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
        // Like every action here, this passes true to ProgressSubscriber, where the list loads
        // pass false.
        HomeNet.getHomeApi().cancelOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity,true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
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
                        // The whole wrapper is handed over, and the view reads the outcome itself.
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
        HomeNet.getHomeApi().refundOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity,true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        // The refund result goes through its own callback. The page counter stays
                        // where the list left it.
                        ifViewAttached(it -> it.showRefundResult(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

}
