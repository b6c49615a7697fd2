/*
 * Backs a profile edit screen. It loads member info, a list of config entries, the wechat config
 * for an authentication type and the full region list, converts coordinates into a location,
 * submits the completed profile and uploads files. Each call is independent: it runs on the io
 * scheduler, delivers on the Android main thread and reaches the view only while one is attached.
 * Most success handlers unwrap the response with getResult, but perfectMemberInfo and uploadFile
 * pass the whole wrapper. Failures are logged and passed to the base subscriber, except in
 * convertLocation, which only passes them on, and uploadFile, which hides progress and shows a
 * toast.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.AllZoneBean;
import com.daltanor.appointment.model.LocationTencentBean;
import com.daltanor.appointment.model.MakingFriendsConfigBean;
import com.daltanor.appointment.model.MemberInfoFriendBean;
import com.daltanor.appointment.model.UploadFileBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.FriendsUserEditView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class FriendsUserEditPresenter extends MvpBasePresenter<FriendsUserEditView> {

    /**
     * 获取用户信息
     * @param memberId
     */
    public void getMemberById(Activity context, String memberId){
        // The member id is sent unchanged to getMemberInfo, and the view receives the unwrapped
        // member info object.
        HomeNet.getHomeApi().getMemberInfo(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<MemberInfoFriendBean>>>(context,false) {

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BasisBean<ResultBean<MemberInfoFriendBean>> bean) {
                        ifViewAttached(view -> view.showMemberInfo(bean.getResponse().getResult()));
                    }

                });
    }

    /**
     * 记忆情缘基本信息
     */
    public void getMakingFriendsConfig(Activity context, int type){
        // The type is passed unchanged. The answer is a list, so the view gets every config entry
        // for that type.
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
                        ifViewAttached(view -> view.getMakingFriendsConfig(bean.getResponse().getResult()));
                    }

                });
    }

    /**
     * 查询会员微信号信息
     */
    public void getMakingFriendsConfigWechat(Activity context, int authenticationTypeId){
        // Unlike getMakingFriendsConfig, this answer is a single config object rather than a list,
        // and it is keyed by authentication type id.
        HomeNet.getHomeApi().getMakingFriendsConfigWechat(authenticationTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<MakingFriendsConfigBean>>>(context,false) {

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BasisBean<ResultBean<MakingFriendsConfigBean>> bean) {
                        ifViewAttached(view -> view.getMakingFriendsConfigWechat(bean.getResponse().getResult()));
                    }

                });
    }

    /**
     * 完善用户信息
     */
    public void perfectMemberInfo(Activity context, HashMap<String, Object> hashMap){
        // The map goes to the API unchanged; unlike the paged list calls, no keys are added. The
        // caller therefore supplies every field, and the view receives the response wrapper so it
        // can read the boolean outcome itself.
        HomeNet.getHomeApi().perfectMemberInfo(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(context,false) {

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> bean) {
                        ifViewAttached(view -> view.perfectMemberInfo(bean.getResponse()));
                    }

                });
    }
    /**
     * 获取所有地区信息
     */
    public void getAllZone(Activity context){
        // Takes no filter and asks for the whole region list in one request.
        HomeNet.getHomeApi().getAllZone()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<AllZoneBean>>>>(context,false) {

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<AllZoneBean>>> bean) {
                        // The list is unwrapped with getResult before it reaches showZoneList.
                        ifViewAttached(view -> view.showZoneList(bean.getResponse().getResult()));
                    }

                });
    }

    /**
     * Longitude comes before latitude, matching the API call's argument order. With the values
     * swapped, a point such as lng 116.4, lat 39.9 would be sent as lng 39.9, lat 116.4.
     */
    public void convertLocation(String lng, String lat, Activity context){
        HomeNet.getHomeApi().convertLocation(lng, lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<LocationTencentBean>>>(context, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<LocationTencentBean>> basisBean) {
                        ifViewAttached(view -> view.showLocation(basisBean.getResponse().getResult()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only delegates to the base subscriber; unlike the other calls here, it
                        // writes no log entry.
                        super.onError(e);
                    }


                });
    }

    /**
     * 上传文件
     * @param file
     */
    public void uploadFile(MultipartBody.Part file, BaseActivity context){
        // Needs a BaseActivity because the failure path calls hideProgess on it. On success the
        // view gets the response wrapper through uploadSuccess.
        HomeNet.getHomeApi().uploadFile(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<UploadFileBean>>>(context,false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<UploadFileBean>> resultBeanBasisBean) {
                        ifViewAttached(view -> view.uploadSuccess(resultBeanBasisBean.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber runs first, then the activity's progress is hidden
                        // and a fixed toast is shown. The error itself is not logged.
                        super.onError(e);
                        context.hideProgess();
                        NetUtil.getShortToastByString("上传文件失败");
                    }
                });
    }
}
