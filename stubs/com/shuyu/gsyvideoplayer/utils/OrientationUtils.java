package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Stand-in for the video player's screen rotation helper (the player library is not served by any
 * registry here). A tap on the full-screen button turns the activity between portrait and
 * landscape; this host has no gravity sensor to rotate it by itself, so no sensor is listened to.
 * getScreenType() is the activity orientation asked for: 0 landscape, 1 portrait.
 */
public class OrientationUtils {
    private final Activity mActivity;
    private final StandardGSYVideoPlayer mVideoPlayer;
    private int mScreenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer videoPlayer) {
        mActivity = activity;
        mVideoPlayer = videoPlayer;
    }

    public void resolveByClick() {
        if (mScreenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mScreenType = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            mScreenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        mActivity.setRequestedOrientation(mScreenType);
    }

    public int getScreenType() {
        return mScreenType;
    }

    public void releaseListener() {
    }
}
