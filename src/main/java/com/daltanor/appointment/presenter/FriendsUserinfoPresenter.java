/*
 * Fetches a member's profile, gift list, bag contents, coin balance and recharge options, and
 * sends gift, bean-order, pay-id and payment requests, reporting each outcome to a
 * FriendsUserinfoView. Every method issues one HomeNet request on the RxJava IO scheduler,
 * observes it on the Android main thread and handles it in an anonymous ProgressSubscriber
 * subclass. The presenter has no fields, so no call depends on an earlier one here. getPayId,
 * payWx and payAli each take the ids they need as arguments and keep nothing between calls.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.BagGiftBean;
import com.daltanor.appointment.model.CoinInfoBean;
import com.daltanor.appointment.model.CoinListBean;
import com.daltanor.appointment.model.GiftListBean;
import com.daltanor.appointment.model.MakingFriendsConfigBean;
import com.daltanor.appointment.model.MemberInfoFriendBean;
import com.daltanor.appointment.model.PayWxBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.FriendsUserinfoView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class FriendsUserinfoPresenter extends MvpBasePresenter<FriendsUserinfoView> {


    /**
     * 获取人员信息
     *
     * @param activity
     * @param memberId
     */
    public void getMemberById(Activity activity, String memberId) {
        // subscribeOn puts the network call on the IO scheduler, and observeOn brings every
        // callback back to the main thread, so onSuccess can touch the view directly.
        HomeNet.getHomeApi().getMemberInfo(memberId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<MemberInfoFriendBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<MemberInfoFriendBean>> bean) {
                        // ifViewAttached runs the lambda only while a view is attached, so a reply
                        // that arrives after the view has detached is dropped instead of reaching
                        // a missing view.
                        ifViewAttached(view -> view.showMemberInfo(bean.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged first, and super.onError then still runs the shared
                        // ProgressSubscriber handling. Removing the super call would skip whatever
                        // the base class does on failure.
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


    /**
     * 获取礼物列表
     *
     * @param activity
     */
    public void getGiftList(Activity activity) {
        HomeNet.getHomeApi().getGiftList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<GiftListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<GiftListBean>>> bean) {
                        // Only the unwrapped result list goes to the view. The wrapper's other
                        // fields stay here.
                        ifViewAttached(view -> view.showGiftList(bean.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


    /**
     * 赠送礼物
     *
     * @param activity
     * @param toMemberId
     * @param giftId
     * @param isFromBag
     */
    public void presentGift(Activity activity, int toMemberId, int giftId, boolean isFromBag) {
        // isFromBag goes to the server unchanged next to the target member and gift ids. The
        // presenter does not check either id.
        HomeNet.getHomeApi().presentGiftFriends(toMemberId, giftId, isFromBag).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> bean) {
                        // Unlike the list calls, the whole ResultBean goes to the view, not just
                        // its Boolean result, so the view reads the outcome from the wrapper
                        // itself.
                        ifViewAttached(view -> view.presentGift(bean.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


    /**
     * 获取充值列表
     *
     * @param activity
     */
    public void getMemberCoinList(Activity activity) {

        HomeNet.getHomeApi().getMemberCoinList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<CoinListBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<CoinListBean>>> bean) {
                        ifViewAttached(view -> view.showCoinList(bean.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });

    }


    /**
     * 充值金豆
     *
     * @param activity
     * @param map
     */
    public void createBeanOrder(Activity activity, HashMap<String, String> map) {

        // The caller's map is sent unchanged as the order parameters. Nothing is added or checked
        // here, so the caller must supply every field the order needs.
        HomeNet.getHomeApi().createBeanOrder(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> bean) {
                        ifViewAttached(view -> view.showCreateResult(bean.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


    /**
     * 获取微信
     *
     * @param activity
     * @param memberId
     */

    public void getMemberWechatNumber(Activity activity, int memberId) {

        // This call has no onError override, so a failure goes only to ProgressSubscriber's own
        // handling, with no log line and no view call.
        HomeNet.getHomeApi().getMemberWechatNumber(memberId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> bean) {

                        // The full wrapper comes through getResponse(), the accessor form of the
                        // response field used elsewhere.
                        ifViewAttached(view -> view.getMemberWechatNumber(bean.getResponse()));
                    }
                });
    }


    /**
     * 创建支付ID
     *
     * @param activity
     * @param orderId
     * @param orderType
     * @param payAmount
     */

    public void getPayId(Activity activity, String orderId, int orderType, String payAmount) {

        // As with the WeChat-number request, failures get no log line or view callback here. Only
        // the base subscriber sees them.
        HomeNet.getHomeApi().getPayId(orderId, orderType, payAmount).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> bean) {

                        ifViewAttached(view -> view.showCreatePayIdResult(bean.getResponse()));
                    }
                });
    }



    /**
     * Requests PayWxBean data for a pay id passed in by the caller and hands the whole ResultBean
     * to showWxResult.
     */
    public  void  payWx(Activity activity,String payId){


        HomeNet.getHomeApi().payWx(payId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<PayWxBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<PayWxBean>> bean) {

                        ifViewAttached(view -> view.showWxResult(bean.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Delegates straight to the base handler, without the error log that most
                        // other requests in this class write.
                        super.onError(e);
                    }
                });

    }


    /**
     * Same flow as payWx, but the result type is String and there is no onError override. Failures
     * stay with the base subscriber.
     */
    public void payAli(Activity activity, String payId) {


        HomeNet.getHomeApi().payAli(payId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<String>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<String>> bean) {
                        ifViewAttached(view -> view.showAliResult(bean.getResponse()));
                    }

                });

    }


    public void getMemberCoin(Activity activity) {

        HomeNet.getHomeApi().getMemberCoin().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<CoinInfoBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<CoinInfoBean>> bean) {
                        // The view receives the whole ResultBean holding the CoinInfoBean, not
                        // just its result.
                        ifViewAttached(view -> view.showBean(bean.response));
                    }


                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


    public void getMakingFriendsConfigWechat(Activity activity, int type) {

        // The type argument goes to the server as is, and only the unwrapped
        // MakingFriendsConfigBean reaches the view.
        HomeNet.getHomeApi().getMakingFriendsConfigWechat(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<MakingFriendsConfigBean>>>(activity, false) {
                    @Override

                    public void onSuccess(BasisBean<ResultBean<MakingFriendsConfigBean>> bean) {
                        ifViewAttached(view -> view.getMakingFriendsConfigWechat(bean.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


    public void getMemberBag(Activity activity){
        HomeNet.getHomeApi().getMemberBag().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<BagGiftBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<BagGiftBean>>> bean) {

                        // Bag items arrive as an unwrapped list, like the gift list, but go to
                        // showBagList.
                        ifViewAttached(view -> view.showBagList(bean.response.result));
                    }


                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });


    }

}
