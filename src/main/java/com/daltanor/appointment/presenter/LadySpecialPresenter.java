/*
 * Loads the products of the given store IDs, category and order type for the current city, and
 * pages through them. getStoreProductList resets to page 1, and moreStoreProductList fetches the
 * next page. Both share the page field, run on the IO scheduler and deliver only the result list
 * to the attached LadySpecialView on the main thread.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.StoreProductListBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.LadySpecialView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LadySpecialPresenter extends MvpBasePresenter<LadySpecialView> {

    /**
     * Last page requested; reset to 1 by getStoreProductList and raised by one in
     * moreStoreProductList.
     */
    private int page;

    public void getStoreProductList(Activity activity, String storeIds, int productCategory, int orderType) {
        page = 1;
        // The city comes from NetUtil.getCityId() at call time, not from a parameter, so a city
        // change between the first and a later page changes the query. The fixed values 50 and "2"
        // are sent on every call in this class.
        HomeNet.getHomeApi().getStoreIdsProductList(NetUtil.getCityId(), storeIds, productCategory, orderType, page, 50, "2")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<StoreProductListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<StoreProductListBean>>> response) {
                        ifViewAttached(view -> view.showStoreProductList(response.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void moreStoreProductList(Activity activity, String storeIds, int productCategory, int orderType) {
        // Raised before the request, so the first call after getStoreProductList asks for page 2.
        // Callers must pass the same storeIds, productCategory and orderType as the first call for
        // the pages to continue one list.
        page = page + 1;
        HomeNet.getHomeApi().getStoreIdsProductList(NetUtil.getCityId(), storeIds, productCategory, orderType, page, 50, "2")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<StoreProductListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<StoreProductListBean>>> response) {
                        ifViewAttached(view -> view.moreStoreProductList(response.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
