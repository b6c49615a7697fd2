/*
 * Searches stores by keywords around the user's stored city and coordinates, in pages of
 * Constants.PAGE_SIZE_INT. getStoreList resets the shared page counter and sends results to
 * showList. moreStoreList advances the counter and sends the next page to moreList, so the view
 * can replace or append. Location is read from NetUtil on every call, so a later page uses
 * whatever position is stored at that moment. Both requests run on the io scheduler, are observed
 * on the main thread, and reach the view only while it is attached.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.StoreBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.Constants;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.StoreListView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StoreListPresenter extends MvpBasePresenter<StoreListView> {
    /**
     * Page number last requested. It is 0 until getStoreList runs, so a moreStoreList call made
     * first asks for page 1.
     */
    private int page;

    public void getStoreList(Activity activity, String keywords) {
        // Starting over at page 1 makes new keywords load from the top instead of continuing the
        // old sequence.
        page = 1;
        // The true, false and 6 arguments are the same here and in moreStoreList. Only keywords,
        // location and page differ between calls.
        HomeNet.getHomeApi().getStoreList(NetUtil.getCityId(), NetUtil.getUserLongitude(), NetUtil.getUserLatitude(), keywords, true, false, 6, page, Constants.PAGE_SIZE_INT).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<StoreBean>>>>(activity, false) {
            @Override
            public void onSuccess(BasisBean<ResultBean<List<StoreBean>>> basisBean) {
                ifViewAttached(view -> view.showList(basisBean.getResponse().result));
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("error=========" + e.toString());
                super.onError(e);
            }
        });
    }

    public void moreStoreList(Activity activity, String keywords) {
        // The caller must pass the same keywords used for getStoreList. Otherwise page 2 onward
        // comes from a different search than page 1.
        page++;
        HomeNet.getHomeApi().getStoreList(NetUtil.getCityId(), NetUtil.getUserLongitude(), NetUtil.getUserLatitude(), keywords, true, false, 6, page, Constants.PAGE_SIZE_INT).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<StoreBean>>>>(activity, false) {
            @Override
            public void onSuccess(BasisBean<ResultBean<List<StoreBean>>> basisBean) {
                ifViewAttached(view -> view.moreList(basisBean.getResponse().result));
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("error=========" + e.toString());
                super.onError(e);
            }
        });
    }
}
