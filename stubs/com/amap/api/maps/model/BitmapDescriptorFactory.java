package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for AMap's marker icon factory (see com.amap.api.maps.AMap).
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, 0);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(null, hue);
    }
}
