package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AMap's map controller. The served 3D map SDK draws through Android-only native
 * libraries that can't load on this host, so nothing is drawn. This keeps what the app puts on the
 * map: its markers, the camera (target and zoom) and the location layer with the last position the
 * location source gave it. A test reads them back and taps a marker with performMarkerClick.
 */
public class AMap {
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private LatLng mCameraTarget;
    private float mCameraZoom = 10;
    private LocationSource mLocationSource;
    private boolean mMyLocationEnabled;
    private boolean mLocationActive;
    private Location mMyLocation;
    private OnMarkerClickListener mOnMarkerClickListener;

    private final LocationSource.OnLocationChangedListener mLocationLayer = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            // The location layer shows the position and the camera moves to it.
            mMyLocation = location;
            if (location != null) {
                mCameraTarget = new LatLng(location.getLatitude(), location.getLongitude());
            }
        }
    };

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        mCameraZoom = update.mZoom;
    }

    public void setLocationSource(LocationSource source) {
        if (mLocationActive && mLocationSource != null) {
            mLocationSource.deactivate();
            mLocationActive = false;
        }
        mLocationSource = source;
        updateLocationLayer();
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        updateLocationLayer();
    }

    private void updateLocationLayer() {
        if (mLocationSource == null) {
            return;
        }
        if (mMyLocationEnabled && !mLocationActive) {
            mLocationActive = true;
            mLocationSource.activate(mLocationLayer);
        } else if (!mMyLocationEnabled && mLocationActive) {
            mLocationActive = false;
            mLocationSource.deactivate();
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    /**
     * Places one marker.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        return marker;
    }

    /**
     * Places one marker per option. With moveToCenter the camera moves to the middle of them.
     */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        double minLat = Double.MAX_VALUE;
        double maxLat = -Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE;
        double maxLng = -Double.MAX_VALUE;
        for (MarkerOptions option : options) {
            Marker marker = new Marker(option);
            added.add(marker);
            LatLng position = marker.getPosition();
            if (position != null) {
                minLat = Math.min(minLat, position.latitude);
                maxLat = Math.max(maxLat, position.latitude);
                minLng = Math.min(minLng, position.longitude);
                maxLng = Math.max(maxLng, position.longitude);
            }
        }
        mMarkers.addAll(added);
        if (moveToCenter && minLat <= maxLat) {
            mCameraTarget = new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
        }
        return added;
    }

    /**
     * Ends the location layer; called when the map view is destroyed.
     */
    void destroy() {
        if (mLocationActive && mLocationSource != null) {
            mLocationActive = false;
            mLocationSource.deactivate();
        }
    }

    /**
     * The host's touch, for tests: taps the marker, as a finger on the map would. Returns what the
     * app's listener returns, false when none is set.
     */
    public boolean performMarkerClick(Marker marker) {
        if (mOnMarkerClickListener == null) {
            return false;
        }
        return mOnMarkerClickListener.onMarkerClick(marker);
    }

    /**
     * For tests: the markers on the map, in the order they were added.
     */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(mMarkers);
    }

    /**
     * For tests: where the camera points, null until something moved it to a place.
     */
    public LatLng getCameraTarget() {
        return mCameraTarget;
    }

    /**
     * For tests: the camera's zoom level.
     */
    public float getCameraZoom() {
        return mCameraZoom;
    }

    /**
     * For tests: the last position the location source gave the location layer, null if none.
     */
    public Location getMyLocation() {
        return mMyLocation;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
