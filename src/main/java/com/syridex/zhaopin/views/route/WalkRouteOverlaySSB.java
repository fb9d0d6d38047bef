/*
 * Draws a walking route with AMap's 2D walk overlay; only the colour of the walk line is changed.
 */
package com.syridex.zhaopin.views.route;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;

/**
 * Walking route on the 2D map in the app's accent colour; the drawing is AMap's walk route
 * overlay.
 */
public class WalkRouteOverlaySSB extends com.amap.api.maps2d.overlay.WalkRouteOverlay {

    public WalkRouteOverlaySSB(Context context, AMap amap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(context, amap, path, start, end);
    }

    /**
     * The base overlay calls this for the walk line colour; it always returns the same fixed
     * colour.
     */
    @Override
    protected int getWalkColor() {
        return Color.parseColor("#FB6749");
    }
}
