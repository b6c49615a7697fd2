/*
 * Drives the screen behind TakeOutView. It loads the member's collecting account, submits a
 * withdrawal through applyTakeout, and sets or deletes the takeout WeChat binding. Every request
 * runs on an RxJava I/O thread and is observed on the Android main thread through a
 * ProgressSubscriber, which logs errors and passes them to its base handling. The three write
 * calls share one rule: a true Boolean result counts as success and notifies the view, while false
 * shows the server's message as a toast and leaves the view alone. No fields are kept, so the
 * calls do not depend on each other's order.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.MemberAccountBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.TakeOutView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TakeOutPresenter extends MvpBasePresenter<TakeOutView> {

    /**
     * Passes the whole response wrapper, not only its result, to showAccountBean, so the view also
     * receives fields such as the message.
     */
    public void getMemberCollectingAccount(Activity activity) {
        HomeNet.getHomeApi().getMemberCollectingAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<MemberAccountBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<MemberAccountBean>> t) {
                        ifViewAttached(view -> view.showAccountBean(t.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * money stays a String and is not parsed or checked here. withdrawType is passed through
     * unchanged.
     */
    public void applyTakeout(Activity activity, String realName, String money, int withdrawType) {
        // The API receives money before realName, the reverse of this method's parameter order.
        // Keep the two in step if either signature changes.
        HomeNet.getHomeApi().applyTakeout(money, realName, withdrawType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> t) {
                        // For example, a reply with result false and a message shows that message
                        // as a toast, and showApplyResult is not called.
                        if (t.response.result){
                            ifViewAttached(view -> view.showApplyResult());
                        }else {
                            NetUtil.getShortToastByString(t.response.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * code is passed unchanged to the bind request.
     */
    public void setTakeoutWechat(Activity activity, String code) {
        HomeNet.getHomeApi().setTakeoutWechat(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> t) {
                        if (t.response.result){
                            // The toast is outside ifViewAttached, so a successful bind is
                            // confirmed even if the view has already detached.
                            NetUtil.getShortToastByString("绑定成功");
                            ifViewAttached(view -> view.showBindResult());
                        }else {
                            NetUtil.getShortToastByString(t.response.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * Unbinding reports through the same showBindResult callback as binding, so the view refreshes
     * in the same way for both; only the toast text differs.
     */
    public void deleteTakeoutWechat(Activity activity, String id) {
        HomeNet.getHomeApi().deleteTakeoutWechat(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> t) {
                        if (t.response.result){
                            NetUtil.getShortToastByString("解绑成功");
                            ifViewAttached(view -> view.showBindResult());
                        }else {
                            NetUtil.getShortToastByString(t.response.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
