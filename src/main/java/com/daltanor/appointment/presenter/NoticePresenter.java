/*
 * Sends a scanned code string to the server and passes the decoded QrCodeBean to the attached
 * NoticeView through showQrcodeCount. The presenter keeps no state. Each call makes one request on
 * the io scheduler and delivers on the main thread.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.QrCodeBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.NoticeView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Desc:扫码
 */
public class NoticePresenter extends MvpBasePresenter<NoticeView> {
    public void getQrCode(Activity activity,String qrCode)
    {
        // qrCode is sent exactly as given, with no checks here.
        HomeNet.getHomeApi().getQrCode(qrCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<QrCodeBean>>>(activity,false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<QrCodeBean>> response) {
                        // Only result reaches the view. On failure nothing is sent to the view
                        // beyond what super.onError does.
                        ifViewAttached(it -> it.showQrcodeCount(response.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
