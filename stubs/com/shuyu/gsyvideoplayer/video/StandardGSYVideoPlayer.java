package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Stand-in for the video player view. The player library is not served by any registry here, and
 * it is a decoder and renderer this host can't run: this view keeps what it is asked to play and
 * whether it is playing, paused or released, but shows no picture (a black panel with the back and
 * full-screen buttons the screen wires up).
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private ImageView mBackButton;
    private ImageView mFullscreenButton;
    private String mUrl;
    private String mTitle;
    private boolean mCacheWithPlay;
    private boolean mTouchWiget;
    private boolean mPlaying;
    private boolean mPaused;
    private VideoAllCallBack mVideoAllCallBack;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        mBackButton = new ImageView(context);
        mBackButton.setContentDescription("back");
        mBackButton.setVisibility(GONE);
        addView(mBackButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setContentDescription("fullscreen");
        addView(mFullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCacheWithPlay = cacheWithPlay;
        mTitle = title;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mTouchWiget = isTouchWiget;
    }

    /**
     * Marks the set-up video as playing. No frame is decoded or shown: there is no renderer here.
     */
    public void startPlayLogic() {
        mPlaying = true;
        mPaused = false;
        GSYVideoManager.setCurrentPlayer(this);
    }

    public void onVideoPause() {
        if (mPlaying) {
            mPaused = true;
        }
    }

    public void onVideoResume() {
        mPaused = false;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /**
     * Stops playing and drops the video; called by GSYVideoManager.releaseAllVideos.
     */
    public void release() {
        mPlaying = false;
        mPaused = false;
        mUrl = null;
    }
}
