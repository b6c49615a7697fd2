/*
 * Loads one store product's detail and the technicians who offer that product at a store, and
 * hands each result to ProductDetailView. Both calls run on the io scheduler, deliver on the main
 * thread, and unwrap the reply down to its result field before it reaches the view. The two
 * requests are independent, so the view may receive them in either order.
 */
package com.daltanor.appointment.presenter;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.ProductDetailBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.ProductDetailView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProductDetailPresenter extends MvpBasePresenter<ProductDetailView> {
    /**
     * productId is sent as an int with no range check, so zero or negative values reach the server
     * unchanged.
     */
    public void getStoreProductDetail(BaseActivity act, int productId) {
        HomeNet.getHomeApi().getStoreProductDetail(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<ProductDetailBean>>>(act, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<ProductDetailBean>> response) {
                        // getResponse().result unwraps two levels, so the view sees the
                        // ProductDetailBean itself. A null getResponse() would throw here before
                        // the view is reached.
                        ifViewAttached(view -> view.showResult(response.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void getStoreTechnicianListByProduct(BaseActivity act, int productId, int storeId) {
        // storeId is sent as a string here. productId goes, as in getStoreProductDetail, as an
        // int. The user's longitude and latitude are read from NetUtil at call time, and the last
        // two arguments are fixed at 1 and 100 on every call.
        HomeNet.getHomeApi().getStoreTechnicianListByProduct(String.valueOf(storeId), productId, NetUtil.getUserLongitude(), NetUtil.getUserLatitude(), 1, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<TechnicianBean>>>>(act, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<TechnicianBean>>> response) {
                        // The view gets the List of TechnicianBean directly. Nothing here filters
                        // or sorts it, so its order is the order in the reply.
                        ifViewAttached(view -> view.showTechnicianResult(response.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
