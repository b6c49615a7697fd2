/*
 * Press-and-hold button that records an MP3 with Mp3Recorder. Pressing inflates a status layout
 * and starts recording; releasing either deletes the file (finger above the button) or finishes
 * it. finishRecord treats takes shorter than MIN_INTERVAL_TIME as too short and reports a null
 * path. Otherwise it reads the length with MediaPlayer and passes path, name and seconds to
 * OnFinishedRecordListener. Stop requests, including the automatic one at MAX_INTERVAL_TIME, go
 * through volumeHandler as message -100.
 */
package com.daltanor.appointment.wight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.daltanor.appointment.R;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.UiUtil;
import com.buihha.audiorecorder.Mp3Recorder;

import java.io.File;
import java.io.IOException;

public class RecordButton extends AppCompatButton {
    /**
     * Last touch Y relative to the button. A negative value means the finger is above its top
     * edge, which both shows the cancel prompt and selects cancel on release.
     */
    private float y;
    private TextView mStateTV;
    private ImageView mStateIV;
    private static View view;
    private String mFileName = "voice"+System.currentTimeMillis() + ".mp3";
    /**
     * Full path of mFileName in the app's external movies folder. It is computed once per button,
     * so every recording from that button uses this same path.
     */
    private String mFile = UiUtil.getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            .getAbsolutePath()+"/"+mFileName;
    private Mp3Recorder mRecorder;
    /**
     * Press time in ms, set on ACTION_DOWN and read by finishRecord and the recorder callback to
     * measure length. It is static, so it is shared by all RecordButton instances.
     */
    private static long startTime;
    private Handler volumeHandler;
    private OnFinishedRecordListener finishedListener;
    /**
     * 15000 ms; releases earlier than this are reported as too short.
     */
    private int MIN_INTERVAL_TIME = 1000*15;
    /**
     * 1000*60 = 60000 ms. onRecording stops the recording once this is reached; the release
     * that follows finishes it.
     */
    private int MAX_INTERVAL_TIME = 1000*60;
    /**
     * Volume images indexed by a handler message's what value, 0 to 7. Values -1 and -100 are
     * handled separately.
     */
    private static int[] res = { R.drawable.ic_volume_1,
            R.drawable.ic_volume_2, R.drawable.ic_volume_3,
            R.drawable.ic_volume_4, R.drawable.ic_volume_5,
            R.drawable.ic_volume_6, R.drawable.ic_volume_7,
            R.drawable.ic_volume_8};
    private AnimationDrawable anim;

