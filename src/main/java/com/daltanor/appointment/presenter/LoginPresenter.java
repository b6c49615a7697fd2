/*
 * Runs sign-in against the home API in three ways: login with a mobile number and check code,
 * login with a WeChat code, and a request for a check code for a mobile number. Each request runs
 * on the IO scheduler and reports to the attached LoginView on the main thread. The two login
 * calls use ProgressNoCode and also override onException to show a network error on the view.
 * sendCode uses ProgressSubscriber and builds a signed parameter map first. The class holds no
 * state, so the calls can be made in any order.
 */
package com.daltanor.appointment.presenter;

import cn.jpush.android.api.JPushInterface;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.MemberBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.AESUtil;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressNoCode;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.LoginView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class LoginPresenter extends MvpBasePresenter<LoginView> {
    public void login(BaseActivity activity, String mobile, String checkCode, String wechatOpenId, String code) {
        // Besides the caller's values, the request carries this device's JPush registration ID,
        // the channel ID NetUtil reads from the activity, and an empty string in one slot. The
        // whole response wrapper goes to showLoginResult.
        HomeNet.getHomeApi().loginMobile(mobile, checkCode, wechatOpenId, JPushInterface.getRegistrationID(activity), NetUtil.getChannelId(activity), "", code)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<ResultBean<MemberBean>>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<MemberBean>> response) {
                        ifViewAttached(view -> view.showLoginResult(response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        // super.onException runs first, so ProgressNoCode handles the exception
                        // before the view shows its network-error state.
                        super.onException(reason);
                        ifViewAttached(view -> view.showNetError());
                    }
                });
    }

    public void loginWechat(BaseActivity activity, final String code) {
        // Sends only the WeChat code and the JPush registration ID, with no channel ID, unlike
        // login.
        HomeNet.getHomeApi().loginWechat(code, JPushInterface.getRegistrationID(activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<ResultBean<MemberBean>>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<MemberBean>> response) {
                        // A null result splits the outcome: it goes to showLoginWechatResult,
                        // while a member result is handled the same way as a mobile login, through
                        // showLoginResult.
                        if (response.getResponse().result == null) {
                            ifViewAttached(view -> view.showLoginWechatResult(response));
                        } else {
                            ifViewAttached(view -> view.showLoginResult(response));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        super.onException(reason);
                        ifViewAttached(view -> view.showNetError());
                    }
                });
    }


    public void sendCode(BaseActivity activity, String mobile) {
        try {
            // AESUtil.encrypt() takes no arguments here, and its output is URL-encoded as UTF-8 to
            // become the checkSign value. Every Java platform supports UTF-8, so the catch below
            // is there only because URLEncoder.encode declares the checked exception; if it ever
            // ran, no request would be sent.
            String sign = URLEncoder.encode(AESUtil.encrypt(), "utf-8");
            // NetUtil.getUrlMap() supplies the base parameters, and mobile and checkSign are added
            // on top, replacing any keys of the same name.
            HashMap<String, String> urlMap = NetUtil.getUrlMap();
            urlMap.put("mobile", mobile);
            urlMap.put("checkSign", sign);
            HomeNet.getHomeApi().sendCheckCode(urlMap)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
                        @Override
                        public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                            // The Boolean result picks the branch: true tells the view the code
                            // was sent, while false shows the server's message as a short toast
                            // and leaves the view untouched.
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
}
