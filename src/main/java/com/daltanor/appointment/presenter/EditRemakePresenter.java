/*
 * Saves a remark name and phone number for a member and reports the server's reply to the attached
 * EditRemakeView. The call runs on an IO thread and calls back on the main thread.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.EditRemakeView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EditRemakePresenter extends MvpBasePresenter<EditRemakeView> {


    /**
     * Saves remarkNickname and remarkMobile for memberId, sent unchanged. The view gets the whole
     * ResultBean holding a Boolean.
     */
    public void setMemberRemark(Activity activity, String memberId, String remarkNickname, String remarkMobile) {
        HomeNet.getHomeApi().setMemberRemark(memberId, remarkNickname, remarkMobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        // ifViewAttached skips the update if the view is gone by the time the
                        // reply arrives.
                        ifViewAttached(view -> view.showResult(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged and then left to ProgressSubscriber's own error
                        // handling.
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

}
