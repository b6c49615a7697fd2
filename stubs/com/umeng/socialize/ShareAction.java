package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for the Umeng share SDK's share request (not served by any registry here). This host
 * has no share target app (WeChat is not installed), so a share never happens. The app gives no
 * callback for the outcome, so the failure is only logged.
 */
public class ShareAction {
    private static final String TAG = "ShareAction";

    private final Activity mActivity;
    private Object mMedia;
    private SHARE_MEDIA mPlatform;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        mMedia = min;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public void share() {
        Log.w(TAG, "not shared: the " + mPlatform + " app is absent on this host (" + mMedia + ")");
    }
}
