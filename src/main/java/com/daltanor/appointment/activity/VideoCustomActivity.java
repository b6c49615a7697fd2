/*
 * Plays one video whose address arrives in the "url" extra. onCreate sets the layout, binds views
 * and runs init, which configures the GSY player and starts playback at once. Playback pauses and
 * resumes with the activity, and onDestroy releases all players and the orientation listener. The
 * fullscreen button rotates the screen through OrientationUtils, and a back press while it reports
 * screen type 0 clicks that button instead of leaving.
 */
package com.daltanor.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltanor.appointment.R;
import com.daltanor.appointment.barlibrary.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoCustomActivity extends AppCompatActivity {

    @BindView(R.id.video_player)
    StandardGSYVideoPlayer mVideoPlayer;

    private OrientationUtils orientationUtils;

    public static void startActivity(Activity context,String url){
        Intent intent = new Intent(context,VideoCustomActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must happen before init, which uses mVideoPlayer.
        ButterKnife.bind(this);
        init();
    }

    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();

        String url = getIntent().getStringExtra("url");
        //处理标题
        mVideoPlayer.setUp(url, true, "");

        //显示返回按钮
        mVideoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置旋转
        orientationUtils = new OrientationUtils(this, mVideoPlayer);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });
        //是否可以滑动调整
        mVideoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        mVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //开启自动播放
        mVideoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //onPause()需要gsyVideoPlayer.onVideoPause()
        mVideoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //onResume()需要gsyVideoPlayer.onResume()
        mVideoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //将释放包括截图缓存在内的所有播放资源
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            //关闭重力自动转换横竖屏
            orientationUtils.releaseListener();
        }
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == 0) {
            mVideoPlayer.getFullscreenButton().performClick();
            return;
        }
        //清除播放回调
        mVideoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }


    protected int getLayoutId() {
        return R.layout.activity_video;
    }

}
