/*
 * Pairs an AMap PoiItem with a boolean selected flag. The constructor sets both, the item is kept
 * by reference without copying, and the setters replace either value independently.
 */
package com.syridex.zhaopin.models;

import com.amap.api.services.core.PoiItem;

public class MyPoi {
    private PoiItem mPoiItem;
    private boolean selected;

    public MyPoi(PoiItem pPoiItem, boolean pSelected){
        mPoiItem = pPoiItem;
        selected = pSelected;
    }

    public PoiItem getmPoiItem() {
        return mPoiItem;
    }

    public void setmPoiItem(PoiItem mPoiItem) {
        this.mPoiItem = mPoiItem;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
