/*
 * Places one map marker per POI search result on an AMap 2D map, using a fixed location drawable
 * for every marker. addToMap walks the POI list in order and builds each marker's options from
 * that index with createMarkerOptions. It then tags the marker with the index, so a tapped marker
 * can be traced back to its PoiItem.
 */
package com.syridex.zhaopin.map;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.overlay.PoiOverlay;
import com.amap.api.services.core.PoiItem;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.List;

public class MyPoiOverlay extends PoiOverlay {

    private List<PoiItem> poiItems;
    private AMap map;
    /**
     * Holds the markers added by addToMap, in the same order as poiItems; nothing in this class
     * ever clears it.
     */
    private ArrayList<Marker> markers = new ArrayList<>();

    public MyPoiOverlay(AMap map, List<PoiItem> poiItems) {
        super(map, poiItems);
        this.poiItems = poiItems;
        this.map = map;
    }

    @Override
    public void addToMap() {
        for (int i = 0; i < poiItems.size(); i++) {
            Marker marker = map.addMarker(createMarkerOptions(i));
            marker.setObject(i);
            markers.add(marker);
        }
    }

    private MarkerOptions createMarkerOptions(int i) {
        MarkerOptions markerOptions = new MarkerOptions()
                .position(
                        new LatLng(poiItems.get(i).getLatLonPoint().getLatitude(), poiItems
                                .get(i).getLatLonPoint().getLongitude())).title(getTitle(i))
                .snippet(getSnippet(i))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.overlay_location));
        return markerOptions;
    }
}
