/*
 * Backs the main screen with four independent requests: the basic app config, a conversion of
 * longitude and latitude into a location, one member's info and a coupon exchange. Each runs on
 * the IO scheduler and hands its reply to the attached MainView on the main thread. Replies that
 * arrive after the view detaches are dropped by ifViewAttached. No fields are kept, so the calls
 * can be made in any order.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.ConfigBean;
import com.daltanor.appointment.model.LocationTencentBean;
import com.daltanor.appointment.model.MemberInfoBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.MainView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainPresenter extends MvpBasePresenter<MainView> {
    public void config(BaseActivity activity) {
        HomeNet.getHomeApi().loadBasicConfig()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<ConfigBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<ConfigBean>> response) {
                        // The whole reply wrapper goes to showConfig, so the view unpacks the
                        // ConfigBean itself.
                        ifViewAttached(view -> view.showConfig(response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * Takes the activity last, unlike the other methods here. longitude and latitude are passed on as strings
     * without parsing.
     */
    public void convertLocation(String longitude, String latitude, Activity activity) {
        HomeNet.getHomeApi().convertLocation(longitude, latitude)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<LocationTencentBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<LocationTencentBean>> locationTencentBean) {
                        // Only the LocationTencentBean result reaches showLocation, read through
                        // getResponse() rather than the response field the other handlers use.
                        ifViewAttached(view -> view.showLocation(locationTencentBean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike every other error handler in this class, the error is not logged
                        // before the base handling runs.
                        super.onError(e);
                    }
                });
    }

    public void getMemberById(Activity activity, String memberId) {
        // Calls the API's getMemberById, the same endpoint MindPresenter.getMemberById uses, and
        // passes only the MemberInfoBean result on.
        HomeNet.getHomeApi().getMemberById(memberId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<MemberInfoBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<MemberInfoBean>> memberInfoBean) {
                        ifViewAttached(view -> view.showMemberInfo(memberInfoBean.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void exchangeCoupon(Activity activity) {
        // Sends no parameters of its own; the view gets the ResultBean<Boolean> wrapper rather
        // than the bare Boolean.
        HomeNet.getHomeApi().exchangeCoupon()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> basisBean) {
                        ifViewAttached(view -> view.exchangeCouponResult(basisBean.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
