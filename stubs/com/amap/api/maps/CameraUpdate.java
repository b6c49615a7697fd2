package com.amap.api.maps;

/**
 * Stand-in for an AMap camera change (see AMap): the zoom level to move to.
 */
public class CameraUpdate {
    final float mZoom;

    CameraUpdate(float zoom) {
        mZoom = zoom;
    }
}
