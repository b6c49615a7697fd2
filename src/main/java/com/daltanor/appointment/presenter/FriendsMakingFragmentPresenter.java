/*
 * Loads a paged member list for a fragment view, with one call for the first page and one for each
 * following page. Both send the same request with a fixed page size of 20, run it on the io
 * scheduler and deliver the answer on the Android main thread. Mosby's ifViewAttached passes the
 * response on only while a view is attached, so a late answer after detach is dropped. The page
 * counter is the only state the two calls share, so the first-page call has to run before
 * load-more for numbering to start at 1.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.MakingFriendsBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.FriendsMakingFragmentView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class FriendsMakingFragmentPresenter extends MvpBasePresenter<FriendsMakingFragmentView> {

    /**
     * Stays 0 until the first-page call sets it. For example, a first-page call followed by two
     * load-more calls sends pages 1, 2 and 3.
     */
    private int page; // 页数

    /**
     *         记忆情缘的会员列表
     */
    public void getMakingFriendsMemberList(Activity context, HashMap<String, Object> hashMap){
        // Resetting here lets a refresh restart paging. The caller's map is changed in place, so
        // any page or pageSize values it already held are overwritten.
        page = 1;
        hashMap.put("page", page);
        hashMap.put("pageSize", "20");
        HomeNet.getHomeApi().getMakingFriendsMemberList(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<MakingFriendsBean>>>>(context,false) {

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<MakingFriendsBean>>> bean) {
                        ifViewAttached(view -> view.getMakingFriendsMemberList(bean.getResponse()));
                    }
                });
    }

    /**
     * The counter advances before the request is built, so the request carries the next page
     * number. The answer goes to moreMakingFriendsMemberList rather than
     * getMakingFriendsMemberList, which keeps first-page and later-page results apart for the
     * view.
     */
    public void moreMakingFriendsMemberList(Activity context, HashMap<String, Object> hashMap){
        page++;
        hashMap.put("page", page);
        hashMap.put("pageSize", "20");
        HomeNet.getHomeApi().getMakingFriendsMemberList(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<MakingFriendsBean>>>>(context,false) {

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<MakingFriendsBean>>> bean) {
                        ifViewAttached(view -> view.moreMakingFriendsMemberList(bean.getResponse()));
                    }

                });
    }

}
