/*
 * Asks the server for a notice text for one service mode and passes the ResultBean<String> to the
 * attached OrderNoticeView. The presenter holds no state. Each call makes one request on the io
 * scheduler and delivers on the main thread.
 */
package com.daltanor.appointment.presenter;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.OrderNoticeView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Desc:服务监督小费显示
 */
public class OrderNoticePresenter extends MvpBasePresenter<OrderNoticeView> {
    public void getOrderNotice(BaseActivity activity,int serviceMode)
    {
        // serviceMode goes out unchanged. Which values the server accepts is not checked here.
        HomeNet.getHomeApi().getOrderNotice(serviceMode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<String>>>(activity,true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<String>> response) {
                        // The whole wrapper is passed, so the view unwraps the notice string
                        // itself. A failure reaches the view only through what super.onError does.
                        ifViewAttached(it -> it.showResult(response.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
