/*
 * Two static helpers: one converts a search-service LatLonPoint into a map LatLng and passes null
 * through, and the other formats a duration given in seconds.
 */
package com.syridex.zhaopin.map;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 地图工具.
 */
public class AMapUtil {

    /** 搜索服务的坐标转成地图坐标. */
    public static LatLng convertToLatLng(LatLonPoint point) {
        if (point == null) {
            return null;
        }
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /** 路线耗时 (秒) 的友好显示, 例如 "1小时5分钟". */
    public static String getFriendlyTime(int second) {
        // Exactly 3600 is not above 3600, so it reads 60分钟; 3661 gives 1小时1分钟, with the leftover
        // seconds dropped.
        if (second > 3600) {
            int hour = second / 3600;
            int minute = (second % 3600) / 60;
            return hour + "小时" + minute + "分钟";
        }
        if (second >= 60) {
            return second / 60 + "分钟";
        }
        return second + "秒";
    }
}
