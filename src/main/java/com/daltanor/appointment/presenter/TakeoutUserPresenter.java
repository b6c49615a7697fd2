/*
 * Backs TakeoutUserView with three of the requests TakeOutPresenter also makes: loading the
 * member's collecting account and setting or deleting the takeout WeChat binding, with no
 * withdrawal call. Requests go out on an RxJava I/O thread and replies are handled on the Android
 * main thread. Errors are logged and then passed to ProgressSubscriber's base handling. Bind and
 * unbind treat a true Boolean result as success, showing a fixed toast and calling showBindResult,
 * and otherwise show the server's message.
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
import com.daltanor.appointment.view.TakeoutUserView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TakeoutUserPresenter extends MvpBasePresenter<TakeoutUserView> {

    /**
     * The full response wrapper, not just its result, goes to showAccountBean.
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
     * code is sent to the API unchanged.
     */
    public void setTakeoutWechat(Activity activity, String code) {
        HomeNet.getHomeApi().setTakeoutWechat(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> t) {
                        // On success the toast is shown outside ifViewAttached, so the user sees
                        // it even when the view has detached. Only showBindResult depends on the
                        // view being attached.
                        if (t.response.result){
                            NetUtil.getShortToastByString("绑定成功");
                            ifViewAttached(view -> view.showBindResult());
                        }else {
                            // A false result leaves the view untouched and only shows the message
                            // the server returned.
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
     * Unbinding shares showBindResult with binding, so the view has to handle both outcomes
     * through the same callback.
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
