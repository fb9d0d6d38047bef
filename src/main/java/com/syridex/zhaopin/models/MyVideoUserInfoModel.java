/*
 * Holds a profile summary as plain mutable state: an outer record of counters and flags plus one
 * nested DetailBean with the longer list of personal and enterprise attributes. Nothing here
 * computes or checks values. Each getter returns its field and each setter overwrites it, so
 * callers see exactly what was last stored. Both classes keep the implicit public no-argument
 * constructor, so an instance starts with every int at 0, every double at 0.0 and every reference,
 * including the detail, at null. It is then filled through setters in any order. The outer object
 * and its detail are linked only by the reference stored through setDetail.
 */
package com.syridex.zhaopin.models;

/**
 * Fields are private and reached only through the paired accessors below. The class defines no
 * equals, hashCode or toString of its own, so two instances holding equal field values still
 * compare unequal by reference.
 */
public class MyVideoUserInfoModel {

    private int no;
    /**
     * Stays null until setDetail is called, so callers reading nested values must check it first;
     * the outer counters stay readable either way.
     */
    private DetailBean detail;
    /**
     * This is a separate field from DetailBean.videoCount, and the same holds for jobCount.
     * Neither setter updates the other copy, so the two values can differ, and a change must be
     * made on whichever object the reader consults.
     */
    private int videoCount;
    private int jobCount;
    private int partTimeJobCount;
    private int praise;
    private int fansCount;
    private int attentionCount;
    /**
     * Stored as an int rather than a boolean, so any integer is accepted and kept unchanged. Code
     * that treats it as a yes/no flag decides for itself which numbers count as set.
     */
    private int isAttention;

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned DetailBean show up
     * in this model too.
     */
    public DetailBean getDetail() {
        return detail;
    }

    /**
     * Keeps the caller's object, not a copy, and accepts null. Passing null clears the link, and
     * later getDetail calls return null.
     */
    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getJobCount() {
        return jobCount;
    }

    public void setJobCount(int jobCount) {
        this.jobCount = jobCount;
    }

    public int getPartTimeJobCount() {
        return partTimeJobCount;
    }

    public void setPartTimeJobCount(int partTimeJobCount) {
        this.partTimeJobCount = partTimeJobCount;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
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

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    /**
     * Declared static, so it holds no hidden link to an enclosing MyVideoUserInfoModel and can be
     * created and filled on its own before being attached with setDetail. One DetailBean may be
     * attached to several outer models, in which case a setter call on it is seen through all of
     * them.
     */
    public static class DetailBean {

        /**
         * Like the other int fields here, this starts at 0 when never set, so a 0 read back cannot
         * tell an unset value from a stored zero.
         */
        private int id;
        /**
         * String fields start as null rather than empty, so display code should guard against null
         * before calling methods on them.
         */
        private String name;
        private String head;
        private String enterprisePosition;
        private int age;
        private String provinceStr;
        private String cityStr;
        private String districtStr;
        private int identities;
        private int enterpriseScore;
        private int userScore;
        private int iflag;
        private int sigExpireTime;
        private int loginType;
        private int enterpriseId;
        private int quit;
        private int jobId;
        private int pubUserPhone;
        private int memberId;
        private int enterpriseVideoAuth;
        private int enterpriseLicenseAuth;
        private int enterpriseEntryAuthStatus;
        private int isRobot;
        private int deviceType;
        private int uid;
        private String fullName;
        private String shortName;
        private String showAddress;
        private int auth;
        /**
         * score and distance are the only double fields and keep fractional values; for example,
         * setScore(4.5) followed by getScore() gives 4.5, whereas the int fields hold whole
         * numbers only.
         */
        private double score;
        private int commentsCount;
        private String enterpriseCommoditiesStr;
        /**
         * Stored independently of allJobCount, and nothing here enforces that one is at most the
         * other.
         */
        private int jobCount;
        private int allJobCount;
        private int getResumeCount;
        private int commented;
        private int videoCount;
        private double distance;
        private int creditValue;
        private int ranking;
        private int reported;
        /**
         * newProvince, newCity and newDistrict are ints kept apart from the provinceStr, cityStr
         * and districtStr text fields. No code here derives one set from the other, so updating
         * one leaves the other as it was.
         */
        private int newProvince;
        private int newCity;
        private int newDistrict;
        private int photoCount;
        private int bindId;
        private int membershipLevel;
        private String memberName;
        private int authVideo;
        private int addID;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getEnterprisePosition() {
            return enterprisePosition;
        }

        public void setEnterprisePosition(String enterprisePosition) {
            this.enterprisePosition = enterprisePosition;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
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

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getShowAddress() {
            return showAddress;
        }

        public void setShowAddress(String showAddress) {
            this.showAddress = showAddress;
        }

        public int getAuth() {
            return auth;
        }

        public void setAuth(int auth) {
            this.auth = auth;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public int getCommentsCount() {
            return commentsCount;
        }

        public void setCommentsCount(int commentsCount) {
            this.commentsCount = commentsCount;
        }

        public String getEnterpriseCommoditiesStr() {
            return enterpriseCommoditiesStr;
        }

        public void setEnterpriseCommoditiesStr(String enterpriseCommoditiesStr) {
            this.enterpriseCommoditiesStr = enterpriseCommoditiesStr;
        }

        public int getJobCount() {
            return jobCount;
        }

        public void setJobCount(int jobCount) {
            this.jobCount = jobCount;
        }

        public int getAllJobCount() {
            return allJobCount;
        }

        public void setAllJobCount(int allJobCount) {
            this.allJobCount = allJobCount;
        }

        /**
         * The accessor name repeats "get" because the field itself is called getResumeCount. The
         * getter and setter pair follows the field name, so renaming the field means renaming both
         * methods to keep them matched.
         */
        public int getGetResumeCount() {
            return getResumeCount;
        }

        public void setGetResumeCount(int getResumeCount) {
            this.getResumeCount = getResumeCount;
        }

        public int getCommented() {
            return commented;
        }

        public void setCommented(int commented) {
            this.commented = commented;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public void setVideoCount(int videoCount) {
            this.videoCount = videoCount;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getCreditValue() {
            return creditValue;
        }

        public void setCreditValue(int creditValue) {
            this.creditValue = creditValue;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public int getReported() {
            return reported;
        }

        public void setReported(int reported) {
            this.reported = reported;
        }

        public int getNewProvince() {
            return newProvince;
        }

        public void setNewProvince(int newProvince) {
            this.newProvince = newProvince;
        }

        public int getNewCity() {
            return newCity;
        }

        public void setNewCity(int newCity) {
            this.newCity = newCity;
        }

        public int getNewDistrict() {
            return newDistrict;
        }

        public void setNewDistrict(int newDistrict) {
            this.newDistrict = newDistrict;
        }

        public int getPhotoCount() {
            return photoCount;
        }

        public void setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
        }

        public int getBindId() {
            return bindId;
        }

        public void setBindId(int bindId) {
            this.bindId = bindId;
        }

        public int getMembershipLevel() {
            return membershipLevel;
        }

        public void setMembershipLevel(int membershipLevel) {
            this.membershipLevel = membershipLevel;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public int getAuthVideo() {
            return authVideo;
        }

        public void setAuthVideo(int authVideo) {
            this.authVideo = authVideo;
        }

        public int getAddID() {
            return addID;
        }

        /**
         * Like every setter in both classes, this stores the value without range checks, so
         * negative or very large ints are kept exactly as given.
         */
        public void setAddID(int addID) {
            this.addID = addID;
        }
    }
}
