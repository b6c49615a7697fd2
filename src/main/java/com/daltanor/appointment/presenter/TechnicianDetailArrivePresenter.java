/*
 * Serves the screen behind TechnicianDetailArriveView. It loads a technician, a store's products
 * and technicians, and the gift list; it also adds or removes a favourite and sends a gift. Each
 * method issues one HomeNet request on an RxJava I/O thread and handles the reply on the Android
 * main thread through a ProgressSubscriber, which logs failures and passes them to its base
 * handling. Loaded data reaches the view only through ifViewAttached. The favourite calls answer
 * with toasts, and presentGift reports nothing on success. No fields are kept, so each call is
 * independent of the others.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.GiftListBean;
import com.daltanor.appointment.model.ProductDetailBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.TechnicianDetailArriveView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class TechnicianDetailArrivePresenter extends MvpBasePresenter<TechnicianDetailArriveView> {

    /**
     * Sends the technician id together with the user's longitude and latitude from NetUtil, and
     * passes the result object reached through getResponse() to showResult.
     */
    public void getTechnicianDetail(final BaseActivity context, int technicianId) {
        HomeNet.getHomeApi().getTechnicianDetail(technicianId, NetUtil.getUserLongitude(), NetUtil.getUserLatitude())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<TechnicianBean>>>(context, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<TechnicianBean>> t) {
                        ifViewAttached(view -> view.showResult(t.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * Unlike the favourite call in StoreTechnicianListPresenter, this one checks the Boolean
     * result. True shows a fixed toast; false shows the server's message.
     */
    public void addTechnicianFavorite(final BaseActivity context, int technicianId) {
        HomeNet.getHomeApi().addTechnicianFavorite(technicianId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(context, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> t) {
                        if (t.response.result) {
                            NetUtil.getShortToastByString("关注成功");
                        } else {
                            NetUtil.getShortToastByString(t.response.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * Same pattern against the remove endpoint, with its own fixed success text. A false result
     * again shows the server's message.
     */
    public void removeTechnicianFavorite(final BaseActivity context, int technicianId) {
        HomeNet.getHomeApi().removeTechnicianFavorite(technicianId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(context, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> t) {
                        if (t.response.result) {
                            NetUtil.getShortToastByString("取消关注成功");
                        } else {
                            NetUtil.getShortToastByString(t.response.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * Asks for the store's products with fixed type and numeric arguments. Its subscriber is the
     * only one in this class built with true as the second argument.
     */
    public void getStoreTechnicianProductList(final BaseActivity context, int storeId) {
        HomeNet.getHomeApi().getStoreTechnicianProductList(storeId, "1,2", 1, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<ProductDetailBean>>>>(context, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<ProductDetailBean>>> t) {
                        ifViewAttached(view -> view.showProductnResult(t.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * Same query shape as StoreTechnicianListPresenter's list request but with pageSize 500, so up
     * to 500 technicians can arrive as page 1. The result list goes to getStoreTechnicianList on
     * the view.
     */
    public void getStoreTechnicianList(Activity activity, int storeId) {
        HashMap<String, String> params = NetUtil.getUrlMap();
        params.put("storeId", String.valueOf(storeId));
        params.put("cityId", NetUtil.getCityId());
        params.put("longitude", NetUtil.getUserLongitude());
        params.put("latitude", NetUtil.getUserLatitude());
        params.put("page", "1");
        params.put("pageSize", "500");
        HomeNet.getHomeApi().getStoreTechnicianList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<TechnicianBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<TechnicianBean>>> t) {
                        ifViewAttached(view -> view.getStoreTechnicianList(t.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads the gift list with no parameters and passes its result list to showGiftList.
     */
    public void getGiftList(Activity activity) {
        HomeNet.getHomeApi().getGiftList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<GiftListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<GiftListBean>>> t) {
                        ifViewAttached(view -> view.showGiftList(t.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * All four arguments go straight to the API unchanged, including the String imGroupId.
     */
    public void presentGift(Activity activity, int toMemberId, int giftId, int sceneType, String imGroupId) {
        HomeNet.getHomeApi().presentGift(toMemberId, giftId, sceneType, imGroupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
                    // A successful reply changes neither the view nor shows a toast. Only failures
                    // become visible, through the logging and base handling below.
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> t) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
