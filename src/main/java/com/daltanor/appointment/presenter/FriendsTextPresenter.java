/*
 * Sends single-field profile updates for the wechat number, nickname, and text, video and voice
 * introductions, and uploads files. The five update calls share one view callback, updateResult,
 * which receives the whole response. Because of that, the view has to track for itself which
 * update a given answer belongs to. uploadFile reports success through uploadSuccess; on failure
 * it hides the activity's progress and shows a toast. uploadFileProgress leaves all handling to a
 * subscriber the caller supplies. Every request runs on the io scheduler and delivers on the
 * Android main thread, and the presenter keeps no state between calls.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.UploadFileBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressChangeSubscriber;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.FriendsTextView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class FriendsTextPresenter extends MvpBasePresenter<FriendsTextView> {

    /**
     * The string goes to the API unchanged. On success the view gets the response wrapper rather
     * than its inner boolean, so checking the outcome is up to the view.
     */
    public void updateWechatNumber(Activity context, String wechatNumber){
        HomeNet.getHomeApi().updateWechatNumber(wechatNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(context,false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> booleanBasisBean) {
                        ifViewAttached(view -> view.updateResult(booleanBasisBean.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the error text before the base subscriber handles it. No view
                        // callback fires on failure, so updateResult is only ever called for
                        // answers that arrived.
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }

                });
    }

    /**
     * Same flow as updateWechatNumber, and it reports to the same updateResult callback.
     */
    public void uploadMemberNickname(Activity context,String nickname){
        HomeNet.getHomeApi().uploadMemberNickname(nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(context,false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> booleanBasisBean) {
                        ifViewAttached(view -> view.updateResult(booleanBasisBean.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }

                });
    }

    /**
     * Same flow and callback as the other updates. Only the API method and the string sent differ.
     */
    public void updateTextIntroduction(Activity context, String textIntroduction){
        HomeNet.getHomeApi().updateTextIntroduction(textIntroduction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(context,false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> booleanBasisBean) {
                        ifViewAttached(view -> view.updateResult(booleanBasisBean.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }

                });
    }

    /**
     * Sends the video introduction as a string. The answer reaches the view through the shared
     * updateResult callback.
     */
    public void updateVideoIntroduction(Activity context, String videoIntroduction){
        HomeNet.getHomeApi().updateVideoIntroduction(videoIntroduction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(context,false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> booleanBasisBean) {
                        ifViewAttached(view -> view.updateResult(booleanBasisBean.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }

                });
    }

    /**
     * Sends the voice introduction as a string. The answer reaches the view through the shared
     * updateResult callback.
     */
    public void updateVoiceIntroduction(Activity context, String voiceIntroduction){
        HomeNet.getHomeApi().updateVoiceIntroduction(voiceIntroduction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<Boolean>>>(context,false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<Boolean>> booleanBasisBean) {
                        ifViewAttached(view -> view.updateResult(booleanBasisBean.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }

                });
    }

    /**
     * 上传文件
     * @param file
     */
    public void uploadFile(MultipartBody.Part file, BaseActivity context){
        // Takes a BaseActivity rather than a plain Activity because the failure path calls
        // hideProgess on it.
        HomeNet.getHomeApi().uploadFile(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<UploadFileBean>>>(context,false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<UploadFileBean>> resultBeanBasisBean) {
                        ifViewAttached(view ->
                                view.uploadSuccess(resultBeanBasisBean.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber runs first. The activity's own progress is then
                        // hidden and a fixed toast is shown, so the user sees the same message for
                        // every cause; unlike the update methods, the error text is not logged
                        // here.
                        super.onError(e);
                        context.hideProgess();
                        NetUtil.getShortToastByString("上传文件失败");
                    }
                });
    }

    /**
     * The caller's subscriber receives success, failure and any progress it tracks. The presenter
     * makes no view or ifViewAttached call here, so dismissing progress and checking that the view
     * is still alive fall to that subscriber.
     */
    public void uploadFileProgress(MultipartBody.Part file, BaseActivity context,
                     ProgressChangeSubscriber<BasisBean<ResultBean<UploadFileBean>>> progressChangeSubscriber){
        HomeNet.getHomeApi().uploadFile(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progressChangeSubscriber);

    }
}
