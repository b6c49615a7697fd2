package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the Umeng common SDK's set-up. Every served version of that SDK fails bytecode
 * verification on this host, and its statistics server cannot be reached from here. The calls
 * are accepted and nothing is reported.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
