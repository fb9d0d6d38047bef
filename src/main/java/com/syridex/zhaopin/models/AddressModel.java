/*
 * Plain data holder for an address list: an int status and a list of ResultsBean entries. Each
 * entry has flags, ids, coordinates held as strings and a nested AddressLibraryBean that splits
 * the address into province, city, district, street and doorplate. There are only getters and
 * setters; nothing is parsed, validated or defaulted beyond Java's null and zero.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class AddressModel {

    /**
     * Null, not empty, until setResults is called, so check it before iterating.
     */
    private List<AddressModel.ResultsBean> results;
    /**
     * A plain int that is 0 until set; no value is interpreted here.
     */
    private int status;

    public List<AddressModel.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<AddressModel.ResultsBean> results) {
        this.results = results;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultsBean {

        /**
         * An int rather than a boolean; which number marks the default is not defined in this
         * class.
         */
        private int isDefault;
        /**
         * Null until set, so check getAddressLibrary for null before reading its parts.
         */
        private AddressModel.ResultsBean.AddressLibraryBean addressLibrary;
        private int addID;
        /**
         * Latitude and longitude stay as text, so building a LatLng needs Double.parseDouble
         * first. That call throws NumberFormatException on malformed text and NullPointerException
         * on null.
         */
        private String lat;
        private String lng;
        private int enterpriseAddr;
        /**
         * A plain int with no range check, so nothing here stops it from being negative.
         */
        private int qty;
        /**
         * enterpriseID and jobID are strings while addID is an int, so these two must be compared
         * with equals rather than ==.
         */
        private String enterpriseID;
        private String jobID;

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public AddressModel.ResultsBean.AddressLibraryBean getAddressLibrary() {
            return addressLibrary;
        }

        public void setAddressLibrary(AddressModel.ResultsBean.AddressLibraryBean addressLibrary) {
            this.addressLibrary = addressLibrary;
        }

        public int getAddID() {
            return addID;
        }

        public void setAddID(int addID) {
            this.addID = addID;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public int getEnterpriseAddr() {
            return enterpriseAddr;
        }

        public void setEnterpriseAddr(int enterpriseAddr) {
            this.enterpriseAddr = enterpriseAddr;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public String getEnterpriseID() {
            return enterpriseID;
        }

        public void setEnterpriseID(String enterpriseID) {
            this.enterpriseID = enterpriseID;
        }

        public String getJobID() {
            return jobID;
        }

        public void setJobID(String jobID) {
            this.jobID = jobID;
        }

        /**
         * A static nested class, so it can be created without a ResultsBean; its five parts run
         * from coarsest to finest.
         */
        public static class AddressLibraryBean {

            private String provinceStr;
            private String cityStr;
            private String districtStr;
            private String street;
            /**
             * Any part may be null, so joining them into one line needs a null check on each.
             */
            private String doorplate;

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
        }
    }
}
