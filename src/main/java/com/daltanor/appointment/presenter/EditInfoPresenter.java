/*
 * Supports a profile-editing screen. It loads a member by id and the full zone list, saves edited
 * fields, uploads a file part, and converts a longitude and latitude pair through the server,
 * reporting each reply to the attached EditInfoView. The five calls keep no shared state, so they
 * can run in any order or at the same time. Each runs its network work on an IO thread and its
 * callback on the main thread, and ifViewAttached drops any result that arrives after the view
 * detaches.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.AllZoneBean;
import com.daltanor.appointment.model.LocationTencentBean;
import com.daltanor.appointment.model.MemberInfoBean;
import com.daltanor.appointment.model.UploadFileBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressNoCode;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.EditInfoView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class EditInfoPresenter extends MvpBasePresenter<EditInfoView> {

    public void getMemberById(Activity activity, String id) {
        // The id is sent as given. The view receives the MemberInfoBean result itself, not its
        // ResultBean wrapper.
        HomeNet.getHomeApi().getMemberById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<MemberInfoBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<MemberInfoBean>> response) {
                        ifViewAttached(view -> view.showMemberInfo(response.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void getAllZone(Activity activity) {
        HomeNet.getHomeApi().getAllZone()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<AllZoneBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<AllZoneBean>>> response) {
                        // Only the zone list is passed on, not the wrapper around it.
                        ifViewAttached(view -> view.showZoneList(response.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


    public void updateInfo(Activity activity, HashMap<String, Object> map) {
        // The map values are typed as Object, so callers can mix value types. The map reaches
        // updateInfo unchanged.
        HomeNet.getHomeApi().updateInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNoCode<BasisBean<ResultBean<Boolean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        // The view gets the whole ResultBean rather than its Boolean alone.
                        ifViewAttached(view -> view.showUpdateResult(response.response));
                    }


                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * The activity is a BaseActivity rather than a plain Activity because the error path calls its
     * hideProgess method.
     */
    public void uploadFile(MultipartBody.Part body, BaseActivity activity) {
        HomeNet.getHomeApi().uploadFile(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<UploadFileBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<UploadFileBean>> response) {
                        ifViewAttached(view -> view.uploadSuccess(response.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs first. Then the progress display is hidden and
                        // a fixed upload-failure toast is shown. Nothing is logged on this path.
                        super.onError(e);
                        activity.hideProgess();
                        NetUtil.getShortToastByString("上传图片失败");
                    }
                });
    }


    public void convertLocation(String longitude, String latitude, Activity activity) {
        HomeNet.getHomeApi().convertLocation(longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<LocationTencentBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<LocationTencentBean>> response) {
                        // The view gets only the location result, pulled out through getResponse.
                        ifViewAttached(view -> view.showLocation(response.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go straight to the base handler, without the log line that most
                        // other calls here write.
                        super.onError(e);
                    }
                });
    }

}
