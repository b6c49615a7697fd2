/*
 * Loads the user's favourite technicians in pages and hands them to the attached
 * MyFavoriteTechnicianView. getTechnicianList sets the shared page counter back to 1 and delivers
 * through showTechnicianList. moreTechnicianList advances the counter and delivers through
 * moreTechnicianList, so a first load must come before it. Requests subscribe on the io scheduler
 * and results arrive on the main thread, and only when a view is attached.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.MakingFriendsBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.Constants;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.MyFavoriteTechnicianView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Desc: 常去的技师
 */
public class MyFavoriteTechnicianPresenter extends MvpBasePresenter<MyFavoriteTechnicianView> {
    /**
     * Number of the last page requested. It is 0 until getTechnicianList runs.
     */
    private int page;
    public void getTechnicianList(Activity activity)
    {
        page=1;
        // No filter argument is sent, so page depends on call order alone: each first load
        // restarts from 1.
        HomeNet.getHomeApi().getFavoriteTechnicianList(page,Constants.PAGE_SIZE_INT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<MakingFriendsBean>>>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<MakingFriendsBean>>>  response) {
                        ifViewAttached(it -> it.showTechnicianList(response.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
    public void moreTechnicianList(Activity activity)
    {
        // Advanced before the request and kept even if onError runs. Example: a first load
        // followed by one more call leaves page at 2.
        page=page+1;
        HomeNet.getHomeApi().getFavoriteTechnicianList(page,Constants.PAGE_SIZE_INT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<MakingFriendsBean>>>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<MakingFriendsBean>>> response) {
                        // The view method has the same name as this presenter method, but it is
                        // the view's append callback and receives only the result list.
                        ifViewAttached(it -> it.moreTechnicianList(response.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
