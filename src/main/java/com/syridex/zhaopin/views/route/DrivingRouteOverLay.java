/*
 * Draws a driving route with AMap's 2D driving overlay. When colourful lines are on, it adds one
 * polyline for each traffic segment of each step, coloured by status. addToMap draws the base
 * route first and then these lines, which are kept in trafficLines. removeFromMap removes both, so
 * the colour switch has to be set before addToMap. Each addToMap call adds a fresh set of lines.
 */
package com.syridex.zhaopin.views.route;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;

import java.util.ArrayList;
import java.util.List;

/**
 * Driving route on the 2D map, drawn by AMap's driving route overlay. With colourful lines on,
 * the road sections are drawn over it in traffic colours (畅通 green, 缓行 yellow, 拥堵 red,
 * 严重拥堵 dark red) where the route result carries traffic data.
 */
public class DrivingRouteOverLay extends com.amap.api.maps2d.overlay.DrivingRouteOverlay {

    /**
     * Kept here because this class adds its own polylines to the map.
     */
    private final AMap aMap;
    private final DrivePath drivePath;
    private boolean isColorfulline = true;
    /**
     * Only the polylines this class added; removeFromMap removes exactly these, and the list is
     * cleared afterwards.
     */
    private final List<Polyline> trafficLines = new ArrayList<>();

    /**
     * @param throughPointList points the route passes through, or null
     */
    public DrivingRouteOverLay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPointList) {
        super(context, amap, path, start, end, throughPointList);
        this.aMap = amap;
        this.drivePath = path;
    }

    /**
     * Whether to draw the traffic colours over the route.
     */
    public void setIsColorfulline(boolean isColorfulline) {
        this.isColorfulline = isColorfulline;
    }

    @Override
    public void addToMap() {
        super.addToMap();
        // With the switch off or no steps, only the base route from super is shown.
        if (!isColorfulline || drivePath == null || drivePath.getSteps() == null) {
            return;
        }
        for (DriveStep step : drivePath.getSteps()) {
            if (step.getTMCs() == null) {
                continue;
            }
            for (TMC tmc : step.getTMCs()) {
                List<LatLonPoint> points = tmc.getPolyline();
                // A polyline needs at least two points, so a segment with fewer is skipped.
                if (points == null || points.size() < 2) {
                    continue;
                }
                // Uses the base overlay's line width, so each traffic line lies over the base
                // route.
                PolylineOptions options = new PolylineOptions().width(getBuslineWidth()).color(trafficColor(tmc.getStatus()));
                for (LatLonPoint point : points) {
                    options.add(new LatLng(point.getLatitude(), point.getLongitude()));
                }
                trafficLines.add(aMap.addPolyline(options));
            }
        }
    }

    @Override
    public void removeFromMap() {
        super.removeFromMap();
        for (Polyline line : trafficLines) {
            line.remove();
        }
        trafficLines.clear();
    }

    /**
     * Maps AMap's Chinese traffic-status strings to colours. Any other value, including null, gets
     * the blue default; calling equals on the constant keeps null from throwing.
     */
    private static int trafficColor(String status) {
        if ("畅通".equals(status)) {
            return Color.parseColor("#00BA1F");
        } else if ("缓行".equals(status)) {
            return Color.parseColor("#FFBA00");
        } else if ("拥堵".equals(status)) {
            return Color.parseColor("#F31D20");
        } else if ("严重拥堵".equals(status)) {
            return Color.parseColor("#A8090B");
        }
        return Color.parseColor("#537EDC");
    }
}
