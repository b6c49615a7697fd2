/*
 * Loads technician and store lists for a HomeTechnicianView. getStoreProductList and
 * moreStoreProductList page through one technician query by sharing the page field: the first
 * resets it to 1 and the second advances it. Both build the same request map from NetUtil's base
 * map, the current city and coordinates, isStore=false, isVisit=true and a page size of 20, then
 * lay the caller's map over it. getStoreTechnicianList sends the fixed query for page 1 with no
 * caller filters and without touching page, and getVisitStoreList fetches stores with literal
 * arguments. All requests run on the IO scheduler and report on the main thread through
 * ProgressSubscriber while the view is attached.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.StoreBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.HomeTechnicianView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class HomeTechnicianPresenter extends MvpBasePresenter<HomeTechnicianView> {
    public void getStoreProductList(Activity activity, HashMap<String, String> map) {

        // The page is reset before the map is built, so the "page" entry below is "1".
        page = 1;
        HashMap<String, String> hashMap = NetUtil.getUrlMap();
        hashMap.put("cityId", NetUtil.getCityId());
        hashMap.put("longitude", NetUtil.getUserLongitude());
        hashMap.put("latitude", NetUtil.getUserLatitude());
        hashMap.put("isStore", String.valueOf(false));
        hashMap.put("isVisit", String.valueOf(true));
        hashMap.put("page", String.valueOf(page));
        hashMap.put("pageSize", "20");
        // putAll runs last, so any key the caller supplies replaces the defaults above. For
        // example, a caller map with pageSize=10 sends 10, and one with page=5 sends 5 while the
        // page field still holds 1.
        hashMap.putAll(map);

        HomeNet.getHomeApi().getStoreTechnicianList(hashMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<TechnicianBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<TechnicianBean>>> bean) {
                        // The whole ResultBean goes to the view, not only its technician list.
                        ifViewAttached(view -> view.showTechnicianList(bean.response));
                    }


                    @Override
                    public void onException(ExceptionReason reason) {
                        // Only the first-page request and getStoreTechnicianList forward
                        // onException to showTechnicianListError. A failed load-more reaches only
                        // onError and the base handler.
                        super.onException(reason);
                        ifViewAttached(view -> view.showTechnicianListError(reason));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


    public void moreStoreProductList(Activity activity, HashMap<String, String> map) {


        // The field starts at 0, so calling this before getStoreProductList requests page 1; after
        // a reset, the first call requests page 2. The counter advances before sending, whatever
        // the outcome.
        page = page + 1;
        HashMap<String, String> hashMap = NetUtil.getUrlMap();
        hashMap.put("cityId", NetUtil.getCityId());
        hashMap.put("longitude", NetUtil.getUserLongitude());
        hashMap.put("latitude", NetUtil.getUserLatitude());
        hashMap.put("isStore", String.valueOf(false));
        hashMap.put("isVisit", String.valueOf(true));
        hashMap.put("page", String.valueOf(page));
        hashMap.put("pageSize", "20");
        hashMap.putAll(map);


        HomeNet.getHomeApi().getStoreTechnicianList(hashMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<TechnicianBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<TechnicianBean>>> bean) {
                        // Later pages go to moreTechnicianList, so the view can tell them apart
                        // from the first page shown by showTechnicianList.
                        ifViewAttached(view -> view.moreTechnicianList(bean.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


    /**
     * 获取上门技师列表
     *
     * @param activity
     */
    public void getStoreTechnicianList(Activity activity) {

        HashMap<String, String> hashMap = NetUtil.getUrlMap();
        hashMap.put("cityId", NetUtil.getCityId());
        hashMap.put("longitude", NetUtil.getUserLongitude());
        hashMap.put("latitude", NetUtil.getUserLatitude());
        hashMap.put("isStore", String.valueOf(false));
        hashMap.put("isVisit", String.valueOf(true));
        // A literal 1 is sent, and the page field is left alone, so a later moreStoreProductList
        // continues from whatever page the paged query last reached.
        hashMap.put("page", String.valueOf(1));
        hashMap.put("pageSize", "20");
        HomeNet.getHomeApi().getStoreTechnicianList(hashMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<TechnicianBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<TechnicianBean>>> bean) {
                        // The result goes to getStoreTechnicianList on the view, but errors share
                        // showTechnicianListError with the paged query.
                        ifViewAttached(view -> view.getStoreTechnicianList(bean.response));
                    }


                    @Override
                    public void onException(ExceptionReason reason) {
                        super.onException(reason);
                        ifViewAttached(view -> view.showTechnicianListError(reason));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });

    }

    /**
     * Last page requested by the paged technician query. It is 0 until getStoreProductList first
     * resets it.
     */
    private int page;

    /**
     * 获取上门门店列表
     */
    public void getVisitStoreList(Activity activity) {


        // All arguments after the coordinates are fixed literals, so only the city and position
        // change what this returns.
        HomeNet.getHomeApi().getVisitStoreList(NetUtil.getCityId(), NetUtil.getUserLongitude(), NetUtil.getUserLatitude(), "", false, true, 4, 1, 200).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<StoreBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<StoreBean>>> bean) {
                        // The store list is unwrapped before it reaches the view.
                        ifViewAttached(view -> view.showStoreList(bean.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


}
