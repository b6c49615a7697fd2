/*
 * Loads profile data and gifts for a member or technician, and sends a purchase request. The two
 * profile loads feed the same showMemberInfo with the whole response wrapper, not its result. The
 * gift load unwraps the response to its result list. The purchase call reports nothing to the
 * view. Each request is independent, runs on the IO scheduler, delivers on the main thread, and is
 * skipped by ifViewAttached when the view has detached.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.GiftListBean;
import com.daltanor.appointment.model.MemberInfoBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressNoCode;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.UserInfoView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UserInfoPresenter extends MvpBasePresenter<UserInfoView> {
    /**
     * This is the only request here that uses ProgressNoCode instead of ProgressSubscriber. Like
     * getTechnicianInfo, it passes the whole BasisBean to the view.
     */
    public void getMemberById(Activity activity, String memberId) {
        HomeNet.getHomeApi().getMemberById(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<ResultBean<MemberInfoBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<MemberInfoBean>> bean) {
                        ifViewAttached(view -> view.showMemberInfo(bean));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * This returns the same MemberInfoBean type to the same view method as getMemberById. Nothing
     * passed to the view marks which of the two calls answered, so if both run, whichever arrives
     * last is what the view receives last.
     */
    public void getTechnicianInfo(Activity activity, String memberId) {
        HomeNet.getHomeApi().getTechnicianInfo(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<MemberInfoBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<MemberInfoBean>> bean) {
                        ifViewAttached(view -> view.showMemberInfo(bean));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void getMemberGifts(Activity activity, String memberId) {
        HomeNet.getHomeApi().getMemberGifts(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<GiftListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<GiftListBean>>> bean) {
                        // Unlike the two profile calls above, this one unwraps the response and
                        // passes only the result list.
                        ifViewAttached(view -> view.showMemberGifts(bean.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void buyTechnicianWechat(Activity activity, String technicianId) {
        // The first argument is the fixed literal 1; only technicianId varies between calls.
        HomeNet.getHomeApi().buyTechnicianWechat(1, technicianId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> bean) {
                        // the result is not passed on to the view
                    }

                    // The error is logged and then handed to ProgressSubscriber's own handling.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

}
