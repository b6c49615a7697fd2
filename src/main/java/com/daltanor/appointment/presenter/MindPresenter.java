/*
 * Loads a member's info and favourite count, binds a WeChat account, and loads banners for a
 * placement. Every request runs on the IO scheduler, with results passed on the main thread to the
 * attached MindView through ifViewAttached. bindWechat is the exception: it never touches the view
 * and reports its outcome only as a toast. No state is kept between calls.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.BannerListBean;
import com.daltanor.appointment.model.MemberInfoBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.MindView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MindPresenter extends MvpBasePresenter<MindView> {

    public void getMemberById(Activity activity, String memberId) {
        // Same request and result handling as MainPresenter.getMemberById, delivering to MindView
        // instead.
        HomeNet.getHomeApi().getMemberById(memberId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<MemberInfoBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<MemberInfoBean>> memberInfoBean) {
                        ifViewAttached(view -> view.showMemberInfo(memberInfoBean.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void getMemberFavoriteCount(Activity activity, String memberId) {
        // The 2 sent with memberId is fixed for every call. The view gets the wrapper whose result
        // is a String, not a number, so any formatting of the count is left to the view.
        HomeNet.getHomeApi().getMemberFavoriteCount(memberId, 2)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<String>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<String>> stringBasisBean) {
                        ifViewAttached(view -> view.showFavoriteCount(stringBasisBean.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void bindWechat(Activity activity, String code, String wechatOpenId) {
        HomeNet.getHomeApi().bindWechat(code, wechatOpenId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> booleanBasisBean) {
                        // The reply's Boolean result picks the toast: a fixed success text when
                        // true, otherwise the server's message. Because this does not go through
                        // ifViewAttached, the toast shows even if the view has detached.
                        if (booleanBasisBean.response.result) {
                            NetUtil.getShortToastByString("绑定成功");
                        } else {
                            NetUtil.getShortToastByString(booleanBasisBean.response.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void getBannerList(Activity activity, int placeType) {
        // placeType is sent with a fixed 0 and is captured by the success lambda, so the view gets
        // back the placement it asked for. A view that requests several placements can therefore
        // tell the replies apart.
        HomeNet.getHomeApi().getBannerList(placeType, 0)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<BannerListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<BannerListBean>>> bannerListBean) {
                        ifViewAttached(view -> view.getBannerList(bannerListBean.response, placeType));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
