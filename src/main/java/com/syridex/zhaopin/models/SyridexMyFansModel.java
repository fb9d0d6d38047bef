/*
 * Wraps a list of DetailsBean entries together with an int field named no. Each entry holds head,
 * name and full-name text, gender, degree and experience text, an int age, and the isAttention and
 * type ints.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class SyridexMyFansModel {

    /**
     * Returned by reference and null until setDetails runs, so callers iterating it must check for
     * null first.
     */
    private List<SyridexMyFansModel.DetailsBean> details;
    private int no;

    public List<SyridexMyFansModel.DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<SyridexMyFansModel.DetailsBean> details) {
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
         * isAttention is an int, not a boolean, so callers compare it against numbers; it is 0
         * until set.
         */
        private int isAttention;
        private int type;
        private int uid;
        private String head;
        private String name;
        /**
         * genderStr, degreeStr and expStr are stored only as text while age is an int, so no
         * numeric gender, degree or experience value exists in this entry.
         */
        private String genderStr;
        private int age;
        private String degreeStr;
        private String expStr;
        /**
         * fullName is kept apart from name, and neither is derived from the other here.
         */
        private String fullName;

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }
    }
}
