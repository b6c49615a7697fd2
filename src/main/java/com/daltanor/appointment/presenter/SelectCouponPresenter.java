/*
 * Fetches the coupons a member can apply to an order. It passes the order amount and store id to
 * the home API and shows the returned list on SelectCouponView once it arrives on the main thread.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CouponOrderListBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.SelectCouponView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SelectCouponPresenter extends MvpBasePresenter<SelectCouponView> {
    /**
     * orderMoney is a double and is sent as it is, so a value such as 99.9 reaches the request
     * without any rounding here.
     */
    public void getMemberCouponList(Activity activity, double orderMoney, int storeId) {
        HomeNet.getHomeApi().getMemberCouponList(orderMoney, storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<CouponOrderListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<CouponOrderListBean>>> response) {
                        // The view gets the ResultBean that holds the list, not the list itself,
                        // so it must read result on its own.
                        ifViewAttached(view -> view.showCouponList(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
