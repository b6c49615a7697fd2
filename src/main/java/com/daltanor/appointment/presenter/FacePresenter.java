/*
 * Loads visit-type technician lists and nearby visit stores for the current city and user
 * location, passing each reply to the attached FaceView. getStoreProductList and
 * moreStoreProductList page through the same technician query and share the page field: the first
 * sets page to 1, and each later call asks for the next page. getStoreTechnicianList runs a fixed
 * single-page query of 20 items and does not touch that field. Every request runs on an IO thread
 * and reports back on the main thread.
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
import com.daltanor.appointment.view.FaceView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class FacePresenter extends MvpBasePresenter<FaceView> {

    /**
     * Page last requested by the paged technician query. It starts at 0, so calling
     * moreStoreProductList before any reset asks for page 1.
     */
    private int page;


    public void getStoreProductList(Activity activity, HashMap<String, String> map) {
        page = 1;
        // The base parameters come from NetUtil.getUrlMap. City and user coordinates are then
        // added, with isStore set to false and isVisit set to true.
        HashMap<String, String> mapConfig = NetUtil.getUrlMap();
        mapConfig.put("cityId", NetUtil.getCityId());
        mapConfig.put("longitude", NetUtil.getUserLongitude());
        mapConfig.put("latitude", NetUtil.getUserLatitude());
        mapConfig.put("isStore", String.valueOf(false));
        mapConfig.put("isVisit", String.valueOf(true));
        mapConfig.put("page", String.valueOf(page));
        mapConfig.put("pageSize", "10");
        // putAll comes last, so any key the caller supplies overrides the defaults above. For
        // example, a caller's page value would be sent to the server while the page field stays 1.
        mapConfig.putAll(map);
        HomeNet.getHomeApi().getStoreTechnicianList(mapConfig)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<TechnicianBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<TechnicianBean>>> response) {
                        // The whole ResultBean is passed on, not only its list.
                        ifViewAttached(view -> view.showTechnicianList(response.response));
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        super.onException(reason);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void moreStoreProductList(Activity activity, HashMap<String, String> map) {
        page++;
        // Records the page this request asks for, so the error handler can tell whether a later
        // call has moved the counter since.
        final int requestedPage = page;
        HashMap<String, String> mapConfig = NetUtil.getUrlMap();
        mapConfig.put("cityId", NetUtil.getCityId());
        mapConfig.put("longitude", NetUtil.getUserLongitude());
        mapConfig.put("latitude", NetUtil.getUserLatitude());
        mapConfig.put("isStore", String.valueOf(false));
        mapConfig.put("isVisit", String.valueOf(true));
        mapConfig.put("page", String.valueOf(page));
        mapConfig.put("pageSize", "10");
        mapConfig.putAll(map);
        HomeNet.getHomeApi().getStoreTechnicianList(mapConfig)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<TechnicianBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<TechnicianBean>>> response) {
                        ifViewAttached(view -> view.moreTechnicianList(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The counter steps back only if no other load has advanced it in the
                        // meantime. For example, page 2 becomes 3 here; on failure it returns to 2
                        // and the next call asks for 3 again. If a second call has already moved
                        // it to 4, it stays at 4.
                        if (page == requestedPage) {
                            page--;
                        }
                        // The failed page is reported to the view as a null list, through the same
                        // callback that success uses.
                        ifViewAttached(view -> view.moreTechnicianList(null));
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


    public void getStoreTechnicianList(Activity activity) {
        HashMap<String, String> mapConfig = NetUtil.getUrlMap();
        mapConfig.put("cityId", NetUtil.getCityId());
        mapConfig.put("longitude", NetUtil.getUserLongitude());
        mapConfig.put("latitude", NetUtil.getUserLatitude());
        mapConfig.put("isStore", String.valueOf(false));
        mapConfig.put("isVisit", String.valueOf(true));
        // This query always asks for page 1 with 20 items, and no caller parameters are merged in.
        mapConfig.put("page", String.valueOf(1));
        mapConfig.put("pageSize", "20");
        HomeNet.getHomeApi().getStoreTechnicianList(mapConfig)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<TechnicianBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<TechnicianBean>>> response) {
                        ifViewAttached(view -> view.getStoreTechnicianList(response.response));
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        super.onException(reason);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


    public void getVisitStoreList(Activity activity) {
        // City and user coordinates are read at call time. The remaining arguments are fixed
        // literals passed straight through.
        HomeNet.getHomeApi().getVisitStoreList(NetUtil.getCityId(), NetUtil.getUserLongitude(), NetUtil.getUserLatitude(), "", false, true, 4, 1, 200)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<StoreBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<StoreBean>>> response) {
                        // Only the inner store list reaches the view.
                        ifViewAttached(view -> view.showStoreList(response.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


}
