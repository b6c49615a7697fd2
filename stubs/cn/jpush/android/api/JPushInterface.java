package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the push service's client. The push library is not served by any registry here,
 * and its server cannot be reached from this host: nothing registers, so there is no registration
 * id. Only the calls the app makes are accepted.
 */
public class JPushInterface {
    public static void init(Context context) {
    }

    public static void setChannel(Context context, String channel) {
    }

    /**
     * Empty, as before a registration succeeds: no push server has registered this device.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
