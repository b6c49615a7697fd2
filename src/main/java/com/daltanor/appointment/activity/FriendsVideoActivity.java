/*
 * Lets the user view, replace, delete and save a profile video, then publishes the saved result
 * over EventBus. init shows the video passed in the intent, the gallery picker returns a new local
 * path through onActivityResult, and commit either clears the video on the server, closes when
 * nothing changed, or copies the picked file into the app's movies directory and uploads it. The
 * upload callback turns the server's file description into mSaveBean and asks the presenter to
 * store it, and updateResult posts that bean and closes the screen. mBean, isSelectVideo and
 * mFileCache carry state between these steps.
 */
package com.daltanor.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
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
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.MvpBaseActivity;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.dialog.DeletePhotoDialog;
import com.daltanor.appointment.event.FriendsEditEvent;
import com.daltanor.appointment.loading.LoadingLayout;
import com.daltanor.appointment.model.UploadFileBean;
import com.daltanor.appointment.model.VideoIntroductionBean;
import com.daltanor.appointment.net.UploadFileRequestBody;
import com.daltanor.appointment.presenter.FriendsTextPresenter;
import com.daltanor.appointment.utils.FilesUtil;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.GsonUtils;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressChangeSubscriber;
import com.daltanor.appointment.view.FriendsTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class FriendsVideoActivity extends MvpBaseActivity<FriendsTextView, FriendsTextPresenter> implements FriendsTextView {
  @BindView(R.id.iv_cover)
  ImageView mIvCover;
  @BindView(R.id.iv_play)
  ImageView mIvPlay;
  @BindView(R.id.load_layout)
  LoadingLayout mLoadLayout;
  @BindView(R.id.tv_try)
  TextView mTvTry;
  @BindView(R.id.tv_commit)
  TextView mTvCommit;
  @BindView(R.id.rl_back)
  RelativeLayout mRlBack;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  /**
   * mBean is the video currently shown, null once deleted or when none was passed in; mSaveBean is
   * built only from a successful upload response and is what updateResult posts.
   */
  private VideoIntroductionBean mBean;
  private VideoIntroductionBean mSaveBean;
  /**
   * Set only when the picker returns, it tells commit that mBean holds a local file that still
   * needs uploading; a delete does not reset it.
   */
  private boolean isSelectVideo;
  /**
   * Temporary copy of the picked video; uploadSuccess and the upload onError both delete it, so
   * commit must assign it before either runs.
   */
  private File mFileCache;

  public static void startActivity(Activity activity, VideoIntroductionBean videoBean) {
    Intent intent = new Intent(activity, FriendsVideoActivity.class);
    intent.putExtra("bean", videoBean);
    activity.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_friends_video;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @NonNull
  @Override
  public FriendsTextPresenter createPresenter() {
    return new FriendsTextPresenter();
  }

  @Override
  protected void init() {
    ImmersionBar.with(this)
            .transparentStatusBar()
            .init();
    mTvTitle.setText("视频认证");

    mLoadLayout.setEmptyText("暂未上传视频哦～");
    mBean = getIntent().getParcelableExtra("bean");
    // A bean with an empty path is handled the same as no bean, which selects the upload-first
    // state.
    if (mBean != null && !TextUtils.isEmpty(mBean.path)) {
      GlideUtil.loadImg(this,mBean.path,mIvCover);
      mLoadLayout.setStatus(0);
      mTvCommit.setText("保存");
      mTvTry.setText("重新上传");
    } else {
      mTvCommit.setText("保存");
      mTvTry.setText("上传视频");
      mLoadLayout.setStatus(1);
    }

    // Confirming the delete only clears mBean locally; the server copy changes only when commit
    // later sends the empty value.
    mIvCover.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        DeletePhotoDialog builder = new DeletePhotoDialog(FriendsVideoActivity.this).builder();
        builder.setDialogClickListener(new DeletePhotoDialog.DialogClickListener() {

          @Override
          public void deletePhoto() {
            mBean = null;
            mLoadLayout.setStatus(1);
            mTvCommit.setText("保存");
            mTvTry.setText("上传视频");
          }
        });
        builder.show();
        return true;
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ImmersionBar.with(this).destroy();
  }

  @Override
  public void updateResult(ResultBean<Boolean> response) {
    // Boolean.TRUE.equals keeps a null result on the failure path instead of unboxing it. When the
    // save cleared the video, no upload ran, so the posted bean is null unless an earlier upload
    // on this screen set mSaveBean.
    if (Boolean.TRUE.equals(response.result)) {
      FriendsEditEvent friendsEditEvent = new FriendsEditEvent();
      friendsEditEvent.type = 5;
      friendsEditEvent.bean = mSaveBean;
      EventBus.getDefault().post(friendsEditEvent);
      getShortToastByString("保存成功");
      finish();
    } else {
      getShortToastByString(response.message);
    }
  }

  @Override
  public void uploadSuccess(ResultBean<UploadFileBean> response) {
    hideProgess();
    UploadFileBean result = response.result;
    if (result != null) {
      FilesUtil.deleteFiles(mFileCache.getAbsolutePath());
      LogUtils.e(response.result.absoluteFilePath);
      mSaveBean = new VideoIntroductionBean();
      mSaveBean.path = result.absoluteFilePath;
      mSaveBean.coverPath = result.absoluteCoverPath;
      mSaveBean.width = result.width;
      mSaveBean.height = result.height;
      mSaveBean.size = result.size;
      mSaveBean.duration = result.duration;
      // The server's paths and media metadata, serialized to JSON, become the stored introduction;
      // the response comes back through updateResult.
      presenter.updateVideoIntroduction(this, GsonUtils.toJson(mSaveBean));
    } else {
      FilesUtil.deleteFiles(mFileCache.getAbsolutePath());
      getShortToastByString(response.message);
    }
  }

  @OnClick({R.id.iv_play, R.id.rl_back, R.id.tv_commit, R.id.tv_try})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_play:
        // Playback needs a video; storage permissions are requested first, and mBean.path may be a
        // server path or a locally picked one.
        if (mBean != null) {
          new RxPermissions(FriendsVideoActivity.this)
                  .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                  .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                      if (aBoolean) {
                        VideoCustomActivity.startActivity(FriendsVideoActivity.this, mBean.path);
                      } else {
                        getShortToastByString("请开启读取文件权限");
                      }
                    }
                  });
        }
        break;
      case R.id.rl_back:
        finish();
        break;
      case R.id.tv_commit:
        commit();
        break;
      case R.id.tv_try:
        pickVideo();
        break;
    }
  }

  private void commit() {
    // Three cases: no video sends an empty string to clear the stored introduction, an unchanged
    // existing video just closes, and a newly picked video is copied and uploaded.
    if (mBean == null) {
      presenter.updateVideoIntroduction(this, "");
    } else {
      if (!isSelectVideo) {
        finish();
        return;
      }

      try {
        // The copy goes into the app-specific movies directory, created if missing, under a name
        // built from the current time in milliseconds.
        String cache = getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
        File cacheFile = new File(cache);
        if (!cacheFile.exists()) {
          cacheFile.mkdir();
        }

        //用完删除
        String fileName = System.currentTimeMillis() + ".mp4";
        mFileCache = new File(cacheFile, fileName);
        InputStream is = null;
        // On API 29 and above the picker path is parsed as a content Uri and read through the
        // ContentResolver; below that it is opened as a plain file path. If the descriptor comes
        // back null, is stays null and the read below throws, which the outer catch reports as an
        // upload failure.
        if (Build.VERSION.SDK_INT >= 29) {
          ParcelFileDescriptor parcelFileDescriptor =  getContentResolver().openFileDescriptor(Uri.parse(mBean.path), "r");
          if (parcelFileDescriptor != null) {
            is = new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);

          }
        } else {
          is = new FileInputStream(new File(mBean.path));
        }
        OutputStream os = null;
        try {
          os = new FileOutputStream(mFileCache);
          //创建byte数组（1*1024B）
          byte[] data = new byte[1024];
          //每次读取的数据的记录
          int len = 0;

          //循环读取，每次最多读取1024字节数据，然后写入另一个文件
          while (-1 != (len = is.read(data))) {
            // With the 1024-byte buffer, a 2500-byte video is written as 1024, 1024 and 452 bytes
            // before read returns -1.
            os.write(data, 0, len);
          }
          os.flush();
        } finally {
          //关闭流
          if (is != null) {
            is.close();
          }
          if (os != null) {
            os.close();
          }
        }

        // One subscriber is given both to the request body and to the presenter call; its success
        // and error callbacks handle the upload's result, and progress updates are ignored.
        ProgressChangeSubscriber<BasisBean<ResultBean<UploadFileBean>>> subscriber = new ProgressChangeSubscriber<BasisBean<ResultBean<UploadFileBean>>>(FriendsVideoActivity.this, false) {

          @Override
          public void onSuccess(BasisBean<ResultBean<UploadFileBean>> resultBeanBasisBean) {
            ResultBean<UploadFileBean> response = resultBeanBasisBean.getResponse();
            uploadSuccess(response);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // The cached copy is removed here because uploadSuccess, which would otherwise delete
            // it, does not run on failure.
            FilesUtil.deleteFiles(mFileCache.getAbsolutePath());
            hideProgess();
            getShortToastByString("上传文件失败");
          }

          @Override
          public void onProgress(int progress) {

          }
        };
        RequestBody requestFile = new UploadFileRequestBody(mFileCache,
                subscriber);

        // The form part is named file and carries the timestamp file name, not the name of the
        // picked video.
        MultipartBody.Part localFile =
                MultipartBody.Part.createFormData("file", fileName, requestFile);
        presenter.uploadFileProgress(localFile, FriendsVideoActivity.this, subscriber);
        // The progress indicator is shown once the request is handed to the presenter, and it is
        // hidden in uploadSuccess or onError.
        showProgress();
      } catch (Exception e) {
        e.printStackTrace();
        getShortToastByString("上传文件失败");
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 16 matches the one pickVideo passes to forResult, and a pick that returns no
    // data leaves the screen unchanged. Only the first selected item is used, in line with the
    // one-item selection limit.
    if (data != null && requestCode == 16) {
      mLoadLayout.setStatus(0);
      mTvCommit.setText("保存");

      List<LocalMedia> selectTextData = PictureSelector.obtainMultipleResult(data);
      LocalMedia localMedia = selectTextData.get(0);
      mBean = new VideoIntroductionBean(localMedia.getPath());
      isSelectVideo = true;

      RequestOptions options = new RequestOptions()
              .placeholder(R.drawable.ic_glide_error_750)
              .error(R.drawable.ic_glide_error_750)
              .centerCrop()
              .diskCacheStrategy(DiskCacheStrategy.ALL);
      // Glide loads a frame of the local video as a bitmap to serve as the cover preview.
      Glide.with(this)
              .asBitmap()
              .load(localMedia.getPath())
              .apply(options)
              .into(mIvCover);
    }
  }

  /**
   * Opens the gallery restricted to videos, with one selection and no camera entry; the result
   * arrives in onActivityResult under request code 16.
   */
  private void pickVideo() {
    // 进入相册选择单个视频
    PictureSelector.create(FriendsVideoActivity.this)
            .openGallery(PictureMimeType.ofVideo())
            .maxSelectNum(1)
            .minSelectNum(0)
            .imageSpanCount(3)
            .selectionMode(1)
            .previewVideo(true)
            .isCamera(false)
            .sizeMultiplier(0.5f)

            .compress(false)
            .isGif(false)
            .synOrAsy(true)
            .minimumCompressSize(20 * 1024)
            .forResult(16);
  }
}
