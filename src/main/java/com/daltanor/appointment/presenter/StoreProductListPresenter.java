/*
 * Loads store and product data for a store-product list screen and hands each result to the
 * attached StoreProductListView. Every request follows the same path. A HomeNet API call runs on
 * an RxJava I/O thread, and its reply is observed on the Android main thread by a
 * ProgressSubscriber. That subscriber forwards success to the view only while a view is attached,
 * and it logs errors before passing them to its base handling. The page field is the only shared
 * state. The filtered first-page load resets it to 1 and moreStoreProductList advances it, so that
 * load must come first for paging to continue from page 1.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CategoryBean;
import com.daltanor.appointment.model.StoreBean;
import com.daltanor.appointment.model.StoreProductListBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.StoreProductListView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class StoreProductListPresenter extends MvpBasePresenter<StoreProductListView> {

    /**
     * Page number for the filtered product list, shared by getStoreProductList(Activity, HashMap)
     * and moreStoreProductList. As an int field it starts at 0 until one of them changes it.
     */
    private int page;

    /**
     * Fetches the store list using the current city and the user's longitude and latitude from
     * NetUtil, plus fixed arguments, and passes the list inside the response to showStoreList.
     */
    public void getVisitStoreList(Activity activity) {
        HomeNet.getHomeApi().getVisitStoreList(NetUtil.getCityId(), NetUtil.getUserLongitude(), NetUtil.getUserLatitude(), "", false, true, 4, 1, 200)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<StoreBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<StoreBean>>> t) {
                        // ifViewAttached skips the action when no view is attached, so a reply
                        // that arrives after the view has detached is dropped instead of
                        // delivered.
                        ifViewAttached(view -> view.showStoreList(t.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        // The error is logged first and then given to the base subscriber for its
                        // own handling.
                        super.onError(e);
                    }
                });
    }

    /**
     * Takes no parameters and passes the category list inside the response to showCategoryList.
     */
    public void getProductCategory(Activity activity) {
        HomeNet.getHomeApi().getProductCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<CategoryBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<CategoryBean>>> t) {
                        ifViewAttached(view -> view.showCategoryList(t.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * Starts the filtered list again from page 1. The whole response wrapper, not just its result
     * list, goes to showStoreProductList.
     */
    public void getStoreProductList(Activity activity, HashMap<String, String> map) {
        // Resetting here makes the next moreStoreProductList call request page 2.
        page = 1;
        // NetUtil supplies the base parameter map, and the city, product type and paging keys are
        // added on top of it.
        HashMap<String, String> params = NetUtil.getUrlMap();
        params.put("cityId", NetUtil.getCityId());
        params.put("productTypes","2");
        params.put("page", String.valueOf(page));
        params.put("pageSize","50");
        // putAll runs last, so any key the caller passes overrides the defaults above. For
        // example, a map holding pageSize 20 sends 20 instead of 50. A map holding page changes
        // the page that is sent but not the page field.
        params.putAll(map);
        HomeNet.getHomeApi().getStoreIdsProductList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<StoreProductListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<StoreProductListBean>>> t) {
                        ifViewAttached(view -> view.showStoreProductList(t.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * Unfiltered variant that always sends page 1 with the same defaults and does not touch the
     * page field. It reports through getStoreProductList on the view rather than
     * showStoreProductList.
     */
    public void getStoreProductList(Activity activity) {
        HashMap<String, String> params = NetUtil.getUrlMap();
        params.put("cityId", NetUtil.getCityId());
        params.put("productTypes","2");
        params.put("page", "1");
        params.put("pageSize","50");
        HomeNet.getHomeApi().getStoreIdsProductList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<StoreProductListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<StoreProductListBean>>> t) {
                        ifViewAttached(view -> view.getStoreProductList(t.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * Requests the next page with the same defaults and caller filters, and delivers the whole
     * response to moreStoreProductList on the view.
     */
    public void moreStoreProductList(Activity activity, HashMap<String, String> map) {
        // The counter is incremented before the request is built. After a filtered
        // getStoreProductList has set it to 1, the first call here sends page 2 and the next sends
        // page 3. If no earlier load ran, the counter goes from 0 to 1.
        page++;
        HashMap<String, String> params = NetUtil.getUrlMap();
        params.put("cityId", NetUtil.getCityId());
        params.put("productTypes","2");
        params.put("page", String.valueOf(page));
        params.put("pageSize","50");
        params.putAll(map);
        HomeNet.getHomeApi().getStoreIdsProductList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<StoreProductListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<StoreProductListBean>>> t) {
                        ifViewAttached(view -> view.moreStoreProductList(t.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
