/*
 * Loads the list of questions from the home API on the io scheduler and shows it through
 * ProblemView.showQuestion on the main thread. On failure it logs the error and then defers to
 * ProgressSubscriber.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.QuestionBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.ProblemView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProblemPresenter extends MvpBasePresenter<ProblemView> {
    public void getQuestion(Activity activity) {
        HomeNet.getHomeApi().getQuestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<QuestionBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<QuestionBean>>> response) {
                        // Reads the fields response.response.result directly instead of using a
                        // getter, so the view gets the bare List of QuestionBean. A null response
                        // field throws here; a null result is passed on to the view as null.
                        ifViewAttached(view -> view.showQuestion(response.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
