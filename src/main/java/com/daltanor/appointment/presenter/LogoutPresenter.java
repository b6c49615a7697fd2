/*
 * Drives account cancellation in two steps. sendCode requests a check code for a mobile number,
 * and cancellation then sends the mobile number with the code the user entered. sendCode builds
 * its signed parameter map and handles replies the same way as LoginPresenter.sendCode, but
 * reports to LogoutView. Both requests run on the IO scheduler, report on the main thread and show
 * a network error on the view when onException fires. The class keeps no state between the two
 * calls.
 */
package com.daltanor.appointment.presenter;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.AESUtil;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressNoCode;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.LogoutView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class LogoutPresenter extends MvpBasePresenter<LogoutView> {
    public void sendCode(BaseActivity activity, String mobile) {
        try {
            // The sign is the URL-encoded output of AESUtil.encrypt(). If the catch below ever
            // ran, no request would be sent and no reply handler would run.
            String sign = URLEncoder.encode(AESUtil.encrypt(), "utf-8");
            HashMap<String, String> urlMap = NetUtil.getUrlMap();
            urlMap.put("mobile", mobile);
            urlMap.put("checkSign", sign);
            HomeNet.getHomeApi().sendCheckCode(urlMap)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
                        @Override
                        public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                            // true calls sendCodeSuccess on the view; false shows the server
                            // message as a toast instead.
                            if (response.getResponse().result) {
                                ifViewAttached(view -> view.sendCodeSuccess());
                            } else {
                                NetUtil.getShortToastByString(response.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e("error=========" + e.toString());
                            super.onError(e);
                        }

                        @Override
                        public void onException(ProgressSubscriber.ExceptionReason reason) {
                            super.onException(reason);
                            ifViewAttached(view -> view.showNetError());
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses ProgressNoCode with true as its second argument, like the login calls. The whole
     * BasisBean goes to the view, including its message.
     */
    public void cancellation(BaseActivity activity, String mobile, String checkCode) {
        HomeNet.getHomeApi().cancellation(mobile, checkCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<ResultBean<Boolean>>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        ifViewAttached(view ->view.cancellation(response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        // Base handling runs first, then the view shows its network-error state.
                        super.onException(reason);
                        ifViewAttached(view ->view.showNetError());
                    }
                });
    }
}
