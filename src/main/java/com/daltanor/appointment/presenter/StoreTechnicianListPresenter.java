/*
 * Loads the technicians of one store for StoreTechnicianListView and lets the user add a
 * technician to favourites or remove one. Each method sends one HomeNet request on an RxJava I/O
 * thread and handles the reply on the Android main thread through a ProgressSubscriber. That
 * subscriber logs errors and passes them to its base handling. Only the list request reaches the
 * view. The two favourite calls confirm with a short toast and never call the view.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.StoreTechnicianListView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class StoreTechnicianListPresenter extends MvpBasePresenter<StoreTechnicianListView> {

    /**
     * Builds the query from NetUtil's base map plus the store id, the current city and the user's
     * coordinates, and asks for page 1 with pageSize 50. The result list inside the response goes
     * to showTechnicianResult.
     */
    public void getStoreTechnicianList(Activity activity, int storeId) {
        HashMap<String, String> params = NetUtil.getUrlMap();
        // The int id is sent as its decimal string because every value in the map is a String; for
        // example, 12 becomes "12".
        params.put("storeId", String.valueOf(storeId));
        params.put("cityId", NetUtil.getCityId());
        params.put("longitude", NetUtil.getUserLongitude());
        params.put("latitude", NetUtil.getUserLatitude());
        params.put("page", "1");
        params.put("pageSize", "50");
        HomeNet.getHomeApi().getStoreTechnicianList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<TechnicianBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<TechnicianBean>>> t) {
                        ifViewAttached(view -> view.showTechnicianResult(t.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * The fixed toast shows whenever the request finishes without an error. The Boolean result in
     * the response is not examined.
     */
    public void addTechnicianFavorite(Activity activity, int technicianId) {
        HomeNet.getHomeApi().addTechnicianFavorite(technicianId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> t) {
                        NetUtil.getShortToastByString("收藏成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * Same pattern as addTechnicianFavorite but against the remove endpoint, with its own fixed
     * toast text and again no check of the returned result.
     */
    public void removeTechnicianFavorite(Activity activity, int technicianId) {
        HomeNet.getHomeApi().removeTechnicianFavorite(technicianId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> t) {
                        NetUtil.getShortToastByString("取消收藏成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

}
