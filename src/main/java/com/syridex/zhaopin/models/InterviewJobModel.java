/*
 * Groups three nested records under one object: a user with a name and phone, a job with a name,
 * address, coordinates and phone, and an enterprise with a full name. Each accessor only stores or
 * returns its field, so no call order is needed, and any part that is never set reads as null.
 */
package com.syridex.zhaopin.models;

public class InterviewJobModel {

    private UserBean user;
    /**
     * Holds the JobBean instance itself, so a caller that changes the bean it got from getJob
     * changes what this object reports.
     */
    private JobBean job;
    private EnterpriseBean enterprise;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public JobBean getJob() {
        return job;
    }

    public void setJob(JobBean job) {
        this.job = job;
    }

    public EnterpriseBean getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(EnterpriseBean enterprise) {
        this.enterprise = enterprise;
    }

    public static class UserBean {

        private String name;
        private String phone;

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

    public static class JobBean {

        private String jobName;
        private String showJobAddress;
        /**
         * The coordinates are primitive doubles, so an unset value reads as 0.0 and cannot be told
         * apart from a real zero.
         */
        private double lng;
        private double lat;
        /**
         * This phone is a separate field from UserBean.phone, and setting one never changes the
         * other.
         */
        private String phone;

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getShowJobAddress() {
            return showJobAddress;
        }

        public void setShowJobAddress(String showJobAddress) {
            this.showJobAddress = showJobAddress;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    public static class EnterpriseBean {

        private String fullName;

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }
    }
}
