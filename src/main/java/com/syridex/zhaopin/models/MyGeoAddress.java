/*
 * Pairs an AMap geocoder GeocodeAddress with a boolean selected flag. The constructor sets both at
 * once, the address is held by reference rather than copied, and either value can be replaced
 * later through its setter.
 */
package com.syridex.zhaopin.models;

import com.amap.api.services.geocoder.GeocodeAddress;

public class MyGeoAddress {
    private GeocodeAddress mAddress;
    private boolean selected;

    public MyGeoAddress(GeocodeAddress pAddress,boolean pSelected){
        mAddress = pAddress;
        selected = pSelected;
    }

    public GeocodeAddress getmAddress() {
        return mAddress;
    }

    public void setmAddress(GeocodeAddress mAddress) {
        this.mAddress = mAddress;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
