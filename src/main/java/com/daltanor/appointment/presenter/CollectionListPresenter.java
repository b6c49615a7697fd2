/*
 * Loads the member's favorites a page at a time for a CollectionListView. The page field is shared
 * between the two methods. getMemberFavoriteList resets it to 1 and sends that page to
 * showTechnicianList. moreMemberFavoriteList advances it by one and sends the new page to
 * moreTechnicianList. Both requests run on the io scheduler, deliver on the main thread, and reach
 * the view only while it is attached.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.StoreTechnicianListBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.Constants;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.CollectionListView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CollectionListPresenter extends MvpBasePresenter<CollectionListView> {
    /**
     * Page number of the last request sent. It starts at 0, so a moreMemberFavoriteList call made
     * before any getMemberFavoriteList asks for page 1.
     */
    private int page;

    /**
     * 获取收藏列表
     *
     * @param activity
     * @param favoriteType
     */
    public void getMemberFavoriteList(final Activity activity, int favoriteType) {
        // Reset before the request so a fresh load always starts at the first page. For example,
        // after pages 1 to 3 have been loaded, a reload asks for page 1 again.
        page = 1;
        HomeNet.getHomeApi().getMemberFavoriteList(favoriteType, page, Constants.PAGE_SIZE_INT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<StoreTechnicianListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<StoreTechnicianListBean>>> bean) {
                        ifViewAttached(view -> view.showTechnicianList(bean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * 加载更多收藏
     *
     * @param activity
     * @param favoriteType
     */
    public void moreMemberFavoriteList(final Activity activity, int favoriteType) {
        // Incremented before the request is built. After a first load at page 1, the next call
        // asks for page 2 and the one after for page 3. favoriteType is not stored, so the caller
        // must pass the same value as for the first load to continue the same list.
        page++;
        HomeNet.getHomeApi().getMemberFavoriteList(favoriteType, page, Constants.PAGE_SIZE_INT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<StoreTechnicianListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<StoreTechnicianListBean>>> bean) {
                        ifViewAttached(view -> view.moreTechnicianList(bean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

}
