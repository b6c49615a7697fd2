package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's platform list (not served by any registry here). The app
 * only shares to WeChat.
 */
public enum SHARE_MEDIA {
    WEIXIN
}
