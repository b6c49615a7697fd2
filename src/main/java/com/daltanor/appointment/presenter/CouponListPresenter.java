/*
 * Loads the city's store coupon list page by page and submits coupon orders, passing each server
 * reply to the attached CouponListView. getStoreCouponList restarts paging at page 1, and
 * moreStoreCouponList advances the shared page counter for the next request, so the pages line up
 * only when the first runs before the second. Each request runs its network call on an IO thread
 * and delivers its callback on the main thread through a ProgressSubscriber, which also receives
 * every error after it is logged.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CouponListBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.Constants;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.CouponListView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class CouponListPresenter extends MvpBasePresenter<CouponListView> {

    /**
     * Last page requested. It is 0 until getStoreCouponList sets it to 1, so calling
     * moreStoreCouponList before any reset asks for page 1.
     */
    private int page;


    public void getStoreCouponList(Activity activity) {
        // Resets paging so that a refresh always starts from page 1, however far loading had gone.
        page = 1;
        // The city comes from NetUtil at call time and the page size from Constants, so both list
        // methods ask for pages of the same size.
        HomeNet.getHomeApi().getStoreCouponCenterList(NetUtil.getCityId(), page, Constants.PAGE_SIZE_INT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<CouponListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<CouponListBean>>> response) {
                        // ifViewAttached drops the result if the view detached before the reply
                        // arrived. Only the inner result list is passed on.
                        ifViewAttached(view -> view.showCouponList(response.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged and then handed to ProgressSubscriber's own error
                        // handling.
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void moreStoreCouponList(Activity activity) {
        // The counter is incremented before the request is built, so with page at 1 this call asks
        // for page 2.
        this.page++;
        HomeNet.getHomeApi().getStoreCouponCenterList(NetUtil.getCityId(), page, Constants.PAGE_SIZE_INT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<CouponListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<CouponListBean>>> response) {
                        // Next-page results go to moreCouponList, which keeps them apart from the
                        // first page delivered through showCouponList.
                        ifViewAttached(view -> view.moreCouponList(response.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void createOrder(BaseActivity activity, HashMap<String, String> map) {
        // The caller's map is sent unchanged as the order parameters. This subscriber is built
        // with true, while the list loads pass false.
        HomeNet.getHomeApi().createCouponOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        // The view gets the whole ResultBean from getResponse, not only its
                        // Boolean result.
                        ifViewAttached(view -> view.showResult(response.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


}
