/*
 * Chained setters store marker settings, which Marker copies when it is built.
 */
package com.amap.api.maps.model;

/**
 * Stand-in for AMap's marker description (see com.amap.api.maps.AMap): kept as set.
 */
public class MarkerOptions {
    BitmapDescriptor mIcon;
    LatLng mPosition;
    String mTitle;
    boolean mInfoWindowEnable = true;
    boolean mDraggable;

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions title(String title) {
        mTitle = title;
        return this;
    }

    public MarkerOptions infoWindowEnable(boolean enable) {
        mInfoWindowEnable = enable;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        mDraggable = draggable;
        return this;
    }
}
