package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Umeng share SDK's entry point (not served by any registry here). No share
 * target app exists on this host (see ShareAction), so no activity result ever belongs to a share.
 */
public class UMShareAPI {
    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
