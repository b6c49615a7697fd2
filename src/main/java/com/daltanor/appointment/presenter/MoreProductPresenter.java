/*
 * Loads a store product list for one product type, one page at a time, and hands each page to the
 * attached MoreProductView. getStoreProductList sets the shared page counter back to 1 and
 * delivers through showProductList. moreStoreProductList advances the same counter and delivers
 * through moreProductList, so the first load has to run before any "more" call for paging to start
 * from page 2. Both requests subscribe on the io scheduler and call back on the Android main
 * thread. ifViewAttached drops the result when no view is attached.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.ProductListBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.Constants;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.MoreProductView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Desc: 更多商品
 */
public class MoreProductPresenter extends MvpBasePresenter<MoreProductView> {
    /**
     * Number of the last page requested. It is 0 until getStoreProductList runs, so a
     * moreStoreProductList call made first would ask for page 1.
     */
    private int page;
    public void getStoreProductList(Activity activity,int productType) {
        page=1;
        // Only page differs between this call and the one in moreStoreProductList. The empty first
        // argument and PAGE_SIZE_INT match, so the two calls read consecutive slices of the same
        // list.
        HomeNet.getHomeApi().getStoreProductList("",productType,page, Constants.PAGE_SIZE_INT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<ProductListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<ProductListBean>>> response) {
                        // Only the result list reaches the view, not the ResultBean wrapper around
                        // it.
                        ifViewAttached(it -> it.showProductList(response.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
    /**
     * The page counter is not tied to productType, so pass the same productType used for the first load.
     */
    public void moreStoreProductList(Activity activity,int productType) {
        // The counter is advanced before the request is sent, and nothing in onError steps it
        // back. Example: after a first load page is 1, so this call asks for page 2 and leaves
        // page at 2 whatever the outcome.
        page=page+1;
        HomeNet.getHomeApi().getStoreProductList("",productType,page, Constants.PAGE_SIZE_INT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<ProductListBean>>>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<ProductListBean>>> response) {
                        // Delivered through moreProductList rather than showProductList, so the
                        // view can tell an appended page from a fresh first page.
                        ifViewAttached(it -> it.moreProductList(response.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
