/*
 * Loads and pages a list of members flagged as job seekers, fetches a config entry by type, calls
 * two job-seeker endpoints and loads one member's info, handing each reply to the attached
 * JobSeekerView. Every request runs on the RxJava IO scheduler and its result comes back on the
 * Android main thread. There, Mosby's ifViewAttached drops the result if the view has gone. The
 * only state is the page counter, shared by the first-page and next-page list calls, so
 * getMakingFriendsMemberList must run before moreMakingFriendsMemberList for paging to start at 1.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.MakingFriendsBean;
import com.daltanor.appointment.model.MakingFriendsConfigBean;
import com.daltanor.appointment.model.MemberInfoFriendBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.JobSeekerView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class JobSeekerPresenter extends MvpBasePresenter<JobSeekerView> {

    /**
     * Number of the last list page requested. It starts at 0 as an int field, is set to 1 by
     * getMakingFriendsMemberList and is raised by one on each moreMakingFriendsMemberList call.
     */
    private int page;

    /**
     * Restarts paging by writing isJobSeeker, page and pageSize into the caller's own map. Any
     * values already held under those keys are replaced, so the map sent carries the caller's
     * other filters plus these three.
     */
    public void getMakingFriendsMemberList(Activity activity, HashMap<String, Object> maps) {
        // Reset here, so a refresh after several next-page calls asks for page 1 again.
        page = 1;
        maps.put("isJobSeeker", true);
        maps.put("page", page);
        maps.put("pageSize", "20");
        HomeNet.getHomeApi().getMakingFriendsMemberList(maps)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<MakingFriendsBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<MakingFriendsBean>>> response) {
                        // The whole ResultBean wrapper goes to the view here, not only its result
                        // field, unlike getMakingFriendsConfigWechat.
                        ifViewAttached(view -> view.getMakingFriendsMemberList(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the error first, then the super call lets ProgressSubscriber run
                        // its own error handling.
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void moreMakingFriendsMemberList(Activity activity, HashMap<String, Object> maps) {
        // Raised before the request. After one getMakingFriendsMemberList call, the first call
        // here asks for page 2 and the next for page 3, with the same map keys overwritten as in
        // the first-page call.
        page = page + 1;
        maps.put("isJobSeeker", true);
        maps.put("page", page);
        maps.put("pageSize", "20");
        HomeNet.getHomeApi().getMakingFriendsMemberList(maps)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<MakingFriendsBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<MakingFriendsBean>>> response) {
                        // Delivered to a separate view callback from the first-page one, so the
                        // view can tell a fresh list from a following page.
                        ifViewAttached(view -> view.moreMakingFriendsMemberList(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void getMakingFriendsConfigWechat(Activity activity, int type) {
        // type goes straight to the API, and only the result inside the wrapper reaches the view.
        HomeNet.getHomeApi().getMakingFriendsConfigWechat(type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<MakingFriendsConfigBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<MakingFriendsConfigBean>> response) {
                        ifViewAttached(view -> view.getMakingFriendsConfigWechat(response.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void jobSeekerRefresh(Activity activity) {
        HomeNet.getHomeApi().jobSeekerRefresh()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        ifViewAttached(view -> view.jobSeekerRefresh(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void jobSeeker(Activity activity) {
        // Same flow as jobSeekerRefresh with a different endpoint and false as the second
        // argument; the view gets the Boolean reply wrapper.
        HomeNet.getHomeApi().jobSeeker()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        ifViewAttached(view -> view.jobSeeker(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void getMemberById(Activity activity, String id) {
        // Calls the API's getMemberInfo, not the getMemberById endpoint MainPresenter and
        // MindPresenter use, and hands only the MemberInfoFriendBean result to showMemberInfo.
        HomeNet.getHomeApi().getMemberInfo(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<MemberInfoFriendBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<MemberInfoFriendBean>> memberInfoBean) {
                        ifViewAttached(view -> view.showMemberInfo(memberInfoBean.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
