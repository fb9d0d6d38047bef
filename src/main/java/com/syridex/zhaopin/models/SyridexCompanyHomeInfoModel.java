/*
 * Holds a status int and a Detail object with a company's contact, document and location fields,
 * plus two commodity lists. Detail mixes text location parts (provinceStr, cityStr, districtStr,
 * street, address) with numeric lng and lat. Nothing keeps the text and the coordinates
 * consistent, so setting one never updates the other. All values are stored as given, and the
 * lists handed out by the getters are the model's own.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class SyridexCompanyHomeInfoModel {

    /**
     * Null until setDetail, so readers must check it before using any inner field.
     */
    private SyridexCompanyHomeInfoModel.Detail detail;
    private int status;

    public SyridexCompanyHomeInfoModel.Detail getDetail() {
        return detail;
    }

    public void setDetail(SyridexCompanyHomeInfoModel.Detail detail) {
        this.detail = detail;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class Detail {

        /**
         * Elements carry only a commodityId int, unlike commodityCustom below, which holds plain
         * strings.
         */
        private List<SyridexCompanyHomeInfoModel.Detail.EnterpriseCommoditiesBean> enterpriseCommodities;
        /**
         * A list of raw strings with no id; it is separate from enterpriseCommodities, and neither
         * list is built from the other.
         */
        private List<String> commodityCustom;
        private String head;
        private String name;
        private String enterprisePosition;
        private String weixin;
        /**
         * license and businessCard are plain strings; nothing here checks their format.
         */
        private String license;
        private String businessCard;
        private String fullName;
        private String provinceStr;
        private String cityStr;
        private String districtStr;
        private String street;
        /**
         * lng and lat are doubles that default to 0.0 until set, so an unset location reads as
         * 0.0, 0.0 rather than as missing.
         */
        private double lng;
        private double lat;
        /**
         * Kept apart from the province, city, district and street fields; no method composes it
         * from them.
         */
        private String address;

        public List<SyridexCompanyHomeInfoModel.Detail.EnterpriseCommoditiesBean> getEnterpriseCommodities() {
            return enterpriseCommodities;
        }

        public void setEnterpriseCommodities(List<SyridexCompanyHomeInfoModel.Detail.EnterpriseCommoditiesBean> enterpriseCommodities) {
            this.enterpriseCommodities = enterpriseCommodities;
        }

        public List<String> getCommodityCustom() {
            return commodityCustom;
        }

        public void setCommodityCustom(List<String> commodityCustom) {
            this.commodityCustom = commodityCustom;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnterprisePosition() {
            return enterprisePosition;
        }

        public void setEnterprisePosition(String enterprisePosition) {
            this.enterprisePosition = enterprisePosition;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getBusinessCard() {
            return businessCard;
        }

        public void setBusinessCard(String businessCard) {
            this.businessCard = businessCard;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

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

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Holds a single int that defaults to 0, so an entry created without setCommodityId
         * reports id 0.
         */
        public static class EnterpriseCommoditiesBean {

            private int commodityId;

            public int getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(int commodityId) {
                this.commodityId = commodityId;
            }
        }
    }
}
