/*
 * Loads friend-making configuration entries and saves a member's tag, purpose and WeChat price,
 * each through one server call whose reply goes to the attached FriendsLabelsView. The calls share
 * no state. All three updates report through the view's updateMemberTag callback with the whole
 * ResultBean, so the view receives the same callback whichever value was saved. Each request runs
 * on an IO thread and calls back on the main thread.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.MakingFriendsConfigBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.FriendsLabelsView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FriendsLabelsPresenter extends MvpBasePresenter<FriendsLabelsView> {

    /**
     * The type value is sent as given. The view gets only the result list.
     */
    public void getMakingFriendsConfig(Activity activity, int type) {
        HomeNet.getHomeApi().getMakingFriendsConfig(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<MakingFriendsConfigBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<MakingFriendsConfigBean>>> response) {
                        // The list is delivered only while a view is attached; a reply that
                        // arrives after detaching is dropped.
                        ifViewAttached(view -> view.getMakingFriendsConfig(response.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged and then handled by ProgressSubscriber's own error
                        // path, as in every method here.
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void updateMemberTag(Activity activity, String tagName) {
        // The tag name is sent unchanged, and nothing here checks it for empty or null.
        HomeNet.getHomeApi().updateMemberTag(tagName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        // The whole ResultBean is passed on, not only its Boolean result.
                        ifViewAttached(view -> view.updateMemberTag(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void updateMemberPurpose(Activity activity, String purposeName) {
        HomeNet.getHomeApi().updateMemberPurpose(purposeName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        // Purpose saves reuse updateMemberTag instead of having a callback of
                        // their own.
                        ifViewAttached(view -> view.updateMemberTag(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
    public void updateWechatPrice(Activity activity, String price) {
        // The price is a String sent as given, with no parsing or range check in this method.
        HomeNet.getHomeApi().updateWechatPrice(price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        // This reply is also routed to updateMemberTag, like the tag and purpose
                        // updates.
                        ifViewAttached(view -> view.updateMemberTag(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
