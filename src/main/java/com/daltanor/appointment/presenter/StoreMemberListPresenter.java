/*
 * Pages through a store's member list for a StoreMemberListView. getStoreMemberList resets the
 * shared page counter to 1 and delivers the result to the view's getStoreMemberList.
 * moreStoreMemberList increments the counter and delivers to moreStoreMemberList, letting the view
 * replace or append. Requests run on the io scheduler, are observed on the Android main thread,
 * and reach the view only while it is attached.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.StoreMemberListBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.Constants;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.StoreMemberListView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StoreMemberListPresenter extends MvpBasePresenter<StoreMemberListView> {
    /**
     * Page number last requested. Java starts it at 0, so calling moreStoreMemberList first
     * requests page 1.
     */
    private int page;

    public void getStoreMemberList(Activity activity, int id) {
        page = 1;
        HomeNet.getHomeApi().getStoreMemberList(id, page, Constants.PAGE_SIZE_INT).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<StoreMemberListBean>>>>(activity, false) {
            @Override
            public void onSuccess(BasisBean<ResultBean<List<StoreMemberListBean>>> basisBean) {
                ifViewAttached(view -> view.getStoreMemberList(basisBean.getResponse().result));
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("error=========" + e.toString());
                super.onError(e);
            }
        });
    }

    /**
     * Pass the same id used for the initial load. The counter is not tied to an id, so switching
     * ids mid-sequence would fetch a later page of a different store.
     */
    public void moreStoreMemberList(Activity activity, int id) {
        page++;
        HomeNet.getHomeApi().getStoreMemberList(id, page, Constants.PAGE_SIZE_INT).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<StoreMemberListBean>>>>(activity, false) {
            @Override
            public void onSuccess(BasisBean<ResultBean<List<StoreMemberListBean>>> basisBean) {
                ifViewAttached(view -> view.moreStoreMemberList(basisBean.getResponse().result));
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("error=========" + e.toString());
                super.onError(e);
            }
        });
    }
}
