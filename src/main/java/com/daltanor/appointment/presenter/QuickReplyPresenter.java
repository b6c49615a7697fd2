/*
 * Manages a member's quick replies for QuickReplyView: listing, adding, editing, deleting and
 * reordering them. Add and edit send their fields in a HashMap, while delete and sort pass plain
 * values. Each call runs on the io scheduler, delivers on the main thread, and logs failures
 * before ProgressSubscriber handles them. Each change reports to its own view callback, with the
 * Boolean reply still wrapped in its ResultBean. Nothing here reloads the list after a change, so
 * the view must call getMemberQuickReplyList again if it needs fresh data.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.QuickReplyListBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.QuickReplyView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class QuickReplyPresenter extends MvpBasePresenter<QuickReplyView> {
    public void getMemberQuickReplyList(Activity activity) {
        HomeNet.getHomeApi().getMemberQuickReplyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<QuickReplyListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<QuickReplyListBean>>> response) {
                        // Only the list call unwraps to result, so the view gets the bare List of
                        // QuickReplyListBean.
                        ifViewAttached(view -> view.showList(response.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void addMemberQuickReply(Activity act, String content) {
        // The map key content is the field name the request sends. The value is put as given, so
        // null or empty text is sent unchanged.
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", content);
        HomeNet.getHomeApi().addMemberQuickReply(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(act, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        ifViewAttached(view -> view.addMemberQuickReplyResult(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void editMemberQuickReply(Activity act, int id, String content) {
        HashMap<String, Object> params = new HashMap<>();
        // id is boxed to an Integer in the map. The keys id and content carry the reply to change
        // and its new text.
        params.put("id", id);
        params.put("content", content);
        HomeNet.getHomeApi().editMemberQuickReply(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(act, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        ifViewAttached(view -> view.editMemberQuickReplyResult(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void deleteMemberQuickReply(Activity act, int id) {
        // The id goes straight to the API with no map, unlike add and edit.
        HomeNet.getHomeApi().deleteMemberQuickReply(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(act, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        ifViewAttached(view -> view.deleteMemberQuickReplyResult(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * ids arrives as a single String and is passed on unchanged, so its format is whatever the
     * caller builds.
     */
    public void setMemberQuickReplySort(Activity act, String ids) {
        HomeNet.getHomeApi().setMemberQuickReplySort(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(act, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        ifViewAttached(view -> view.setMemberQuickReplySortResult(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
