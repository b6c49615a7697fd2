/*
 * Loads the bookable time slots for one technician at one store and shows them on SelectTimeView.
 * The request runs on the io scheduler and the result is delivered on the main thread.
 */
package com.daltanor.appointment.presenter;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.TechnicianBookTimeBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.SelectTimeView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SelectTimePresenter extends MvpBasePresenter<SelectTimeView> {
    /**
     * Needs a BaseActivity for its ProgressSubscriber. storeId and technicianId go out as ints,
     * unlike the String storeId used by the technician list request.
     */
    public void getBookTimeByStoreTechnicianId(BaseActivity act, int storeId, int technicianId) {
        HomeNet.getHomeApi().getBookTimeByStoreTechnicianId(storeId, technicianId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<TechnicianBookTimeBean>>>>(act, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<TechnicianBookTimeBean>>> response) {
                        // Unwraps the reply to the List of TechnicianBookTimeBean before the view
                        // sees it. A null getResponse() would throw here.
                        ifViewAttached(view -> view.showResult(response.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
