package cn.jiguang.analytics.android.api;

import android.content.Context;

/**
 * Stand-in for the analytics client. The analytics library is not served by any registry here,
 * and its collection server cannot be reached from this host. The calls are accepted and nothing
 * is reported.
 */
public class JAnalyticsInterface {
    public static void init(Context context) {
    }

    public static void setChannel(Context context, String channel) {
    }
}
