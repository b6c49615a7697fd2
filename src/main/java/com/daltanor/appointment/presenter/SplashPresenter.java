/*
 * Requests the app's basic configuration for a splash screen and hands it to
 * SplashView.showConfig. The request runs on the io scheduler and is observed on the Android main
 * thread. The view is called only if it is still attached. Failures are logged before the
 * subscriber's own error handling runs.
 */
package com.daltanor.appointment.presenter;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.ConfigBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.SplashView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashPresenter extends MvpBasePresenter<SplashView> {

    public void config(BaseActivity activity) {
        HomeNet.getHomeApi().loadBasicConfig().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<ConfigBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<ConfigBean>> basisBean) {
                        // The whole BasisBean is passed on, not just the ConfigBean inside it, so
                        // unwrapping the response is left to the view.
                        ifViewAttached(view -> view.showConfig(basisBean));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


}
