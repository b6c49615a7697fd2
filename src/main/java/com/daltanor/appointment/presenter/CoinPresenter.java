/*
 * Loads a member's coin summary and pages through the coin record list for CoinView. The list is
 * paged by the page field: getMemberBeanList restarts at page 1 and moreMemberBeanList moves on by
 * one, each asking for Constants.PAGE_SIZE_INT items. If load-more runs before any refresh, page
 * goes from 0 to 1 and page 1 is delivered through the load-more callback. Every request runs on
 * the IO scheduler and is observed on the main thread, with results passed to the view only while
 * it is attached.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CoinInfoBean;
import com.daltanor.appointment.model.MemberCoinListBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.Constants;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.CoinView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CoinPresenter extends MvpBasePresenter<CoinView> {
    public void getMemberCoin(Activity activity) {
        HomeNet.getHomeApi().getMemberCoin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<CoinInfoBean>>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<ResultBean<CoinInfoBean>> bean) {
                        // showBean gets the whole ResultBean with its CoinInfoBean.
                        ifViewAttached(view -> view.showBean(bean.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void getMemberBeanList(Activity activity) {
        // Resetting to 1 makes this the refresh path; later load-more calls continue from here.
        page = 1;
        HomeNet.getHomeApi().getMemberBeanList(page, Constants.PAGE_SIZE_INT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<MemberCoinListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<MemberCoinListBean>>> bean) {
                        // First-page results and later pages reach the view through separate
                        // callbacks.
                        ifViewAttached(view -> view.getMemberBeanList(bean.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });

    }


    /**
     * Last page requested; 0 until the first call, set to 1 by a refresh and raised by each
     * load-more.
     */
    private int page;

    public void moreMemberBeanList(Activity activity) {
        // Incremented before the request, so after a refresh the first call asks for page 2, the
        // next for page 3.
        page++;
        HomeNet.getHomeApi().getMemberBeanList(page, Constants.PAGE_SIZE_INT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<MemberCoinListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<MemberCoinListBean>>> bean) {
                        ifViewAttached(view -> view.moreMemberBeanList(bean.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

}
