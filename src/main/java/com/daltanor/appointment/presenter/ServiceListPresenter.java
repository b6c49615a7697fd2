/*
 * Loads a store's custom service list page by page for a ServiceListView. The first load resets
 * the shared page counter to 1 and hands the result to showServiceList. Each later load advances
 * the counter and hands the next page to moreServiceList, so the view can replace or append its
 * list. Both requests run on the io scheduler, are observed on the Android main thread, and reach
 * the view only while it is attached.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.ServiceBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.Constants;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.ServiceListView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ServiceListPresenter extends MvpBasePresenter<ServiceListView> {
    /**
     * Page number last requested. Java starts it at 0, and the first getStoreCustomServiceList
     * call sets it to 1.
     */
    private int page;

    public void getStoreCustomServiceList(Activity activity) {
        page = 1;
        HomeNet.getHomeApi().getStoreCustomServiceList("",page, Constants.PAGE_SIZE_INT).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<ServiceBean>>>>(activity, false) {
            @Override
            public void onSuccess(BasisBean<ResultBean<List<ServiceBean>>> basisBean) {
                ifViewAttached(view -> view.showServiceList(basisBean.getResponse().result));
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("error=========" + e.toString());
                super.onError(e);
            }
        });
    }
    /**
     * Call this only after getStoreCustomServiceList. If it runs first, the counter goes from 0 to
     * 1 and this "more" request fetches page 1 again.
     */
    public void moreStoreCustomServiceList(Activity activity) {
        page++;
        HomeNet.getHomeApi().getStoreCustomServiceList("",page, Constants.PAGE_SIZE_INT).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<ServiceBean>>>>(activity, false) {
            @Override
            public void onSuccess(BasisBean<ResultBean<List<ServiceBean>>> basisBean) {
                ifViewAttached(view -> view.moreServiceList(basisBean.getResponse().result));
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("error=========" + e.toString());
                super.onError(e);
            }
        });
    }
}
