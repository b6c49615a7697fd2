/*
 * Loads a technician's detail and the products tied to that member in two separate requests, and
 * each result goes to its own view method. The two calls share only the memberId and neither reads
 * the other's result, so they can be sent in either order and their answers can arrive in either
 * order. Each request subscribes on the IO scheduler and delivers on the main thread, and
 * ifViewAttached drops a result when no view is attached.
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
import com.daltanor.appointment.view.TechnicianDetailView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TechnicianDetailPresenter extends MvpBasePresenter<TechnicianDetailView> {
    public void getTechnicianDetail(BaseActivity activity, int memberId) {
        HomeNet.getHomeApi().getTechnicianDetail(memberId, NetUtil.getUserLongitude(), NetUtil.getUserLatitude())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<TechnicianBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<TechnicianBean>> bean) {
                        ifViewAttached(view -> view.showResult(bean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * Only memberId varies here; the other three arguments are the fixed literals "1,2", 1 and
     * 100. The presenter therefore keeps no paging state, and repeated calls for one member send
     * identical requests.
     */
    public void getStoreTechnicianProductList(BaseActivity activity, int memberId) {
        HomeNet.getHomeApi().getStoreTechnicianProductList(memberId,"1,2",1, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<ProductDetailBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<ProductDetailBean>>> bean) {
                        // The result list is forwarded whole, with no null check, so a missing
                        // result reaches showProductnResult as null.
                        ifViewAttached(view -> view.showProductnResult(bean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
