/*
 * Each method calls one HomeApi endpoint on an IO thread, receives the answer on the main thread
 * and hands the result to the attached view. When no view is attached, the result is dropped. The
 * calls share no state and need no order. Errors are logged and then passed on to
 * ProgressSubscriber's own handling. The flag given to ProgressSubscriber is true for the VIP
 * list, buy and exchange calls, and false for the member and rights calls.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.MemberInfoBean;
import com.daltanor.appointment.model.VipListBean;
import com.daltanor.appointment.model.VipRightBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.VipDredgeView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 开通会员: the member, the VIP packages and rights, and buying or exchanging a package. Buying
 * and exchanging both answer through showCreateResult.
 */
public class VipDredgePresenter extends MvpBasePresenter<VipDredgeView> {

    public void getMemberById(Activity activity, String memberId) {
        // HomeNet.getHomeApi() is read at call time, so the request goes to the base URL set at
        // that moment.
        HomeNet.getHomeApi().getMemberById(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<MemberInfoBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<MemberInfoBean>> response) {
                        // The view gets only the result, unwrapped from both BasisBean and
                        // ResultBean.
                        ifViewAttached(view -> view.showMemberInfo(response.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        // The log line comes first; super.onError then keeps ProgressSubscriber's
                        // own error handling.
                        super.onError(e);
                    }
                });
    }

    public void getVipProductList(Activity activity) {
        HomeNet.getHomeApi().getVipProductList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<VipListBean>>>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<VipListBean>>> response) {
                        // Only the package list reaches the view, not the wrapper around it.
                        ifViewAttached(view -> view.showVipProduct(response.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void getVipRights(Activity activity) {
        HomeNet.getHomeApi().getVipRights()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<VipRightBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<VipRightBean>>> response) {
                        // Same unwrapping as the member call, here for the list of rights.
                        ifViewAttached(view -> view.showVipRights(response.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * On success relatedId is the VIP order, which is then paid through PayActivity.
     */
    public void buyVip(Activity activity, int vipProductId, String orderAmount, String payAmount) {
        // orderAmount and payAmount are sent as the strings given, with no check on them here.
        HomeNet.getHomeApi().buyVip(vipProductId, orderAmount, payAmount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        // Unlike the read calls above, the whole ResultBean goes to the view, not
                        // just its result, so the view can read other fields such as relatedId.
                        ifViewAttached(view -> view.showCreateResult(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * Pays the package with the member's beans.
     */
    public void exchangeVip(Activity activity, int vipProductId) {
        // Only the package id is sent. The amounts are left to the server.
        HomeNet.getHomeApi().exchangeVip(vipProductId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        // Same view callback as buyVip, so the callback alone does not tell the
                        // view which of the two answered.
                        ifViewAttached(view -> view.showCreateResult(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
