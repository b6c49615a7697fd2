/*
 * Loads the members of a group for a GroupMemberView, either as a single list or as a paged list
 * filtered by keywords. Each call sends one HomeNet request on the IO scheduler and delivers the
 * result on the main thread through ProgressSubscriber, reaching the view only while it is
 * attached. The paged list relies on the page field: getGroupMemberList resets it to 1 for a new
 * query, and moreGroupMemberList moves it forward one page per call. Passing the same keywords,
 * storeId and groupId to both keeps the pages in one sequence.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.GroupMemberBean;
import com.daltanor.appointment.model.MemberListBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.GroupMemberView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 群成员
 */
public class GroupMemberPresenter extends MvpBasePresenter<GroupMemberView> {


    /**
     * 获取群成员列表
     * @param activity
     * @param storeId
     */
    public void getGroupMember(Activity activity, String storeId,String groupId) {
        // The third argument is a fixed literal, and the whole ResultBean, not its result list,
        // goes to showMemberList.
        HomeNet.getHomeApi().getGroupMember(storeId,groupId,200).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<GroupMemberBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<GroupMemberBean>>> bean) {
                        ifViewAttached(view -> view.showMemberList(bean.response));
                    }


                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


    /**
     * Page of the keyword list last requested. It starts at 1 and is shared by both paged methods,
     * so calls to them must not interleave for different queries.
     */
    private int page = 1;

    /**
     * 获取群成员列表
     * @param activity
     * @param keywords
     */
    public void getGroupMemberList(Activity activity, String keywords, String storeId, String groupId) {
        // A new search always restarts at page 1, discarding any position reached by
        // moreGroupMemberList.
        page = 1;
        HomeNet.getHomeApi().getGroupMemberList(storeId,groupId,"3",keywords,page,200).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<MemberListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<MemberListBean>>> bean) {
                        // The first page goes to showUpdateMemberList and later pages go to
                        // moreUpdateMemberList, so the view can tell a fresh result from a
                        // following page.
                        ifViewAttached(view -> view.showUpdateMemberList(bean.response.result));
                    }


                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void moreGroupMemberList(Activity activity, String keywords, String storeId, String groupId) {
        // After getGroupMemberList sets page to 1, the first call here requests page 2 and the
        // next requests page 3. The counter moves before the request is sent, whatever the
        // outcome.
        page = page +1;
        HomeNet.getHomeApi().getGroupMemberList(storeId,groupId,"3",keywords,page,200).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<MemberListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<MemberListBean>>> bean) {
                        ifViewAttached(view -> view.moreUpdateMemberList(bean.response.result));
                    }


                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
