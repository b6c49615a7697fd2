/*
 * Fetches one technician's detail for the user's current longitude and latitude and hands the
 * result to the attached view. The request runs on the RxJava IO scheduler and its callbacks come
 * back on the Android main thread, so showResult runs on the UI thread; Mosby's ifViewAttached
 * skips the call if the view has detached by then.
 */
package com.daltanor.appointment.presenter;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.TechnicianDetailAuthView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TechnicianDetailAuthPresenter extends MvpBasePresenter<TechnicianDetailAuthView> {
    public void getTechnicianDetail(BaseActivity activity, int memberId) {
        HomeNet.getHomeApi().getTechnicianDetail(memberId, NetUtil.getUserLongitude(), NetUtil.getUserLatitude())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<TechnicianBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<TechnicianBean>> bean) {
                        ifViewAttached(view -> view.showResult(bean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged first and then passed to ProgressSubscriber's own
                        // handling; the view gets no callback when the request fails.
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
