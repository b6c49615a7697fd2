/*
 * Drives a sign-in center screen through four independent requests: the member's sign-in info, the
 * sign-in action, the task center list, and getBeanByViewAds. The presenter keeps no fields, so
 * the calls can be made in any order. Each request runs on the io scheduler and is observed on the
 * Android main thread. Its payload reaches the matching SignCenterView method only while the view
 * is attached. Errors are logged and then passed on to the subscriber's own onError.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.SignInfoBean;
import com.daltanor.appointment.model.TaskCenterBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressNoCode;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.SignCenterView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SignCenterPresenter extends MvpBasePresenter<SignCenterView> {


    public void getMemberSignInfo(BaseActivity activity) {
        // Only the inner result, a SignInfoBean, reaches the view, not the ResultBean wrapper
        // around it.
        HomeNet.getHomeApi().getMemberSignInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BasisBean<ResultBean<SignInfoBean>>>(activity, false) {
            @Override
            public void onSuccess(BasisBean<ResultBean<SignInfoBean>> basisBean) {
                ifViewAttached(view -> view.getMemberSignInfo(basisBean.getResponse().result));
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("error=========" + e.toString());
                super.onError(e);
            }
        });
    }

    public void memberSign(Activity activity) {
        // Unlike the read calls in this presenter, this subscriber is built with true as its
        // second argument. The view receives the whole ResultBean rather than only its result
        // field.
        HomeNet.getHomeApi().memberSign().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, true) {
            @Override
            public void onSuccess(BasisBean<ResultBean<Boolean>> basisBean) {
                ifViewAttached(view -> view.memberSign(basisBean.getResponse()));
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("error=========" + e.toString());
                super.onError(e);
            }
        });
    }

    public void getTaskCenterList(BaseActivity activity) {
        HomeNet.getHomeApi().getTaskCenterList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<TaskCenterBean>>>>(activity, false) {
            @Override
            public void onSuccess(BasisBean<ResultBean<List<TaskCenterBean>>> basisBean) {
                ifViewAttached(view -> view.getTaskCenterList(basisBean.getResponse().result));
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("error=========" + e.toString());
                super.onError(e);
            }
        });
    }

    public void getBeanByViewAds(BaseActivity activity) {
        // This is the only request here that subscribes through ProgressNoCode instead of
        // ProgressSubscriber. Like memberSign, it passes the full ResultBean to the view.
        HomeNet.getHomeApi().getBeanByViewAds().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressNoCode<BasisBean<ResultBean<Boolean>>>(activity, false) {
            @Override
            public void onSuccess(BasisBean<ResultBean<Boolean>> basisBean) {
                ifViewAttached(view -> view.getBeanByViewAds(basisBean.getResponse()));
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("error=========" + e.toString());
                super.onError(e);
            }
        });
    }
}
