package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the Umeng share SDK's image (not served by any registry here): the thumbnail's
 * address, kept as given.
 */
public class UMImage {
    private final String mUrl;

    public UMImage(Context context, String url) {
        mUrl = url;
    }

    @Override
    public String toString() {
        return "UMImage{" + mUrl + "}";
    }
}
