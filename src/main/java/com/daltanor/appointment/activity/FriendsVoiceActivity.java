package com.daltanor.appointment.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.daltanor.appointment.model.UploadFileBean;
import com.daltanor.appointment.model.VideoIntroductionBean;
import com.daltanor.appointment.presenter.FriendsTextPresenter;
import com.daltanor.appointment.utils.GsonUtils;
import com.daltanor.appointment.utils.MediaManager;
import com.daltanor.appointment.view.FriendsTextView;
import com.daltanor.appointment.wight.RecordButton;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 语音签名. Holding the record button records a clip of 15 to 60 seconds; the clip on screen (the
 * saved one or a new recording) plays on tap. Saving a new recording uploads the file, then sends
 * the voice introduction and, once accepted, posts a FriendsEditEvent of type 6 and closes.
 */
public class FriendsVoiceActivity extends MvpBaseActivity<FriendsTextView, FriendsTextPresenter> implements FriendsTextView {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.ll_voice)
    LinearLayout mLlVoice;
    @BindView(R.id.iv_voice)
    ImageView mIvVoice;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    @BindView(R.id.btn_record)
    RecordButton mBtnRecord;
    /**
     * mBean is the clip on screen; mSaveBean is set only once its upload has succeeded.
     * isRecord becomes true once a clip is recorded here.
     */
    private VideoIntroductionBean mBean;
    private VideoIntroductionBean mSaveBean;
    private boolean isRecord;
    /**
     * Playing, and paused mid-clip, as on the member page: a tap while paused resumes.
     */
    private boolean mIsPlayAudio;
    private boolean mIsPlayPause;

    /**
     * A null bean opens the screen with no clip.
     */
    public static void startActivity(Context context, VideoIntroductionBean voiceBean) {
        Intent intent = new Intent(context, FriendsVoiceActivity.class);
        intent.putExtra("bean", voiceBean);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public FriendsTextPresenter createPresenter() {
        return new FriendsTextPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends_voice;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mTvTitle.setText("语音签名");
        mTvMore.setText("保存");
        mBtnRecord.setText("按住录音");
        mBean = getIntent().getParcelableExtra("bean");
        showVoice();

        mBtnRecord.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, String fileName, int duration) {
                // A null path is a recording under the minimum length, which the button deleted.
                if (TextUtils.isEmpty(audioPath)) {
                    getShortToastByString("录音时间太短，至少录制15秒");
                    return;
                }
                mBean = new VideoIntroductionBean(audioPath);
                mBean.duration = String.valueOf(duration);
                isRecord = true;
                showVoice();
            }

            @Override
            public void onStartRecord() {
                // The clip on screen stops while a new one is recorded.
                releaseVoice();
            }
        });

        new RxPermissions(this)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (!aBoolean) {
                            getShortToastByString("开启录音权限，才能录制语音");
                        }
                    }
                });
    }

    private void showVoice() {
        if (mBean != null && !TextUtils.isEmpty(mBean.path)) {
            mLlVoice.setVisibility(View.VISIBLE);
            mTvDuration.setText(TextUtils.isEmpty(mBean.duration) ? "" : mBean.duration + "\"");
        } else {
            mLlVoice.setVisibility(View.GONE);
        }
    }

    /**
     * Back to idle: nothing loaded, play icon shown, so the next tap starts from the beginning.
     */
    private void releaseVoice() {
        mIsPlayAudio = false;
        mIsPlayPause = false;
        mIvVoice.setImageResource(R.mipmap.ic_friends_info_play);
        MediaManager.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaManager.release();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void uploadSuccess(ResultBean<UploadFileBean> result) {
        hideProgess();
        if (result.result != null) {
            mSaveBean = new VideoIntroductionBean(result.result.absoluteFilePath);
            mSaveBean.size = result.result.size;
            // The recorder measured the clip, so its length goes with the uploaded file.
            mSaveBean.duration = TextUtils.isEmpty(result.result.duration) ? mBean.duration : result.result.duration;
            presenter.updateVoiceIntroduction(this, GsonUtils.toJson(mSaveBean));
        } else {
            getShortToastByString(result.message);
        }
    }

    @Override
    public void updateResult(ResultBean<Boolean> result) {
        if (Boolean.TRUE.equals(result.result)) {
            FriendsEditEvent event = new FriendsEditEvent();
            event.type = 6;
            event.bean = mSaveBean;
            EventBus.getDefault().post(event);
            getShortToastByString("保存成功");
            finish();
        } else {
            getShortToastByString(result.message);
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_more, R.id.ll_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_voice:
                if (mIsPlayAudio) {
                    mIsPlayAudio = false;
                    mIsPlayPause = true;
                    mIvVoice.setImageResource(R.mipmap.ic_friends_info_play);
                    MediaManager.pause();
                } else {
                    mIsPlayAudio = true;
                    mIvVoice.setImageResource(R.mipmap.ic_friends_info_pause);
                    if (mIsPlayPause) {
                        MediaManager.resume();
                    } else {
                        MediaManager.reset();
                        MediaManager.playSound(this, mBean.path, mediaPlayer -> releaseVoice());
                    }
                }
                break;
            case R.id.tv_more:
                commit();
                break;
        }
    }

    /**
     * No clip asks for one; an unchanged clip closes with no request; a new recording is uploaded
     * as the multipart part "file", then saved in uploadSuccess.
     */
    private void commit() {
        if (mBean == null || TextUtils.isEmpty(mBean.path)) {
            getShortToastByString("请先录制语音");
            return;
        }
        if (!isRecord) {
            finish();
            return;
        }
        releaseVoice();
        File file = new File(mBean.path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        showProgress();
        presenter.uploadFile(part, this);
    }
}
