/*
 * Feeds a map of technicians. One request fetches every store technician for the current city, and
 * another fetches one technician's detail relative to the user's position. Neither keeps state in
 * the presenter. The city id and coordinates are read from NetUtil each time a request is built.
 * Responses arrive on the main thread and reach NearbyMapView only while it is attached. Of the
 * two, only the detail request also tells the view about a failure.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.model.TechnicianMapBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.NearbyMapView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Desc: 地图找技师
 */
public class NearbyMapPresenter extends MvpBasePresenter<NearbyMapView> {
    public void getAllStoreTechnicianList(Activity activity) {
        // The city id is read when this method is called, so calling it again after the city
        // changes fetches the new city's list.
        HomeNet.getHomeApi().getAllStoreTechnicianList(NetUtil.getCityId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<TechnicianMapBean>>>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<TechnicianMapBean>>> response) {
                        // Only the result list is passed, read through getResponse() rather than
                        // the field.
                        ifViewAttached(it -> it.showResult(response.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);

                    }
                });
    }
    public void getTechnicianDetail(Activity activity,int id)
    {
        // Longitude and latitude are read at each call, so the detail reflects the user's position
        // at the moment of the request.
        HomeNet.getHomeApi().getTechnicianDetail(id,NetUtil.getUserLongitude(),NetUtil.getUserLatitude())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<TechnicianBean>>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<TechnicianBean>> response) {
                        ifViewAttached(it -> it.showTechnicianDetail(response.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                        // Runs after the shared error handling in super.onError. This lets the
                        // view react to a failed detail load, which the store list request never
                        // does.
                        ifViewAttached(it -> it.showError());
                    }
                });
    }
}
