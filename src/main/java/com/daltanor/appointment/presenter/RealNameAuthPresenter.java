/*
 * Drives identity verification for RealNameAuthView through the home API. It covers an
 * Alipay-based request, a result check keyed by a certifyId, an image upload, a face comparison
 * between two URLs, and an avatar update that sends a similarity string. Every call subscribes on
 * the io scheduler, delivers on the main thread, and forwards the reply to the view through
 * ifViewAttached, wrapped in its ResultBean. The presenter holds no state, so any order between
 * these steps, such as comparing only after an upload, has to be kept by the view.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CompareFaceBean;
import com.daltanor.appointment.model.UploadFileBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.RealNameAuthView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class RealNameAuthPresenter extends MvpBasePresenter<RealNameAuthView> {
    /**
     * realName, cardNumber and returnUrl go to the server unchanged. The view gets the String
     * reply inside its ResultBean.
     */
    public void getAlipayUrl(Activity act, String realName, String cardNumber, String returnUrl) {
        HomeNet.getHomeApi().getAlipayUrl(realName, cardNumber, returnUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<String>>>(act, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<String>> response) {
                        ifViewAttached(view -> view.showAlipayUrl(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * certifyId is forwarded as it is. The Boolean reply reaches the view still wrapped in its
     * ResultBean.
     */
    public void getAlipayResult(Activity act, String certifyId) {
        HomeNet.getHomeApi().getAlipayResult(certifyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(act, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        ifViewAttached(view -> view.showAlipayResult(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * Behaves like QualificationPresenter.uploadFile: on failure, super.onError runs first,
     * followed by the activity's hideProgess and a short toast saying the upload failed.
     */
    public void uploadFile(MultipartBody.Part image, BaseActivity activity) {
        HomeNet.getHomeApi().uploadFile(image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<UploadFileBean>>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<UploadFileBean>> response) {
                        ifViewAttached(view -> view.uploadSuccess(response.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        activity.hideProgess();
                        NetUtil.getShortToastByString("上传图片失败");
                    }
                });
    }

    public void compareFace(Activity activity, String avatarUrl, String photoUrl) {
        // avatarUrl and photoUrl are sent unchecked. An empty string is forwarded as-is.
        HomeNet.getHomeApi().compareFace(avatarUrl, photoUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<CompareFaceBean>>>(activity, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<CompareFaceBean>> response) {
                        ifViewAttached(view -> view.showCompareResult(response.response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * similarity is a String and is sent unchanged. Nothing here checks it against the result of
     * compareFace.
     */
    public void updateAvatar(Activity act, String avatar, String selfie, String similarity) {
        HomeNet.getHomeApi().updateAvatar(avatar, selfie, similarity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(act, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> response) {
                        // Uses the getResponse() getter, while the other methods in this class
                        // read the response field directly.
                        ifViewAttached(view -> view.updateResult(response.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }
}
