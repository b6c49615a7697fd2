/*
 * Handles joining a store by invitation code. It can look up a store's details by code, find a
 * nearby store from a longitude and latitude, and submit the join, passing each ResultBean reply
 * to the attached EditInviteView. No state is kept between calls, so the screen controls their
 * order. Network work runs on an IO thread and callbacks run on the main thread.
 */
package com.daltanor.appointment.presenter;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.StoreBean;
import com.daltanor.appointment.model.StoreConfigBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.EditInviteView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EditInvitePresenter extends MvpBasePresenter<EditInviteView> {


    public void joinStore(BaseActivity activity, String invitationCode) {
        // The invitation code is not checked here; it is sent exactly as given.
        HomeNet.getHomeApi().joinStore(invitationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        // showResult receives the whole ResultBean, so the view reads the Boolean
                        // outcome from it.
                        ifViewAttached(view -> view.showResult(response.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void getStoreByInvitationCode(BaseActivity activity, String invitationCode) {
        // The lookup by code returns a StoreConfigBean, which is a different model from the
        // StoreBean returned by the nearby lookup.
        HomeNet.getHomeApi().getStoreByInvitationCode(invitationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<StoreConfigBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<StoreConfigBean>> response) {
                        ifViewAttached(view -> view.showStoreDetail(response.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void getNearbyStoreInvitationCode(BaseActivity activity, String longitude, String latitude) {
        // The coordinates are sent as strings, longitude first and then latitude, in the same
        // order as the method's parameters.
        HomeNet.getHomeApi().getNearbyStoreInvitationCode(longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<StoreBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<StoreBean>> response) {
                        ifViewAttached(view -> view.showStoreNear(response.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged and then handed to ProgressSubscriber's own error
                        // handling.
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

}
