/*
 * Thin wrappers over android.util.Log that write error or debug lines under a fixed tag or the
 * caller's tag. Every message passes through String.valueOf, so null prints as "null".
 */
package com.daltanor.appointment.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "appointment";

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
