/*
 * Carries one address record, a list of commodity ids and an int no, all as plain stored values.
 * The top class and both nested classes implement Serializable. Java serialization requires this
 * of every object reached through a non-transient field, so if either nested class lacked it,
 * writing the outer object would throw NotSerializableException once that field is non-null.
 * Nothing is validated or copied: setters keep the references they receive and getters return
 * them.
 */
package com.syridex.zhaopin.models;

import java.io.Serializable;
import java.util.List;

public class EnterpriseDetailByFullNameModel implements Serializable {

    private AddressLibraryBean addressLibrary;
    private List<CommodityListBean> commodityList;
    private int no;

    public AddressLibraryBean getAddressLibrary() {
        return addressLibrary;
    }

    public void setAddressLibrary(AddressLibraryBean addressLibrary) {
        this.addressLibrary = addressLibrary;
    }

    public List<CommodityListBean> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<CommodityListBean> commodityList) {
        this.commodityList = commodityList;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    /**
     * lat and lng are doubles that default to 0.0 when never set, so this class cannot tell an
     * unset location from coordinates 0.0, 0.0.
     */
    public static class AddressLibraryBean implements Serializable {

        private String provinceStr;
        private String cityStr;
        private String districtStr;
        private String street;
        private String doorplate;
        private double lat;
        private double lng;

        public String getProvinceStr() {
            return provinceStr;
        }

        public void setProvinceStr(String provinceStr) {
            this.provinceStr = provinceStr;
        }

        public String getCityStr() {
            return cityStr;
        }

        public void setCityStr(String cityStr) {
            this.cityStr = cityStr;
        }

        public String getDistrictStr() {
            return districtStr;
        }

        public void setDistrictStr(String districtStr) {
            this.districtStr = districtStr;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getDoorplate() {
            return doorplate;
        }

        public void setDoorplate(String doorplate) {
            this.doorplate = doorplate;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }

    /**
     * Wraps a single int, so a list of these carries only ids and no other data per entry.
     */
    public static class CommodityListBean implements Serializable {

        private int commodityId;

        public int getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(int commodityId) {
            this.commodityId = commodityId;
        }
    }
}
