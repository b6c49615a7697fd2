package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for AMap's marker icon (see com.amap.api.maps.AMap): either a picture or the default
 * marker in a hue. Nothing draws it: there is no map renderer on this host.
 */
public class BitmapDescriptor {
    private final Bitmap mBitmap;
    private final float mHue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        mBitmap = bitmap;
        mHue = hue;
    }
}
