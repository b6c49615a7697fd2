package com.amap.api.location;

/**
 * Stand-in for AMap's location request options (see AMapLocationClient): kept as set.
 */
public class AMapLocationClientOption {
    private AMapLocationMode mLocationMode = AMapLocationMode.Hight_Accuracy;
    private boolean mOnceLocation;

    public void setLocationMode(AMapLocationMode locationMode) {
        mLocationMode = locationMode;
    }

    public void setOnceLocation(boolean onceLocation) {
        mOnceLocation = onceLocation;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
