/*
 * Wraps an AMap location client in an eagerly created singleton that takes one high-accuracy fix
 * each time it is started. init must be called before startLocation, because until then the client
 * is null and both start and stop do nothing. On a successful fix, onLocationChanged caches the
 * coordinates and address parts, persists them through SyridexPreferenceManager, uploads them with
 * SyridexUtil.uploadLocation and then notifies the listener. An error result only notifies the
 * listener. Before the first fix, the getters return 0.0 or null.
 */
package com.syridex.zhaopin.utils;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class SSBLocation implements AMapLocationListener {
    private final static String TAG = SSBLocation.class.getSimpleName();
    private static SSBLocation location = new SSBLocation();
    private AMapLocationClient mlocationClient;
    private Context context;
    private double longitude;
    private double latitude;
    private String address;
    private String province;
    private String city;
    private String district;
    private String region;
    /**
     * Counts successful fixes only and is never reset.
     */
    private int locationCount;
    /**
     * Only one listener is held, and setting a new one replaces the previous one.
     */
    private OnLocationResultListener locationResultListener;

    public static SSBLocation getInstance() {
        return location;
    }

    /**
     * Builds a new client on each call. The options request a single fix per startLocation and
     * disable the cached-location result, so each start delivers a fresh reading.
     */
    public void init(Context context) {
        this.context = context;
        mlocationClient = new AMapLocationClient(this.context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setLocationCacheEnable(false);
        mlocationClient.setLocationOption(option);
    }

    public void setOnLocationResultListener(OnLocationResultListener locationResultListener) {
        this.locationResultListener = locationResultListener;
    }

    public void startLocation() {
        if (mlocationClient != null) {
            mlocationClient.startLocation();
        }
    }

    public void stopLoaction() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null callback is ignored entirely, and the listener gets neither success nor error.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                locationCount++;
                longitude = amapLocation.getLongitude();
                latitude = amapLocation.getLatitude();
                address = amapLocation.getAddress();
                province = amapLocation.getProvince();
                city = amapLocation.getCity();
                district = amapLocation.getDistrict();
                // When province equals city, "市" is stripped from the province. For example,
                // province "北京市", city "北京市" and district "朝阳区" give the region "北京_北京市_朝阳区".
                if (TextUtils.equals(province, city)) {
                    province = province.replace("市", "");
                }
                region = province + "_" + city + "_" + district;
                // Persisting happens before the upload and the listener callback, so a listener
                // can read the new values back from SyridexPreferenceManager.
                saveLocation();
                SyridexUtil.uploadLocation(context, String.valueOf(longitude), String.valueOf(latitude));
                if (locationResultListener != null) {
                    locationResultListener.onLocationSuccess(amapLocation);
                }
            } else {
                if (locationResultListener != null) {
                    locationResultListener.onLocationError();
                }
            }
        }
    }


    public int getLocationCount() {
        return locationCount;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getRegion() {
        return region;
    }

    /**
     * District is not written on its own; it reaches preferences only as part of region.
     */
    private void saveLocation() {
        SyridexPreferenceManager.getInstance().setRegion(region);
        SyridexPreferenceManager.getInstance().setMyLat(String.valueOf(latitude));
        SyridexPreferenceManager.getInstance().setMyLng(String.valueOf(longitude));
        SyridexPreferenceManager.getInstance().setLocationAddress(address);
        SyridexPreferenceManager.getInstance().saveProvince(province);
        SyridexPreferenceManager.getInstance().saveCity(city);
    }

    public interface OnLocationResultListener {
        void onLocationSuccess(AMapLocation location);

        void onLocationError();
    }
}
