package com.amap.api.maps;

/**
 * Stand-in for AMap's map controls (see AMap): kept as set; no control is drawn on this host.
 */
public class UiSettings {
    private boolean mMyLocationButtonEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButtonEnabled = enabled;
    }
}
