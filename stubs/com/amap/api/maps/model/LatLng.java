package com.amap.api.maps.model;

/**
 * Stand-in for AMap's map coordinate (the 3D map SDK is served only with Android-only native
 * renderer libraries that can't load on this host; see com.amap.api.maps.AMap).
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
