/*
 * Describes one company-detail payload: a DetailBean with text, ids, coordinates and a PhotosBean
 * list, plus four int fields on the outer object. Those outer ints sit beside detail rather than
 * inside it and are never computed from it, so count, partTimeJobCount and videoCount need not
 * match anything in detail. Every field is plain storage behind a getter and setter. Unset values
 * read as null, 0 or 0.0.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class FamousCompanydetailModel {

    private FamousCompanydetailModel.DetailBean detail;
    /**
     * status, count, partTimeJobCount and videoCount are independent ints. None of them is
     * recalculated when detail or its photos change.
     */
    private int status;
    private int count;
    private int partTimeJobCount;
    private int videoCount;

    public FamousCompanydetailModel.DetailBean getDetail() {
        return detail;
    }

    public void setDetail(FamousCompanydetailModel.DetailBean detail) {
        this.detail = detail;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPartTimeJobCount() {
        return partTimeJobCount;
    }

    public void setPartTimeJobCount(int partTimeJobCount) {
        this.partTimeJobCount = partTimeJobCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    /**
     * name, fullName and shortName are three separate text fields with no rule tying them
     * together. Any one of them may be null while the others are set.
     */
    public static class DetailBean {

        /**
         * Photos come back in whatever order the stored list holds. Nothing here sorts them by
         * pos.
         */
        private List<FamousCompanydetailModel.DetailBean.PhotosBean> photos;
        private String showAddress;
        private String name;
        /**
         * reported is an int with no boolean accessor, so callers compare its number themselves.
         */
        private int reported;
        private int uid;
        private String fullName;
        private String industryStr;
        private String scaleStr;
        private String shortName;
        private String head;
        private String logo;
        /**
         * This id and uid are separate fields, and neither is derived from the other.
         */
        private int id;
        private String intro;
        /**
         * newcityStr, newdistrictStr, newLng and newLat are independent of showAddress, so
         * updating one leaves the others unchanged. newLng and newLat default to 0.0.
         */
        private String newcityStr;
        private String newdistrictStr;
        private double newLng;
        private double newLat;

        public List<FamousCompanydetailModel.DetailBean.PhotosBean> getPhotos() {
            return photos;
        }

        public void setPhotos(List<FamousCompanydetailModel.DetailBean.PhotosBean> photos) {
            this.photos = photos;
        }

        public String getShowAddress() {
            return showAddress;
        }

        public void setShowAddress(String showAddress) {
            this.showAddress = showAddress;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getReported() {
            return reported;
        }

        public void setReported(int reported) {
            this.reported = reported;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getIndustryStr() {
            return industryStr;
        }

        public void setIndustryStr(String industryStr) {
            this.industryStr = industryStr;
        }

        public String getScaleStr() {
            return scaleStr;
        }

        public void setScaleStr(String scaleStr) {
            this.scaleStr = scaleStr;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getNewcityStr() {
            return newcityStr;
        }

        public void setNewcityStr(String newcityStr) {
            this.newcityStr = newcityStr;
        }

        public String getNewdistrictStr() {
            return newdistrictStr;
        }

        public void setNewdistrictStr(String newdistrictStr) {
            this.newdistrictStr = newdistrictStr;
        }

        public double getNewLng() {
            return newLng;
        }

        public void setNewLng(double newLng) {
            this.newLng = newLng;
        }

        public double getNewLat() {
            return newLat;
        }

        public void setNewLat(double newLat) {
            this.newLat = newLat;
        }

        /**
         * id, photo and pos are stored exactly as set. Nothing enforces unique id or pos values
         * across the list.
         */
        public static class PhotosBean {

            private int id;
            private String photo;
            private int pos;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public int getPos() {
                return pos;
            }

            public void setPos(int pos) {
                this.pos = pos;
            }
        }
    }
}
