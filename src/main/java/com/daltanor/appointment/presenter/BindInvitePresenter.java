/*
 * Binds the current account to a distributor by invitation code and reports the ResultBean to
 * BindInviteView, on the same IO-to-main-thread path as the other presenters.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressNoCode;
import com.daltanor.appointment.view.BindInviteView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindInvitePresenter extends MvpBasePresenter<BindInviteView> {
    /**
     * invitationCode is passed to the API unchanged.
     */
    public void setDistributor(Activity activity, String invitationCode) {
        // Subscribes with ProgressNoCode rather than ProgressSubscriber, with the same activity
        // and false arguments.
        HomeNet.getHomeApi().setDistributor(invitationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<ResultBean<Boolean>>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> bean) {
                        // The whole ResultBean goes to the view's setDistributor.
                        ifViewAttached(view -> view.setDistributor(bean.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
