package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for AMap's map view. The served 3D map SDK renders through Android-only native
 * libraries that can't load on this host: this view draws no map (a plain grey panel) and holds
 * the AMap that keeps the markers, camera and location layer (see AMap).
 */
public class MapView extends FrameLayout {
    private final AMap mMap = new AMap();

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
    }

    public AMap getMap() {
        return mMap;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        mMap.destroy();
    }
}
