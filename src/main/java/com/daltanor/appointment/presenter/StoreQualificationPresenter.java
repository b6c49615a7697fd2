/*
 * Fetches the company information for one store and passes the result object inside the response
 * to the attached StoreQualificationView. The request runs on an RxJava I/O thread and its reply
 * is handled on the Android main thread. Errors are logged and then passed to ProgressSubscriber's
 * base handling.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CompanyInfoBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.StoreQualificationView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StoreQualificationPresenter extends MvpBasePresenter<StoreQualificationView> {

    /**
     * storeId goes to the API unchanged. The subscriber here is built with true as its second
     * argument, where most requests in these presenters pass false.
     */
    public void getStoreCompanyInfo(Activity activity, int storeId) {
        HomeNet.getHomeApi().getStoreCompanyInfo(storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<CompanyInfoBean>>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<CompanyInfoBean>> t) {
                        ifViewAttached(view -> view.getStoreCompanyInfo(t.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
