/*
 * Loads a user's coupon orders in pages for one searchMode and hands them to the attached
 * MyCouponView. getCouponOrderList sets the shared page counter back to 1 and delivers through
 * showOrderList. moreCouponOrderList advances the counter and delivers through moreOrderList, so
 * it depends on a first load having run. Requests subscribe on the io scheduler, results arrive on
 * the main thread, and ifViewAttached drops them when no view is attached.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CouponOrderListBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.Constants;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.MyCouponView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Desc: 代金券页面列表
 */
public class MyCouponPresenter extends MvpBasePresenter<MyCouponView> {
    /**
     * Number of the last page requested. It starts at 0, and each first load sets it back to 1.
     */
    private int page;
    public void getCouponOrderList(Activity activity, int searchMode)
    {
        page=1;
        // Later moreCouponOrderList calls must use the same searchMode, because page is not kept per searchMode.
        HomeNet.getHomeApi().getCouponOrderList(searchMode, page, Constants.PAGE_SIZE_INT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<CouponOrderListBean>>>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<CouponOrderListBean>>> response) {
                        // The whole ResultBean is passed, not only its result list as the product
                        // and technician presenters do, so the view has to unwrap it.
                        ifViewAttached(it -> it.showOrderList(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
    public void moreCouponOrderList(Activity activity, int searchMode)
    {
        // Advanced before sending and not restored by onError. Example: after one first load and
        // two more calls, page is 3.
        page=page+1;
        HomeNet.getHomeApi().getCouponOrderList(searchMode, page, Constants.PAGE_SIZE_INT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<CouponOrderListBean>>>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<CouponOrderListBean>>> response) {
                        // This is the same unwrapped ResultBean shape as the first load, delivered
                        // through the append callback.
                        ifViewAttached(it -> it.moreOrderList(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

}
