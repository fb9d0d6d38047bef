/*
 * Holds one DetailBean describing a company. It has scalar fields such as names, intro, logo,
 * address text and ids, plus five lists for photos, videos, two kinds of commodity names and
 * users. The nested bean classes are plain holders, and the video list reuses
 * VideoListPLayModel.DetailsBean rather than a class of its own. Getters hand back the stored list
 * references, so changing a returned list changes the model. Nothing here checks that lists are
 * non-null or that ids match; strings and lists are null and ints zero until set.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class SyridexCompanyDetialsModel {

    /**
     * Null until setDetail; every read through getDetail needs a null check before reaching the
     * inner fields.
     */
    private SyridexCompanyDetialsModel.DetailBean detail;

    public SyridexCompanyDetialsModel.DetailBean getDetail() {
        return detail;
    }

    public void setDetail(SyridexCompanyDetialsModel.DetailBean detail) {
        this.detail = detail;
    }

    public static class DetailBean {

        private List<SyridexCompanyDetialsModel.DetailBean.EnterprisePhotosBean> enterprisePhotos;
        /**
         * The element type is declared in VideoListPLayModel, so a change to that class changes
         * what this list holds too.
         */
        private List<VideoListPLayModel.DetailsBean> videoList;
        /**
         * CommodityCustomsBean and EnterpriseCommoditiesBean each carry only a name string, but
         * they are separate types, so the two lists cannot be swapped or merged without converting
         * elements.
         */
        private List<SyridexCompanyDetialsModel.DetailBean.CommodityCustomsBean> commodityCustoms;
        private List<SyridexCompanyDetialsModel.DetailBean.EnterpriseCommoditiesBean> enterpriseCommodities;
        /**
         * Null until set; entries may have a null head, since UsersBean checks nothing.
         */
        private List<SyridexCompanyDetialsModel.DetailBean.UsersBean> users;
        private String industryStr;
        private String scaleStr;
        private String intro;
        private String logo;
        private String fullName;
        /**
         * Stored as an int alongside industryStr; nothing keeps the two in agreement, so setting
         * one does not update the other.
         */
        private int industry;
        /**
         * newcityStr, newdistrictStr and showAddress are independent strings; no field here is
         * built from the others.
         */
        private String newcityStr;
        private String newdistrictStr;
        private String showAddress;
        private String enterprisePosition;
        /**
         * uid and id are distinct ints, both 0 until set; nothing here relates one to the other.
         */
        private int uid;
        private int id;

        public List<SyridexCompanyDetialsModel.DetailBean.EnterprisePhotosBean> getEnterprisePhotos() {
            return enterprisePhotos;
        }

        public void setEnterprisePhotos(List<SyridexCompanyDetialsModel.DetailBean.EnterprisePhotosBean> enterprisePhotos) {
            this.enterprisePhotos = enterprisePhotos;
        }

        public List<VideoListPLayModel.DetailsBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListPLayModel.DetailsBean> videoList) {
            this.videoList = videoList;
        }

        public List<SyridexCompanyDetialsModel.DetailBean.CommodityCustomsBean> getCommodityCustoms() {
            return commodityCustoms;
        }

        public void setCommodityCustoms(List<SyridexCompanyDetialsModel.DetailBean.CommodityCustomsBean> commodityCustoms) {
            this.commodityCustoms = commodityCustoms;
        }

        public List<SyridexCompanyDetialsModel.DetailBean.EnterpriseCommoditiesBean> getEnterpriseCommodities() {
            return enterpriseCommodities;
        }

        public void setEnterpriseCommodities(List<SyridexCompanyDetialsModel.DetailBean.EnterpriseCommoditiesBean> enterpriseCommodities) {
            this.enterpriseCommodities = enterpriseCommodities;
        }

        public List<SyridexCompanyDetialsModel.DetailBean.UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<SyridexCompanyDetialsModel.DetailBean.UsersBean> users) {
            this.users = users;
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

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public int getIndustry() {
            return industry;
        }

        public void setIndustry(int industry) {
            this.industry = industry;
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

        public String getShowAddress() {
            return showAddress;
        }

        public void setShowAddress(String showAddress) {
            this.showAddress = showAddress;
        }

        public String getEnterprisePosition() {
            return enterprisePosition;
        }

        public void setEnterprisePosition(String enterprisePosition) {
            this.enterprisePosition = enterprisePosition;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * One photo entry; pos is a plain int and the list is not sorted by it here, so callers
         * that need that order must sort the list themselves.
         */
        public static class EnterprisePhotosBean {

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

        /**
         * These nested classes hold no reference to DetailBean, so each can be instantiated on its
         * own.
         */
        public static class CommodityCustomsBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class EnterpriseCommoditiesBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Each user carries only a head string; no name or id is kept.
         */
        public static class UsersBean {

            private String head;

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }
        }
    }
}
