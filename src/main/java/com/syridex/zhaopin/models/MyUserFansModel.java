/*
 * Holds a list of person entries plus an int no. Each entry keeps identity, counts, distance and
 * profile text, along with its own nested list of region entries that carry only a district
 * string. All members are plain stored fields, so the nested lists are shared by reference with
 * whoever set them and stay null until set.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class MyUserFansModel {

    private List<MyUserFansModel.DetailsBean> details;
    private int no;

    public List<MyUserFansModel.DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<MyUserFansModel.DetailsBean> details) {
        this.details = details;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public static class DetailsBean {

        /**
         * This nested list can be null as well as empty, so code reading district strings has to
         * check it before iterating.
         */
        private List<MyUserFansModel.DetailsBean.ResumeExpectRegionsBean> resumeExpectRegions;
        private int uid;
        private String head;
        /**
         * videoCount is a plain int that reads 0 when unset, the same as a real count of zero.
         */
        private int videoCount;
        private String name;
        /**
         * pubUserPhone is an int, not a phone string, and no conversion between it and any text
         * happens here.
         */
        private int pubUserPhone;
        /**
         * distance is a double with no unit stated and no rounding done here; an unset value reads
         * 0.0, the same as a zero distance.
         */
        private double distance;
        /**
         * gender is an int in this class, while MyAttentionModel.DetailsBean keeps text in
         * genderStr; no mapping between the two is done here.
         */
        private int gender;
        private int age;
        private String expStr;
        private String degreeStr;

        public List<MyUserFansModel.DetailsBean.ResumeExpectRegionsBean> getResumeExpectRegions() {
            return resumeExpectRegions;
        }

        public void setResumeExpectRegions(List<MyUserFansModel.DetailsBean.ResumeExpectRegionsBean> resumeExpectRegions) {
            this.resumeExpectRegions = resumeExpectRegions;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public void setVideoCount(int videoCount) {
            this.videoCount = videoCount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPubUserPhone() {
            return pubUserPhone;
        }

        public void setPubUserPhone(int pubUserPhone) {
            this.pubUserPhone = pubUserPhone;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getExpStr() {
            return expStr;
        }

        public void setExpStr(String expStr) {
            this.expStr = expStr;
        }

        public String getDegreeStr() {
            return degreeStr;
        }

        public void setDegreeStr(String degreeStr) {
            this.degreeStr = degreeStr;
        }

        public static class ResumeExpectRegionsBean {

            private String districtStr;

            public String getDistrictStr() {
                return districtStr;
            }

            public void setDistrictStr(String districtStr) {
                this.districtStr = districtStr;
            }
        }
    }
}
