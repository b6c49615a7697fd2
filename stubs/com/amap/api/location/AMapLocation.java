package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's location fix (AMap's location SDK needs a positioning device and service
 * this host doesn't have; see AMapLocationClient). An error code of 0 is a fix; any other code
 * says why there is none, in the error info.
 */
public class AMapLocation extends Location {
    private int mErrorCode;
    private String mErrorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        mErrorInfo = errorInfo;
    }
}
