package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's platform keys (not served by any registry here). Nothing
 * reads the keys back: no share ever reaches a platform on this host (see ShareAction).
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
