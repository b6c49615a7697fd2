/*
 * Lets the user compare a profile avatar with a camera photo of themselves, and saves the avatar
 * only when the face similarity score is above a stored threshold. Picking either image calls
 * uploadPhoto. That method uploads whichever image still has a local path, avatar first, and each
 * uploadSuccess calls uploadPhoto again until both paths contain "http"; then the presenter
 * compares the faces. showCompareResult shows the score and enables confirm. commit either saves
 * through the presenter or, while an image is still local, restarts the upload chain with isCommit
 * set so the next compare result calls commit again.
 */
package com.daltanor.appointment.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltanor.appointment.R;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.event.FriendsEditEvent;
import com.daltanor.appointment.model.CompareFaceBean;
import com.daltanor.appointment.model.UploadFileBean;
import com.daltanor.appointment.presenter.RealNameAuthPresenter;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.KeyboardUtils;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.view.RealNameAuthView;
import com.daltanor.appointment.wight.RoundView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AvatarAuthActivity extends MvpBaseActivity<RealNameAuthView, RealNameAuthPresenter> implements RealNameAuthView {
    @BindView(R.id.progress_horizontal)
    ZzHorizontalProgressBar mProgressHorizontal;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.iv_avatar)
    RoundView mIvAvatar;
    @BindView(R.id.tv_change_avatar)
    TextView mTvChangeAvatar;
    @BindView(R.id.iv_photo)
    RoundView mIvPhoto;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_score_hint)
    TextView mTvScoreHint;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;
    @BindView(R.id.tv_change_photo)
    TextView mTvChangePhoto;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.iv_more)
    ImageView mIvMore;

    /**
     * Holds either a remote address or a local file path; uploadPhoto and commit treat any value
     * containing "http" as already uploaded.
     */
    private String mUserAvatar;
    /**
     * Follows the same "http" rule as mUserAvatar, for the camera photo, and stays null until the
     * camera returns.
     */
    private String mUserPhoto;
    private String certifyId;
    private RxPermissions mRxPermissions;
    /**
     * Set before each upload so uploadSuccess knows whether the returned path replaces the avatar
     * or the photo.
     */
    private boolean isUploadAvatar;
    /**
     * Stays null until the first comparison arrives, and commit refuses to go on without it.
     */
    private CompareFaceBean mCompareResult;
    /**
     * Set when a confirm had to start an upload; the next showCompareResult clears it and calls
     * commit again to finish saving.
     */
    private boolean isCommit = false;
    /**
     * Holds the similarity with its fraction dropped; commit resets it to 0 when it starts a
     * re-upload, and the next comparison replaces it.
     */
    private int mScore;
    /**
     * Holds the threshold percentage read in init; a score must be strictly greater than it before
     * saving is allowed.
     */
    private int mMinSimlarity;

    /**
     * The avatar extra must be non-null, because init calls contains on it.
     */
    public static void startActivity(Activity mActivity, String avatar) {
        Intent intent = new Intent(mActivity, AvatarAuthActivity.class);
        intent.putExtra("avatar", avatar);
        mActivity.startActivity(intent);
    }

    @NonNull
    @Override
    public RealNameAuthPresenter createPresenter() {
        return new RealNameAuthPresenter();
    }


    @Override
    protected void init() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        mTvTitle.setText("头像认证");
        // Falls back to 50 when no threshold has been stored under this key.
        mMinSimlarity = SPUtil.getInt(this, "minSimlarity_key", 50);
        mUserAvatar = getIntent().getStringExtra("avatar");
        if (mUserAvatar.contains("http")) {
            GlideUtil.loadImg(this, mUserAvatar, mIvAvatar);
        } else {
            GlideUtil.loadImgByPath(this, mUserAvatar, mIvAvatar);

        }
        mRxPermissions = new RxPermissions(this);
        mTvScoreHint.setText("3.头像和实拍照的相似度超过" + mMinSimlarity + "%才能提交保存。");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_avatar_auth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status bar helper and hides the keyboard as the screen closes.
        ImmersionBar.with(this).destroy();
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Required by the view interface; this screen takes no action on this callback or on
     * showAlipayResult.
     */
    @Override
    public void showAlipayUrl(ResultBean<String> obj) {
    }

    @Override
    public void showAlipayResult(ResultBean<Boolean> obj) {
    }

    /**
     * Runs after presenter.uploadFile. A null result means the upload failed, so the server
     * message is shown and the chain stops.
     */
    @Override
    public void uploadSuccess(ResultBean<UploadFileBean> bean) {
        UploadFileBean result = bean.result;
        if (result == null) {
            getShortToastByString(bean.message);
            return;
        }
        // The returned server path replaces the local one, so the next uploadPhoto pass can see
        // which image still needs uploading.
        if (isUploadAvatar) {
            mUserAvatar = result.absoluteFilePath;
        } else {
            mUserPhoto = result.absoluteFilePath;
        }
        // Re-entering uploadPhoto carries the chain on: the photo is uploaded after the avatar,
        // and the comparison follows once both paths contain "http".
        uploadPhoto();
    }

    @Override
    public void showCompareResult(ResultBean<CompareFaceBean> obj) {
        mCompareResult = obj.result;
        // The cast drops the fraction, so a score of 50.9 becomes 50, and with the default
        // threshold of 50 confirm stays disabled because the test is strictly greater.
        mScore = (int) mCompareResult.score;
        mProgressHorizontal.setProgress(mScore);
        mTvScore.setText(mScore + "%");
        if (mScore > mMinSimlarity) {
            mTvConfirm.setEnabled(true);
        } else {
            mTvConfirm.setEnabled(false);
        }
        // A commit started by commit() resumes here, now that both images are uploaded and freshly
        // compared.
        if (isCommit) {
            isCommit = false;
            commit();
        }
    }

    @Override
    public void updateResult(ResultBean<Boolean> bean) {
        // On success the new avatar is cached in preferences, posted as a type 9 FriendsEditEvent
        // carrying its path, and the screen closes; a false result does nothing.
        if (bean.result) {
            SPUtil.putString(AvatarAuthActivity.this, "avatar_user_key", mUserAvatar);
            FriendsEditEvent event = new FriendsEditEvent();
            event.type = 9;
            event.info = mUserAvatar;
            EventBus.getDefault().post(event);
            getShortToastByString("更新头像成功");
            finish();
        }

    }

    /**
     * For the photo button, storage permission is requested first; the camera then opens with a
     * square crop, and its result comes back under request code 17.
     */
    @OnClick({R.id.rl_back, R.id.tv_change_avatar, R.id.tv_change_photo, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_change_avatar:
                pickPhoto();
                break;
            case R.id.tv_change_photo:
                mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    PictureSelector.create(AvatarAuthActivity.this)
                                            .openCamera(PictureMimeType.ofImage())
                                            .enableCrop(true)
                                            .cropWH(500, 500)
                                            .withAspectRatio(1, 1)
                                            .compress(true)
                                            .minimumCompressSize(2048)
                                            .forResult(17);
                                } else {
                                    getShortToastByString("请开启读取权限才可以上传头像");
                                }
                            }
                        });
                break;
            case R.id.tv_confirm:
                commit();
                break;
        }
    }

    /**
     * The checks run in this order: a comparison must exist, both paths must be set, and the
     * avatar is saved only when both paths are remote.
     */
    private void commit() {
        if (mCompareResult == null) {
            getShortToastByString("请上传照片比对头像");
            return;
        }
        if (TextUtils.isEmpty(mUserAvatar) || TextUtils.isEmpty(mUserPhoto)) {
            getShortToastByString("请上传照片比对头像");
            return;
        }
        if (mUserAvatar.contains("http")) {
            if (mUserPhoto.contains("http")) {
                // A score at or below the threshold is ignored without a message; the button is
                // normally disabled in that case.
                if (mScore <= mMinSimlarity) {
                    return;
                }
                // Sends the unrounded score, for example "73.6", not the truncated mScore.
                presenter.updateAvatar(this, mUserAvatar, mUserPhoto, String.valueOf(mCompareResult.score));
                isCommit = false;
            } else {
                // The photo is still local, so it is uploaded, and showCompareResult calls commit
                // again once the new comparison arrives.
                isCommit = true;
                isUploadAvatar = false;
                mScore = 0;
                loadFile(mUserPhoto);
            }
        } else {
            // The avatar is still local, so confirm is disabled during its upload; uploadSuccess
            // then goes on to the photo if it is also local.
            isCommit = true;
            mTvConfirm.setEnabled(false);
            isUploadAvatar = true;
            mScore = 0;
            loadFile(mUserAvatar);
        }
    }


    /**
     * Opens the gallery for one square-cropped image; the result comes back under request code 16
     * and replaces the avatar.
     */
    private void pickPhoto() {
        PictureSelector.create(AvatarAuthActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(0)
                .imageSpanCount(3)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/data/data/com.twototwo.massage.technician")
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .selectionMedia(null)
                .synOrAsy(true)
                .forResult(16);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data, such as after a cancel, is ignored. Each result takes the first item and
        // prefers the compressed file, then the cropped file, then the original path.
        if (data != null) {
            if (requestCode == 16) {
                List<LocalMedia> selectMedia = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia = selectMedia.get(0);
                if (localMedia.isCompressed()) {
                    mUserAvatar = localMedia.getCompressPath();
                } else if (localMedia.isCut()) {
                    mUserAvatar = localMedia.getCutPath();

                } else {
                    mUserAvatar = localMedia.getPath();

                }
                // Shows the new local avatar at once, then tries to upload; uploadPhoto sends
                // nothing until a camera photo also exists.
                GlideUtil.loadImgByPath(this, mUserAvatar, mIvAvatar);
                uploadPhoto();
            } else if (requestCode == 17) {
                List<LocalMedia> selectMedia = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia = selectMedia.get(0);
                if (localMedia.isCompressed()) {
                    mUserPhoto = localMedia.getCompressPath();
                } else if (localMedia.isCut()) {
                    mUserPhoto = localMedia.getCutPath();
                } else {
                    mUserPhoto = localMedia.getPath();
                }
                GlideUtil.loadImgByPath(this, mUserPhoto, mIvPhoto);
                uploadPhoto();
            }
        }

    }

    /**
     * Returns quietly until both images are set. With a local avatar it uploads the avatar. With a
     * remote avatar and a local photo it uploads the photo. With both remote it asks for a
     * comparison. So a new gallery avatar plus a new camera photo take three passes (avatar
     * upload, photo upload, compare), provided the server paths contain "http".
     */
    private void uploadPhoto() {
        if (TextUtils.isEmpty(mUserAvatar) || TextUtils.isEmpty(mUserPhoto)) {
            return;
        }
        if (mUserAvatar.contains("http")) {
            if (mUserPhoto.contains("http")) {
                presenter.compareFace(this, mUserAvatar, mUserPhoto);
            } else {
                isUploadAvatar = false;
                loadFile(mUserPhoto);
            }
        } else {
            isUploadAvatar = true;
            loadFile(mUserAvatar);
        }
    }


    /**
     * Wraps the file as a multipart part named "file" under its own file name. The reply arrives
     * in uploadSuccess, which reads isUploadAvatar, so callers must set that flag first.
     */
    private void loadFile(String url) {
        File file = new File(url);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        presenter.uploadFile(body, this);
    }
}
