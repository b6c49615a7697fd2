/*
 * Looks up open cities by keyword and turns a coordinate pair into a location for ChangeCityView.
 * Both requests run on the IO scheduler, are observed on the main thread, and pass their unwrapped
 * result to the view only while it is attached. City search also forwards network exceptions to
 * the view, while the location lookup adds nothing to the base error handling.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.AllZoneBean;
import com.daltanor.appointment.model.LocationTencentBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.ChangeCityView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChangeCityPresenter extends MvpBasePresenter<ChangeCityView> {

    /**
     * Loads the open cities matching keywords.
     */
    public void getOpenCity(BaseActivity activity, String keywords) {
        HomeNet.getHomeApi().getOpenCity(keywords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<AllZoneBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<AllZoneBean>>> bean) {
                        // The list of AllZoneBean is unwrapped from the ResultBean before it
                        // reaches showResult.
                        ifViewAttached(view -> view.showResult(bean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }

                    // Only this request overrides onException; the base handling runs first, then
                    // the same reason goes to showNetError.
                    @Override
                    public void onException(ExceptionReason reason) {
                        super.onException(reason);
                        ifViewAttached(view -> view.showNetError(reason));
                    }
                });
    }

    //定位到详细地址
    public void convertLocation(String longitude, String latitude, Activity activity) {
        // Parameters are longitude, latitude, then activity.
        // ChangeServicePresenter.convertLocation takes activity first, so keep the order straight.
        HomeNet.getHomeApi().convertLocation(longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<LocationTencentBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<LocationTencentBean>> response) {
                        // showLocation gets the unwrapped LocationTencentBean.
                        ifViewAttached(view -> view.showLocation(response.getResponse().result));
                    }

                    // Nothing is logged here, unlike getOpenCity; errors go straight to the base
                    // subscriber.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
