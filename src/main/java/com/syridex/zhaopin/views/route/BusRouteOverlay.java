/*
 * Adds no behaviour of its own. The constructor passes the context, map, bus path and start and
 * end points straight to AMap's 2D bus route overlay, which does all the drawing.
 */
package com.syridex.zhaopin.views.route;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;

/**
 * Public-transport route on the 2D map (walks, bus and metro legs, start and end markers). The
 * drawing is AMap's own bus route overlay.
 */
public class BusRouteOverlay extends com.amap.api.maps2d.overlay.BusRouteOverlay {

    public BusRouteOverlay(Context context, AMap amap, BusPath path, LatLonPoint start, LatLonPoint end) {
        super(context, amap, path, start, end);
    }
}
