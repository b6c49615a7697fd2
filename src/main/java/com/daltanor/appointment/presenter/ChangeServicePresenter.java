/*
 * Gathers address data for ChangeServiceView: the saved address list, a location for a coordinate
 * pair, keyword suggestions within a city, and addresses near a point. Each request runs on the IO
 * scheduler, is observed on the main thread, and reaches the view through ifViewAttached with the
 * ResultBean's inner result. Only the address list logs its errors; the other three leave them to
 * ProgressSubscriber. The methods hold no state, so they can be called in any order.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.AddressListBean;
import com.daltanor.appointment.model.LocationTencentBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.ChangeServiceView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChangeServicePresenter extends MvpBasePresenter<ChangeServiceView> {

    //获得地址列表
    public void getAddressList(Activity activity) {
        // Calls the no-argument getAddressList, unlike AddressPresenter, which always sends a
        // storeTechnicianId.
        HomeNet.getHomeApi().getAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<AddressListBean>>>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<AddressListBean>>> bean) {
                        // The result list goes to the view method named getAddressList, which
                        // receives data here rather than returning it.
                        ifViewAttached(view -> view.getAddressList(bean.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        // The error is logged before the base subscriber sees it.
                        super.onError(e);
                    }
                });
    }

    //坐标转换为地址
    public void convertLocation(Activity activity,String longitude, String latitude) {
        // Coordinates are strings and go in longitude, latitude order.
        HomeNet.getHomeApi().convertLocation(longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<LocationTencentBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<LocationTencentBean>> response) {
                        // Unwrapped to the LocationTencentBean before showLocation.
                        ifViewAttached(view -> view.showLocation(response.getResponse().result));
                    }

                    // No logging here; the base subscriber handles the error alone.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //联想地址
    public void getRelatedAddresList(Activity activity,String city, String keyword,String longitude,String latitude) {
        // city and keyword are sent before the coordinates; keep that order when changing the API.
        HomeNet.getHomeApi().getRelatedAddresList(city,keyword,longitude,latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<LocationTencentBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<LocationTencentBean>>> response) {
                        // Suggestions and nearby results use the same LocationTencentBean list
                        // type but separate view callbacks.
                        ifViewAttached(view -> view.getRelatedAddresList(response.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //获取附近地址
    public void getNearbyAddresList(Activity activity,String longitude,String latitude) {
        // Takes only coordinates; no city or search text.
        HomeNet.getHomeApi().getNearbyAddresList(longitude,latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<LocationTencentBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<LocationTencentBean>>> response) {
                        // Nearby results go to getNearbyAddresList, kept apart from the keyword
                        // suggestions.
                        ifViewAttached(view -> view.getNearbyAddresList(response.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


}
