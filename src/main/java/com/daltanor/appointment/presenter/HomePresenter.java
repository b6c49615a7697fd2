/*
 * Loads the data a HomeView shows: an aggregated home payload, one technician's details,
 * recommended technicians, a short store list, an address for given coordinates and an address
 * list. Location-based calls read the city id and coordinates from NetUtil at the moment each
 * method runs. Every call runs on the IO scheduler, returns on the main thread and reaches the
 * view only through ifViewAttached. Only getAggregatedData also passes ProgressSubscriber's
 * onException reason to the view. The class has no fields, so its methods are independent of one
 * another.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.AddressListBean;
import com.daltanor.appointment.model.AggregatedDataBean;
import com.daltanor.appointment.model.LocationTencentBean;
import com.daltanor.appointment.model.StoreBean;
import com.daltanor.appointment.model.StoreTechnicianListBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.HomeView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class HomePresenter extends MvpBasePresenter<HomeView> {


    // 获取 聚合系接口
    public void getAggregatedData(Activity activity) {
        // Starts from NetUtil's base parameter map and adds the city and the user's coordinates.
        // If the base map already holds one of these keys, HashMap.put replaces its value with the
        // one set here.
        HashMap<String, String> map = NetUtil.getUrlMap();
        map.put("cityId", NetUtil.getCityId());

        map.put("longitude", NetUtil.getUserLongitude());

        map.put("latitude", NetUtil.getUserLatitude());

        HomeNet.getHomeApi().getAggregatedData(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<AggregatedDataBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<AggregatedDataBean>> bean) {
                        // Only the unwrapped AggregatedDataBean reaches the view; the wrapper's
                        // other fields are not passed on.
                        ifViewAttached(view -> view.showAggregataedResult(bean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        // super runs first, then the same reason is passed to showNetError so the
                        // view can react to the failure. No other request in this class forwards
                        // onException.
                        super.onException(reason);
                        ifViewAttached(view -> view.showNetError(reason));
                    }
                });
    }


    //获取技师信息

    public void getTechnicianDetail(Activity activity, int technicianId) {

        HomeNet.getHomeApi().getTechnicianDetail(technicianId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<TechnicianBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<TechnicianBean>> bean) {
                        // The technician result is unwrapped through getResponse().result before
                        // it reaches the view.
                        ifViewAttached(view -> view.showResult(bean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


    // 获取今日推荐技师
    public void getTodayRecommendTechnicianList(Activity activity) {

        // City and coordinates go as separate arguments here rather than in a map, followed by a
        // fixed trailing literal.
        HomeNet.getHomeApi().getTodayRecommendTechnicianList(NetUtil.getCityId(),
                NetUtil.getUserLongitude(), NetUtil.getUserLatitude(), 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<StoreTechnicianListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<StoreTechnicianListBean>>> bean) {
                        // Unlike most calls here, the whole ResultBean goes to
                        // showRecommendResult, so the view unwraps the list itself.
                        ifViewAttached(view -> view.showRecommendResult(bean.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取推荐门店 前6条显示
     */

    public void getStoreList(Activity activity) {
        // Every argument after the coordinates is a fixed literal, so each call fetches the same
        // slice of stores, varying only with the current city and position.
        HomeNet.getHomeApi().getStoreList(NetUtil.getCityId(), NetUtil.getUserLongitude(), NetUtil.getUserLatitude(), "", true, false, 6, 1, 6).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<StoreBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<StoreBean>>> bean) {
                        ifViewAttached(view -> view.getStoreList(bean.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);

                    }
                });
    }

    /**
     * 地址查询
     */

    public void convertLocation(String longitude, String latitude, Activity activity) {
        // Longitude comes before latitude, matching this method's own parameter order. Swapping
        // the two would look up a different place.
        HomeNet.getHomeApi().convertLocation(longitude, latitude).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<LocationTencentBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<LocationTencentBean>> bean) {
                        ifViewAttached(view -> view.showLocation(bean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only delegated, with no error log, unlike the other
                        // requests in this class.
                        super.onError(e);
                    }
                });
    }


    public void getAddressList(Activity activity) {
        HomeNet.getHomeApi().getAddressList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<AddressListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<AddressListBean>>> bean) {
                        // The address list is passed unwrapped, the same way as the store list
                        // above.
                        ifViewAttached(view -> view.getAddressList(bean.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


}
