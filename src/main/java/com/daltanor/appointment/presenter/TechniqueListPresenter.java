/*
 * Pages through recommended technicians for the user's city and position.
 * getTechniqueRecommendTechnicianList sets mPage to 1 and hands the list to the view method of the
 * same name. moreTechniqueRecommendTechnicianList raises mPage and hands the next page to the
 * matching more method. Both use Constants.PAGE_SIZE_INT, subscribe on IO, deliver on the main
 * thread, and are dropped when no view is attached.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.StoreTechnicianListBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.Constants;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.TechniqueListView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TechniqueListPresenter extends MvpBasePresenter<TechniqueListView> {

    /**
     * The current page number. Because of the int default of 0, a more call made before any first
     * load requests page 1, and each later more call requests one past the previous page.
     */
    private int mPage;

    public void getTechniqueRecommendTechnicianList(Activity activity){
        // Resetting here makes a reload start at page 1 again; for example, after pages 1 to 4 it
        // does not continue at 5.
        mPage = 1;
        HomeNet.getHomeApi().getTechniqueRecommendTechnicianList(NetUtil.getCityId(), NetUtil.getUserLongitude(),
                NetUtil.getUserLatitude(), mPage, Constants.PAGE_SIZE_INT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<StoreTechnicianListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<StoreTechnicianListBean>>> bean) {
                        ifViewAttached(view -> view.getTechniqueRecommendTechnicianList(bean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void moreTechniqueRecommendTechnicianList(Activity activity){
        // City and position are read again from NetUtil on every call, so a follow-up page
        // reflects the user's current location. With mPage at 2, this call requests page 3.
        mPage ++;
        HomeNet.getHomeApi().getTechniqueRecommendTechnicianList(NetUtil.getCityId(), NetUtil.getUserLongitude(),
                NetUtil.getUserLatitude(), mPage, Constants.PAGE_SIZE_INT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<StoreTechnicianListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<StoreTechnicianListBean>>> bean) {
                        ifViewAttached(view -> view.moreTechniqueRecommendTechnicianList(bean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
