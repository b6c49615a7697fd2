package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's location client. The served location SDK needs the device's positioning
 * hardware and AMap's location service, neither of which exists on this host. This client reports
 * the position held in the system properties appointment.location.lat and appointment.location.lng
 * (read at each startLocation), which runs and tests set. Without them there is no fix: the
 * listener gets a location with a non-zero error code.
 * Each startLocation delivers one result on the main thread, as the real client does through
 * its callback. The held position does not move, so there is never a further update to report.
 */
public class AMapLocationClient {
    public static final String PROPERTY_LAT = "appointment.location.lat";
    public static final String PROPERTY_LNG = "appointment.location.lng";
    /**
     * Error code of a location with no fix: no position is held on this host.
     */
    public static final int ERROR_NO_POSITION = 1;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption;

    public AMapLocationClient(Context context) {
        mContext = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        final AMapLocation location = locate();
        mHandler.removeCallbacksAndMessages(null);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onLocationChanged(location);
                }
            }
        });
    }

    public void stopLocation() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
    }

    private static AMapLocation locate() {
        AMapLocation location = new AMapLocation("held");
        String lat = System.getProperty(PROPERTY_LAT);
        String lng = System.getProperty(PROPERTY_LNG);
        if (lat == null || lng == null) {
            location.setErrorCode(ERROR_NO_POSITION);
            location.setErrorInfo("no position on this host: " + PROPERTY_LAT + " and " + PROPERTY_LNG + " are not set");
            return location;
        }
        try {
            location.setLatitude(Double.parseDouble(lat.trim()));
            location.setLongitude(Double.parseDouble(lng.trim()));
        } catch (NumberFormatException e) {
            location.setErrorCode(ERROR_NO_POSITION);
            location.setErrorInfo("no position on this host: " + PROPERTY_LAT + "=" + lat + ", " + PROPERTY_LNG + "=" + lng + " are not numbers");
            return location;
        }
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
