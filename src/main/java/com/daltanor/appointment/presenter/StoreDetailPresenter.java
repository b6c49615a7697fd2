/*
 * Loads one store's details for a StoreDetailView and adds or removes that store as a favorite.
 * getStoreDetail forwards the StoreConfigBean to showStoreResult while the view is attached. The
 * favorite calls never touch the view and only show a short toast on success. Every request runs
 * on the io scheduler and is observed on the Android main thread, and failures are logged before
 * the subscriber's own onError runs. The presenter holds no state, so the calls are independent of
 * each other.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.StoreConfigBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.StoreDetailView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StoreDetailPresenter extends MvpBasePresenter<StoreDetailView> {


    public void getStoreDetail(BaseActivity activity, String id) {
            // Only the id is sent here, with no user coordinates, unlike the four-argument
            // getStoreById used by StoreHomePresenter.
            HomeNet.getHomeApi().getStoreById(id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BasisBean<ResultBean<StoreConfigBean>>>(activity, false) {
                @Override
                public void onSuccess(BasisBean<ResultBean<StoreConfigBean>> basisBean) {
                    ifViewAttached(view -> view.showStoreResult(basisBean.getResponse().result));
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.e("error=========" + e.toString());
                    super.onError(e);
                }
            });

    }

    /**
     * On success a toast confirms the store was added as a favorite. Nothing in the view is
     * updated, so the caller must change any favorite indicator itself.
     */
    public void addStoreFavorite(Activity activity, int storeId) {
        HomeNet.getHomeApi().addStoreFavorite(storeId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
            @Override
            public void onSuccess(BasisBean<ResultBean<Boolean>> basisBean) {
                NetUtil.getShortToastByString("收藏成功");
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("error=========" + e.toString());
                super.onError(e);
            }
        });
    }

    /**
     * Mirrors addStoreFavorite: success shows a removal toast and leaves the view untouched.
     */
    public void removeStoreFavorite(Activity activity, int storeId) {
        HomeNet.getHomeApi().removeStoreFavorite(storeId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
            @Override
            public void onSuccess(BasisBean<ResultBean<Boolean>> basisBean) {
                NetUtil.getShortToastByString("取消收藏");
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("error=========" + e.toString());
                super.onError(e);
            }
        });
    }
}
