/*
 * Reads the saved session and location values from SPUtil afresh on each call, using the
 * application context from UiUtil. It also holds small request helpers: a blank parameter map,
 * null-to-empty strings, a toast that skips empty messages, a connectivity check, the app version,
 * and channel values from manifest meta-data. Lookups that fail return an empty string rather than
 * throwing.
 */
package com.daltanor.appointment.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * The logged-in member and the chosen city, as stored in SPUtil, plus request helpers.
 */
public class NetUtil {

    /**
     * The login token; empty when nobody is logged in. HomeNet sends it with every request.
     */
    public static String getToken() {
        return SPUtil.getString(UiUtil.getContext(), "token_key");
    }

    public static String getMemberId() {
        // Like the other String getters here, an unset key reads as an empty string.
        return SPUtil.getString(UiUtil.getContext(), "memberid_key");
    }

    public static String getMemberMobile() {
        return SPUtil.getString(UiUtil.getContext(), "mobile_key");
    }

    public static boolean getMemberIsvip() {
        // False when the key was never stored.
        return SPUtil.getBoolean(UiUtil.getContext(), "is_vip_key");
    }

    public static String getCityId() {
        // Stored as an int, so an unset city reads as "0", not an empty string.
        return String.valueOf(SPUtil.getInt(UiUtil.getContext(), "KEY_USER_CITY_ID", 0));
    }

    public static String getCityName() {
        return SPUtil.getString(UiUtil.getContext(), "KEY_USER_CITY_NAME");
    }

    public static String getUserLatitude() {
        return SPUtil.getString(UiUtil.getContext(), "key_user_latitude");
    }

    public static String getUserLongitude() {
        return SPUtil.getString(UiUtil.getContext(), "key_user_longitude");
    }

    /**
     * A new, empty map for the caller's request parameters.
     */
    public static HashMap<String, String> getUrlMap() {
        return new HashMap<>();
    }

    public static String isStringNull(String s) {
        return s == null ? "" : s;
    }

    public static void getShortToastByString(String msg) {
        // Null or empty messages show nothing, so callers can pass a server message unchecked.
        if (TextUtils.isEmpty(msg)) return;
        ToastSimple.show(msg, 2.0);
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(UiUtil.getContext());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network, which counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getVersion() {
        Context context = UiUtil.getContext();
        try {
            // versionName comes from the manifest; a failed lookup gives an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The distribution channel name, the manifest meta-data "CHANNEL".
     */
    public static String getChannel(Context context) {
        return getMetaData(context, "CHANNEL");
    }

    /**
     * The numeric channel id, the manifest meta-data "CHANNEL_ID".
     */
    public static String getChannelId(Context context) {
        return getMetaData(context, "CHANNEL_ID");
    }

    private static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // metaData is null when the manifest declares none. Values are read untyped because a
            // numeric entry such as 12 arrives as an Integer, and String.valueOf turns it into
            // "12".
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
