/*
 * Loads two independent data sets for a view: a banner list for a given type and a list of config
 * entries. Both requests run on the io scheduler and deliver on the Android main thread. Each
 * result reaches the view only while one is attached. No state is kept, so the calls may be issued
 * in any order and either may finish first.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.BannerListBean;
import com.daltanor.appointment.model.MakingFriendsConfigBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.FriendsMakingView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FriendsMakingPresenter extends MvpBasePresenter<FriendsMakingView> {

    /**
     * 获取轮播图列表
     */
    public void getBannerList(Activity context, int type){
        // The type goes to the API together with a fixed 0 as the second argument.
        HomeNet.getHomeApi().getBannerList(type, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<BannerListBean>>>>(context,false) {

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<BannerListBean>>> bean) {
                        // The requested type is passed back to the view with the response, so the
                        // view can tell which banner request an answer belongs to when several are
                        // in flight.
                        ifViewAttached(view -> view.getBannerList(bean.getResponse(), type));
                    }

                });
    }

    /**
     * Same request as in the other presenters here. The view receives the inner result list, not
     * the response wrapper.
     */
    public void getMakingFriendsConfig(Activity context, int type){
        HomeNet.getHomeApi().getMakingFriendsConfig(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<MakingFriendsConfigBean>>>>(context,false) {

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<MakingFriendsConfigBean>>> bean) {
                        ifViewAttached(view -> view.getMakingFriendsConfig(bean.getResponse().getResult()));
                    }

                });
    }
}
