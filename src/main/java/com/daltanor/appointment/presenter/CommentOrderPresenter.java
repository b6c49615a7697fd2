/*
 * Submits and loads order comments for a CommentOrderView. addOrderComment and modifyOrderComment
 * send a map built by the caller and both report through showResult, so the callback alone does
 * not show which of the two ran. getComment loads an existing comment by order id, and
 * getTechnicianDetail loads technician info; each passes only the unwrapped result. No state is
 * kept, and every reply is delivered on the main thread only to an attached view.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CommentListBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.CommentOrderView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CommentOrderPresenter extends MvpBasePresenter<CommentOrderView> {
    /**
     * 添加评论
     *
     * @param mActivity
     * @param map
     */
    public void addOrderComment(Activity mActivity, HashMap<String, String> map) {
        // The map is forwarded unchanged, so the caller must set the keys the server expects. This
        // subscriber is created with true, as in modifyOrderComment and getComment, where
        // getTechnicianDetail passes false.
        HomeNet.getHomeApi().addOrderComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(mActivity, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> resultBeanBasisBean) {
                        ifViewAttached(view -> view.showResult(resultBeanBasisBean.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * 修改评论
     *
     * @param mActivity
     * @param map
     */
    public void modifyOrderComment(Activity mActivity, HashMap<String, String> map) {
        // Same flow as addOrderComment but against the modify endpoint, and the reply lands in the
        // same showResult.
        HomeNet.getHomeApi().modifyOrderComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(mActivity, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> resultBeanBasisBean) {
                        ifViewAttached(view -> view.showResult(resultBeanBasisBean.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取订单评论详情
     *
     * @param mActivity
     */
    public void getComment(Activity mActivity, int orderId) {
        // Looks the comment up by order id; the view gets only the CommentListBean from inside the
        // response.
        HomeNet.getHomeApi().getComment(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<CommentListBean>>>(mActivity, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<CommentListBean>> resultBeanBasisBean) {
                        ifViewAttached(view -> view.getComment(resultBeanBasisBean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取技师详情
     *
     * @param mActivity
     */
    public void getTechnicianDetail(Activity mActivity, int technicianId) {
        // Sends only the technician id, whereas ConfirmOrderPresenter calls a getTechnicianDetail
        // form that also passes the user's longitude and latitude.
        HomeNet.getHomeApi().getTechnicianDetail(technicianId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<TechnicianBean>>>(mActivity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<TechnicianBean>> resultBeanBasisBean) {
                        ifViewAttached(view -> view.getTechnicianDetail(resultBeanBasisBean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
