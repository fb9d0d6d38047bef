/*
 * Holds a list of DetailsBean records, each a flat set of int and String values reached only
 * through paired getters and setters. No method computes, checks or converts anything: every
 * getter returns exactly what its setter last stored. A new object starts with null for the list
 * and every String, and 0 for every int. The outer object and its records share no state beyond
 * the list reference, so a caller fills the list before reading records from it.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class DeliveryModelC {

    /**
     * Stays null until setDetails is called. getDetails returns the same list reference, so adding
     * to or removing from that list changes what this object holds.
     */
    private List<DetailsBean> details;

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * This is a static nested class, so a record can be built without an enclosing DeliveryModelC.
     * HotTopicModel also declares a DetailsBean, so write the qualified name
     * DeliveryModelC.DetailsBean when both are in scope.
     */
    public static class DetailsBean {

        /**
         * jid, id, dataId and partTimeJobId are separate ints and none is derived from another.
         * Each reads 0 when never set, and nothing here tells that apart from a stored 0.
         */
        private int workStatus;
        private int jid;
        private int id;
        private int dataId;
        /**
         * createTime, ageStr, degreeStr and expStr are kept as text, and nothing here parses them.
         * Comparing or sorting by them needs parsing by the caller.
         */
        private String createTime;
        private int gender;
        private String ageStr;
        private String degreeStr;
        private String expStr;
        private int socialIdentity;
        private int partTimeJobId;
        private String jobName;
        private String head;
        private String name;
        private String phone;

        public int getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }

        public int getJid() {
            return jid;
        }

        public void setJid(int jid) {
            this.jid = jid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDataId() {
            return dataId;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getAgeStr() {
            return ageStr;
        }

        public void setAgeStr(String ageStr) {
            this.ageStr = ageStr;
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

        public int getSocialIdentity() {
            return socialIdentity;
        }

        public void setSocialIdentity(int socialIdentity) {
            this.socialIdentity = socialIdentity;
        }

        public int getPartTimeJobId() {
            return partTimeJobId;
        }

        public void setPartTimeJobId(int partTimeJobId) {
            this.partTimeJobId = partTimeJobId;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
