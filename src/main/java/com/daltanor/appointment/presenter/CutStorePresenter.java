/*
 * Fetches the current user's store list and passes the reply to the attached CutStoreView. The
 * request runs on an IO thread and its ProgressSubscriber callback runs on the main thread.
 */
package com.daltanor.appointment.presenter;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.StoreBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.CutStoreView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CutStorePresenter extends MvpBasePresenter<CutStoreView> {

    public void getMyStoreList(BaseActivity activity) {
        HomeNet.getHomeApi().getMyStoreList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<StoreBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<StoreBean>>> response) {
                        // The whole ResultBean from getResponse is passed on, not only its list.
                        // This happens only while a view is attached, and a late reply is dropped.
                        ifViewAttached(view -> view.showResult(response.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged and then handed to ProgressSubscriber's default
                        // handling.
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


}
