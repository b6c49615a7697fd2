/*
 * Backs the qualification screen. It loads a member's details by id, uploads an image file, and
 * saves two photo strings, hcPhoto and qcPhoto, together with a public flag. Each request runs on
 * the io scheduler and reports on the main thread through a ProgressSubscriber bound to the
 * caller's activity. The upload's UploadFileBean reaches the view inside its ResultBean. This
 * presenter does not pass that result into updateQualificationCertificate; the two calls are not
 * linked here.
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
import com.daltanor.appointment.view.QualificationView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class QualificationPresenter extends MvpBasePresenter<QualificationView> {
    public void getMemberById(Activity activity, String tecId) {
        HomeNet.getHomeApi().getMemberById(tecId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<MemberInfoBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<MemberInfoBean>> listBasisBean) {
                        // The view receives the MemberInfoBean itself, read through the response
                        // and result fields. tecId is sent as given.
                        ifViewAttached(view -> view.showTechnicianDetail(listBasisBean.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * Takes a BaseActivity because the failure path calls its hideProgess method.
     */
    public void uploadFile(MultipartBody.Part image, BaseActivity activity) {
        HomeNet.getHomeApi().uploadFile(image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<UploadFileBean>>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<UploadFileBean>> response) {
                        // Unlike getMemberById, this passes the whole ResultBean to the view
                        // rather than its result field.
                        ifViewAttached(view -> view.uploadSuccess(response.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after super.onError. A short toast then reports that the image
                        // upload failed, so the user sees the same message whatever caused the
                        // error.
                        activity.hideProgess();
                        NetUtil.getShortToastByString("上传图片失败");
                    }
                });
    }

    /**
     * isPublic is sent as given. The view gets the ResultBean wrapping the Boolean, not the bare
     * flag.
     */
    public void updateQualificationCertificate(BaseActivity activity, String hcPhoto, String qcPhoto, boolean isPublic) {
        HomeNet.getHomeApi().updateQualificationCertificate(hcPhoto, qcPhoto, isPublic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        ifViewAttached(view -> view.updateQualificationCertificate(response.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
