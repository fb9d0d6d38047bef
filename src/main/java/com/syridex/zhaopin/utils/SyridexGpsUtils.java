package com.syridex.zhaopin.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * 定位开关.
 */
public class SyridexGpsUtils {

    /** GPS 或网络定位是否打开. */
    public static boolean gPSIsOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
