/*
 * Fetches a paged member list and a list of config entries for a local view. Paging works as a
 * shared counter: the first-page call sets it to 1 and each load-more call adds one, and every
 * request asks for 20 items. All three calls subscribe on the io scheduler and observe on the
 * Android main thread. Each hands its answer to the view only if one is attached. The member-list
 * callbacks receive the whole response wrapper, while the config callback receives only the inner
 * result.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.MakingFriendsBean;
import com.daltanor.appointment.model.MakingFriendsConfigBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.FriendsMakingLocalView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class FriendsMakingLocalPresenter extends MvpBasePresenter<FriendsMakingLocalView> {
    /**
     * Shared by both list calls and left alone by the config call. After a first-page call and one
     * load-more call it holds 2, and the next load-more sends page 3.
     */
    private int page; // 页数

    /**
     *         记忆情缘的会员列表
     */
    public void getMakingFriendsMemberList(Activity context, HashMap<String, Object> hashMap){
        // The map belongs to the caller and is changed in place. Its page and pageSize entries are
        // replaced on every call, and any filter keys the caller put in travel with the request.
        page = 1;
        hashMap.put("page", page);
        hashMap.put("pageSize", "20");
        HomeNet.getHomeApi().getMakingFriendsMemberList(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<MakingFriendsBean>>>>(context,false) {

                    @Override
                    public void onError(Throwable e) {
                        // Logs the error text, then leaves the rest of the handling to the base
                        // subscriber.
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<MakingFriendsBean>>> bean) {
                        ifViewAttached(view -> view.getMakingFriendsMemberList(bean.getResponse()));
                    }
                });
    }

    public void moreMakingFriendsMemberList(Activity context, HashMap<String, Object> hashMap){
        // Increments before sending, so this call asks for the page after the last one requested.
        // The pageSize stays at 20 so page boundaries line up with the first-page call.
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

    /**
     * Independent of the paging counter, so it can be called at any time and in any order relative
     * to the list calls. The type is passed unchanged to the API.
     */
    public void getMakingFriendsConfig(Activity context, int type){
        HomeNet.getHomeApi().getMakingFriendsConfig(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<MakingFriendsConfigBean>>>>(context,false) {

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<MakingFriendsConfigBean>>> bean) {
                        // Unwraps the response with getResult, so the view gets the list itself
                        // rather than the wrapper the member-list callbacks get.
                        ifViewAttached(view -> view.getMakingFriendsConfig(bean.getResponse().getResult()));
                    }

                });
    }
}