    public RecordButton(Context context) {
        super(context);
        init();

    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 设置录音结果接口
     * @param finishedListener
     */
    public void setOnFinishedRecordListener(OnFinishedRecordListener finishedListener) {
        this.finishedListener = finishedListener;
    }

    @SuppressLint("HandlerLeak")
    private void init() {
        volumeHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                //停止录音
                if (msg.what == -100) {
                    stopRecording();
                } else if (msg.what!= -1) {
                    mStateIV.setImageResource(res[msg.what]);
                }
            }
        };
    }
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        y = event.getY();
        // The prompt is updated on every event before the action switch. The status views stay
        // null until the first press.
        if (mStateTV != null&&mStateIV!=null&&y < 0) {
            mStateTV.setText("松开手指,取消录音");
            mStateIV.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_dialog_cancel));
        }else {
            if (mStateTV != null){
                mStateTV.setText("松开结束录音");
            }
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                setText("松开结束录音");
                //初始化提示布局并开始录音
                initDialogAndStartRecord();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setText("按住录音");
                LogUtils.d("结束录音:");
                // Released above the button, where the cancel prompt shows, the recording is dropped.
                if (y < 0) {
                    cancelRecord();
                } else {
                    finishRecord();
                }
                break;
        }
        return true;
    }

    /**
     * Runs on each ACTION_DOWN: records startTime, inflates a fresh status layout with an animated
     * recording image, then begins recording.
     */
    private void initDialogAndStartRecord() {
        startTime = System.currentTimeMillis();
        view = View.inflate(getContext(), R.layout.dialog_record, null);
        mStateIV = view.findViewById(R.id.rc_audio_state_image);
        mStateTV = view.findViewById(R.id.rc_audio_state_text);
        mStateIV.setImageDrawable(getResources().getDrawable(R.drawable.recording_volume));
        //录音图标
        anim = (AnimationDrawable) mStateIV.getDrawable();
        anim.start();
        mStateIV.setVisibility(View.VISIBLE);
        mStateTV.setVisibility(View.VISIBLE);
        mStateTV.setText("松开结束录音");
        //开始录音
        startRecording();
    }

    /**
     * 结束录音
     */
    private void finishRecord() {
        // Measures from the press time. For example, a release after 8000 ms is below 15000 and
        // takes the too-short branch.
        long intervalTime = System.currentTimeMillis() - startTime;
        LogUtils.d(intervalTime);
        if (intervalTime < MIN_INTERVAL_TIME) {
            LogUtils.d("录音时间太短");
            // Sends a second stop after 500 ms. A new press within that time removes it, so it
            // never stops the next recording.
            volumeHandler.sendEmptyMessageDelayed(-100, 500);
            mStateIV.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_dialog_length_short));
            mStateTV.setText("录音时间太短");
            anim.stop();
            // The file is deleted before stopRecording, and the listener then receives a null
            // path, a null name and 0 seconds.
            new File(mFile).delete();
            stopRecording();
            if (finishedListener != null)
                finishedListener.onFinishedRecord(null,null, 0);
            return;
        }
        //保存录音
        stopRecording();
        LogUtils.d("录音完成的路径:"+mFile);
        // MediaPlayer is used only to read the length, and the ms duration is integer-divided, so
        // 23450 ms gives 23 seconds. If the file cannot be prepared, the exception is logged and
        // the listener is not called.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(mFile);
            mediaPlayer.prepare();
            int duration = mediaPlayer.getDuration();
            LogUtils.d("获取到的时长:"+duration/1000);
            if (finishedListener != null)
                finishedListener.onFinishedRecord(mFile,mFileName,mediaPlayer.getDuration()/1000);

        } catch (Exception e) {
            LogUtils.d("Exception:" + e.getMessage());
        }


    }

    /**
     * 取消录音
     */
    public void cancelRecord() {
        stopRecording();
        new File(mFile).delete();
    }




    private void startRecording() {
        volumeHandler.removeMessages(-100);
        // A recorder is built only when none exists. stopRecording nulls the field, so normally
        // each press creates a new recorder with a new callback.
        if (mRecorder == null) {
            mRecorder = new Mp3Recorder();
            mRecorder.setOnRecordListener(new Mp3Recorder.OnRecordListener() {
                @Override
                public void onRecording(int volume, double f) {
                    long intervalTime = System.currentTimeMillis() - startTime;
                    //超过最长录音时间自动结束
                    // Stopped on the main thread; the release that follows reports the file once.
                    if (intervalTime >= MAX_INTERVAL_TIME) {
                        volumeHandler.sendEmptyMessage(-100);
                    }
                }

                @Override
                public void onStop() {

                }

                @Override
                public void onStart() {

                }
            });
        }
        File file = new File(mFile);
        LogUtils.d("创建文件的路径:"+mFile);
        LogUtils.d("文件创建成功:"+file.exists());
        // Starts only when idle. On IOException the error is printed and onStartRecord is not
        // called.
        if (!mRecorder.isRecording()) {
            try {
                mRecorder.startRecording(UiUtil.getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                        .getAbsolutePath(), mFileName);
                if (finishedListener != null)
                    finishedListener.onStartRecord();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops only if still recording, then drops the recorder so the next press creates one. A
     * RuntimeException from stopping is logged and leaves mRecorder set.
     */
    private void stopRecording() {
        if (mRecorder != null) {
            try {
                try {
                    if (mRecorder.isRecording()) {
                        mRecorder.stopRecording();
                    }
                    mRecorder = null;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.d("Exception:" + e.getMessage());
                }
            } finally {

            }
        }
    }

    /**
     * onStartRecord fires after recording begins. onFinishedRecord gets the path, file name and
     * whole seconds, or null, null and 0 when the take was too short.
     */
    public interface OnFinishedRecordListener {
        public void onFinishedRecord(String audioPath,String fileName, int duration);

        void onStartRecord();
    }

    private DialogInterface.OnDismissListener onDismiss = new DialogInterface.OnDismissListener() {
        public void onDismiss(DialogInterface dialog) {
            stopRecording();
        }
    };



}
