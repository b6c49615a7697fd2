package com.amap.api.maps;

import android.location.Location;

/**
 * Stand-in for AMap's location layer source (see AMap). The map activates the source when its
 * location layer is enabled, and deactivates it when the layer is disabled or the map destroyed.
 */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
