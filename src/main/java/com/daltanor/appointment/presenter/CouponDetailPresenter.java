/*
 * Loads one coupon's details and places an order for it on behalf of a CouponDetailView.
 * getStoreCouponById passes the unwrapped CouponDetailBean to showCouponDetail. createOrder sends
 * a map built by the caller to the coupon order endpoint and passes the whole ResultBean to
 * showResult. Both requests run on the io scheduler, report on the main thread to an attached
 * view, and log failures before passing them on to ProgressSubscriber.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CouponDetailBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.CouponDetailView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CouponDetailPresenter extends MvpBasePresenter<CouponDetailView> {
    /**
     * 获取卡券
     *
     * @param activity
     * @param couponId
     */
    public void getStoreCouponById(final Activity activity, int couponId) {
        // The int id is sent as text, so a couponId of 42 goes out as "42".
        HomeNet.getHomeApi().getStoreCouponById(String.valueOf(couponId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<CouponDetailBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<CouponDetailBean>> bean) {
                        // Only the result inside the response is passed on, so the view never sees
                        // the ResultBean wrapper in this callback.
                        ifViewAttached(view -> view.showCouponDetail(bean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * 优惠券下单
     */
    public void createOrder(BaseActivity mActivity, HashMap<String, String> map) {
        // Although it shares its name with ConfirmOrderPresenter.createOrder, this calls
        // createCouponOrder. The map goes out unchanged, and the subscriber is built with true,
        // unlike the coupon lookup's false.
        HomeNet.getHomeApi().createCouponOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(mActivity, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> resultBeanBasisBean) {
                        ifViewAttached(view -> view.showResult(resultBeanBasisBean.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
