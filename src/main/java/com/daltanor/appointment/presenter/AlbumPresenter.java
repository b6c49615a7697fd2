/*
 * Loads a member's profile, saves an album value and uploads a file for the album screen, passing
 * each reply to AlbumView. Each call runs on the IO scheduler, is observed on the main thread and
 * reports through a ProgressSubscriber tied to the given activity. The view is touched only while
 * one is attached. The methods share no state.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.MemberInfoBean;
import com.daltanor.appointment.model.UploadFileBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.AlbumView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class AlbumPresenter extends MvpBasePresenter<AlbumView> {
    /**
     * Fetches the member by a string id and shows the unwrapped MemberInfoBean.
     */
    public void getMemberById(Activity activity, String id) {
        HomeNet.getHomeApi().getMemberById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<MemberInfoBean>>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<ResultBean<MemberInfoBean>> bean) {
                        ifViewAttached(view -> view.showMemberInfo(bean.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
    /**
     * Sends album to the updateAlbum endpoint; the view gets the full ResultBean through
     * showUpdateResult.
     */
    public void saveAlbum(Activity activity, String album) {
        HomeNet.getHomeApi().updateAlbum(album)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> bean) {
                        ifViewAttached(view -> view.showUpdateResult(bean.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * Takes a BaseActivity rather than a plain Activity because the error path calls its
     * hideProgess.
     */
    public void uploadFile(MultipartBody.Part part, BaseActivity activity) {
        HomeNet.getHomeApi().uploadFile(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<UploadFileBean>>>(activity, false) {

                    @Override
                    public void onSuccess(BasisBean<ResultBean<UploadFileBean>> response) {
                        // uploadSuccess gets the ResultBean from getResponse, not its inner
                        // UploadFileBean.
                        ifViewAttached(view -> view.uploadSuccess(response.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base handler runs, the progress display is hidden and a short
                        // toast reports that the image upload failed; unlike the other methods,
                        // nothing is logged.
                        activity.hideProgess();
                        NetUtil.getShortToastByString("上传图片失败");
                    }
                });
    }
}
