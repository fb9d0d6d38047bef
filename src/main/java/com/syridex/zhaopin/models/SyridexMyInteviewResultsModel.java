/*
 * Stores one interview result: identifiers, status values, a latitude and longitude, interview
 * details as text, and references to a user, a job and an enterprise object. Each getter returns
 * its field as stored and each setter overwrites it without checks, so unset fields read as 0, 0.0
 * or null. Identifiers at this level are Strings, while the nested UserBean keeps id, enterpriseId
 * and jobId as int. Comparing a jobId of "12" with getUser().getJobId() returning 12 therefore
 * needs a conversion first.
 */
package com.syridex.zhaopin.models;

/**
 * No constructor is declared, so the public no-argument one leaves every field at its default.
 * equals is Object's, so two results with the same id are unequal unless they are the same
 * instance.
 */
public class SyridexMyInteviewResultsModel {
    private UserBean user;
    private String id;
    private String enterpriseId;
    /**
     * interviewStatus is an int, while status and userStatus below are Strings, so each must be
     * compared as its own type. The int 1 and the String "1" never match through equals.
     */
    private int interviewStatus;
    private String jobId;
    private String uid;
    /**
     * lat and lng default to 0.0, so an unset location reads the same as a real coordinate of 0.0,
     * 0.0. The setters accept any double, including NaN, which leaves range limits to callers.
     */
    private double lat;
    private double lng;
    private String from;
    private String userStatus;
    private String status;
    private String interviewer;
    private String address;
    /**
     * interviewTime is kept as the String it was given; nothing here parses or checks it, so its
     * format is whatever the writer supplied.
     */
    private String interviewTime;
    private String phone;
    /**
     * job and enterprise are null until set. Their getters hand back the stored objects, so edits
     * made through them also change this record.
     */
    private SyridexMyInteviewJobModel job;
    private SyridexMyInteviewEnterpriseModel enterprise;

    /**
     * Returns the nested UserBean itself, or null if it was never set. Callers reading user fields
     * must check for null first.
     */
    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public int getInterviewStatus() {
        return interviewStatus;
    }

    public void setInterviewStatus(int interviewStatus) {
        this.interviewStatus = interviewStatus;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInterviewer() {
        return interviewer;
    }

    public void setInterviewer(String interviewer) {
        this.interviewer = interviewer;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getInterviewTime() {
        return interviewTime;
    }

    public void setInterviewTime(String interviewTime) {
        this.interviewTime = interviewTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public SyridexMyInteviewJobModel getJob() {
        return job;
    }

    public void setJob(SyridexMyInteviewJobModel job) {
        this.job = job;
    }

    public SyridexMyInteviewEnterpriseModel getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(SyridexMyInteviewEnterpriseModel enterprise) {
        this.enterprise = enterprise;
    }

    /**
     * Static nested class, so it can be created without an outer instance. Unlike the latest-user
     * beans in SyridexMessageCount, it adds phone and memberType and has no
     * enterprisePosition.
     */
    public static class UserBean {
        /**
         * Fields appear in a different order from the latest-user beans in SyridexMessageCount,
         * with phone, memberId and videoCount after deviceType. Any copy between these classes
         * must match fields by name, not by position.
         */
        private int id;
        private String name;
        private int age;
        private int identities;
        private int enterpriseScore;
        private int userScore;
        private int iflag;
        private int sigExpireTime;
        private int loginType;
        private int enterpriseId;
        private int quit;
        private int jobId;
        /**
         * pubUserPhone is an int and phone below is a String. They are separate fields, and
         * setting one leaves the other unchanged.
         */
        private int pubUserPhone;
        private int enterpriseVideoAuth;
        private int enterpriseLicenseAuth;
        private int enterpriseEntryAuthStatus;
        private int isRobot;
        private int deviceType;
        private String phone;
        private int memberId;
        private int videoCount;
        private int memberType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Accessors here do not follow field order (getPhone comes right after getId). This has no
         * effect on behaviour, but members are found by name, not by position.
         */
        public String getPhone() {
            return phone;
        }

        /**
         * Stores the String reference as given, so null clears the phone and no format is checked.
         */
        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getIdentities() {
            return identities;
        }

        public void setIdentities(int identities) {
            this.identities = identities;
        }

        public int getEnterpriseScore() {
            return enterpriseScore;
        }

        public void setEnterpriseScore(int enterpriseScore) {
            this.enterpriseScore = enterpriseScore;
        }

        public int getUserScore() {
            return userScore;
        }

        public void setUserScore(int userScore) {
            this.userScore = userScore;
        }

        public int getIflag() {
            return iflag;
        }

        public void setIflag(int iflag) {
            this.iflag = iflag;
        }

        public int getSigExpireTime() {
            return sigExpireTime;
        }

        public void setSigExpireTime(int sigExpireTime) {
            this.sigExpireTime = sigExpireTime;
        }

        public int getLoginType() {
            return loginType;
        }

        public void setLoginType(int loginType) {
            this.loginType = loginType;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public int getQuit() {
            return quit;
        }

        public void setQuit(int quit) {
            this.quit = quit;
        }

        public int getJobId() {
            return jobId;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
        }

        public int getPubUserPhone() {
            return pubUserPhone;
        }

        public void setPubUserPhone(int pubUserPhone) {
            this.pubUserPhone = pubUserPhone;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public int getEnterpriseVideoAuth() {
            return enterpriseVideoAuth;
        }

        public void setEnterpriseVideoAuth(int enterpriseVideoAuth) {
            this.enterpriseVideoAuth = enterpriseVideoAuth;
        }

        public int getEnterpriseLicenseAuth() {
            return enterpriseLicenseAuth;
        }

        public void setEnterpriseLicenseAuth(int enterpriseLicenseAuth) {
            this.enterpriseLicenseAuth = enterpriseLicenseAuth;
        }

        public int getEnterpriseEntryAuthStatus() {
            return enterpriseEntryAuthStatus;
        }

        public void setEnterpriseEntryAuthStatus(int enterpriseEntryAuthStatus) {
            this.enterpriseEntryAuthStatus = enterpriseEntryAuthStatus;
        }

        public int getIsRobot() {
            return isRobot;
        }

        public void setIsRobot(int isRobot) {
            this.isRobot = isRobot;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        /**
         * Returns 0 both for an explicit 0 and for a count that was never set, since the int
         * default is also 0.
         */
        public int getVideoCount() {
            return videoCount;
        }

        public void setVideoCount(int videoCount) {
            this.videoCount = videoCount;
        }

        /**
         * memberType is declared last and defaults to 0 when never set, which a reader cannot tell
         * apart from an explicit 0.
         */
        public int getMemberType() {
            return memberType;
        }

        /**
         * Overwrites without checks, so any int is kept, including negative values.
         */
        public void setMemberType(int memberType) {
            this.memberType = memberType;
        }
    }


}
