/*
 * Saves the member's collecting account through the home API and hands the ResultBean to
 * CoinBindWechatAliView. The request runs on the IO scheduler and its result is delivered on the
 * main thread.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.CoinBindWechatAliView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CoinBindWechatAliPresenter extends MvpBasePresenter<CoinBindWechatAliView> {

    /**
     * Saves the member's collecting account. id, alipayAccount and alipayRealName go to the API in
     * that order.
     */
    public void setMemberCollectingAccount(Activity activity, String id, String alipayAccount, String alipayRealName) {
        HomeNet.getHomeApi().setMemberCollectingAccount(id, alipayAccount, alipayRealName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> bean) {
                        // The view gets the whole ResultBean, so it reads the Boolean result
                        // itself, and only while attached.
                        ifViewAttached(view -> view.setMemberCollectingAccount(bean.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        // Logged first, then passed to ProgressSubscriber's own handling.
                        super.onError(e);
                    }
                });
    }
}
