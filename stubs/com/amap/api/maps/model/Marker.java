package com.amap.api.maps.model;

/**
 * Stand-in for a marker placed on AMap's map (see com.amap.api.maps.AMap). getPosition is read by
 * tests; the app reads the title.
 */
public class Marker {
    private final String mTitle;
    private final LatLng mPosition;
    private final BitmapDescriptor mIcon;
    private final boolean mDraggable;

    public Marker(MarkerOptions options) {
        mTitle = options.mTitle;
        mPosition = options.mPosition;
        mIcon = options.mIcon;
        mDraggable = options.mDraggable;
    }

    public String getTitle() {
        return mTitle;
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
