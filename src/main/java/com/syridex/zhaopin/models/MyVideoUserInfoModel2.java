/*
 * Holds one profile record: a wrapper with an int no and a DetailsBean that carries display
 * strings, an age and four counters. Both classes are plain mutable holders, and every getter
 * returns exactly what its setter last stored, with no checks or conversion. Unset strings read as
 * null and unset ints as 0. Callers read getDetails() first and then its fields, so a null details
 * has to be handled before that.
 */
package com.syridex.zhaopin.models;

public class MyVideoUserInfoModel2 {

    /**
     * Stays null until setDetails is called. Nothing here creates a default DetailsBean, so
     * getDetails().getName() on a fresh wrapper throws NullPointerException.
     */
    private MyVideoUserInfoModel2.DetailsBean details;
    private int no;

    public MyVideoUserInfoModel2.DetailsBean getDetails() {
        return details;
    }

    public void setDetails(MyVideoUserInfoModel2.DetailsBean details) {
        this.details = details;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    /**
     * Static nested class, so it can be built without an enclosing MyVideoUserInfoModel2 instance
     * and attached later with setDetails.
     */
    public static class DetailsBean {

        private String head;
        private String name;
        /**
         * genderStr, degreeStr and expStr are kept only as text, with no numeric code stored
         * beside them.
         */
        private String genderStr;
        private int age;
        private String degreeStr;
        private String expStr;
        private String provinceStr;
        private String cityStr;
        /**
         * The four counts are plain ints with no lower bound enforced, so a negative value passed
         * to a setter is kept as is.
         */
        private int fansCount;
        private int attentionCount;
        private int praiseCount;
        private int videoCount;
        /**
         * An int, not a boolean: getIsAttention returns the raw stored number, and the caller
         * decides which values count as set.
         */
        private int isAttention;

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

        public String getGenderStr() {
            return genderStr;
        }

        public void setGenderStr(String genderStr) {
            this.genderStr = genderStr;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getDegreeStr() {
            return degreeStr;
        }

        public void setDegreeStr(String degreeStr) {
            this.degreeStr = degreeStr;
        }

        public String getExpStr() {
            return expStr;
        }

        public void setExpStr(String expStr) {
            this.expStr = expStr;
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

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public void setVideoCount(int videoCount) {
            this.videoCount = videoCount;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }
    }
}
