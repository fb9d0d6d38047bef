/*
 * Holds one result as a tree of plain mutable beans: a top-level no, msg, size and a list of
 * DetailsBean entries. Each entry carries its own id and mutualConcern and points to one UserBean
 * and one EnterpriseBean. Every class here only stores values through setters and returns them
 * through getters, with no validation, conversion or cross-field logic, so the code that fills the
 * tree decides what the values mean. Object references such as details, user and enterprise are
 * kept as passed in rather than copied.
 */
package com.syridex.zhaopin.models;

import java.util.List;

/**
 * A new instance starts with no and size at 0 and with msg and details null; readers must set or
 * null-check details before iterating it, since nothing here creates an empty list.
 */
public class GuanzhuU {

    /**
     * Stored exactly as given with no range check, so negative numbers and zero are kept
     * unchanged.
     */
    private int no;
    /**
     * msg stays null until setMsg is called, and setMsg(null) is accepted.
     */
    private String msg;
    /**
     * size is held apart from details: setting a three-entry list leaves size at its old value,
     * and setting size to 3 neither creates nor resizes the list, so the two can disagree.
     */
    private int size;
    /**
     * Holds the exact List passed to setDetails; it may be null, empty or contain null elements,
     * and duplicate entries are not filtered.
     */
    private List<DetailsBean> details;


    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Returns the stored reference itself, so adding to or removing from the returned list changes
     * this object's contents as well.
     */
    public List<DetailsBean> getDetails() {
        return details;
    }

    /**
     * Keeps the caller's list without copying, so later changes the caller makes to that list show
     * up here; passing null clears the field.
     */
    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * Because the class is static nested, it can be created with new GuanzhuU.DetailsBean()
     * without any GuanzhuU instance, and it holds no link back to the list that contains it.
     */
    public static class DetailsBean {

        /**
         * This id belongs to the entry itself and is independent of the id fields inside UserBean
         * and EnterpriseBean; nothing here keeps them related.
         */
        private int id;
        /**
         * Kept as a plain int with no allowed set of values checked, and it reads 0 when never
         * set.
         */
        private int mutualConcern;
        /**
         * user and enterprise both start null and either may stay null, so callers must check each
         * one before reading its fields.
         */
        private UserBean user;
        private EnterpriseBean enterprise;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMutualConcern() {
            return mutualConcern;
        }

        public void setMutualConcern(int mutualConcern) {
            this.mutualConcern = mutualConcern;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * The given UserBean is stored by reference, so one UserBean set on two entries is shared,
         * and a change made through one entry shows in the other.
         */
        public void setUser(UserBean user) {
            this.user = user;
        }

        public EnterpriseBean getEnterprise() {
            return enterprise;
        }

        /**
         * The same sharing rule as setUser applies to the EnterpriseBean passed here.
         */
        public void setEnterprise(EnterpriseBean enterprise) {
            this.enterprise = enterprise;
        }

        /**
         * Only stores values and derives none of them from the others; every int field defaults to
         * 0, and name, head and enterprisePosition default to null.
         */
        public static class UserBean {

            /**
             * This id is separate from DetailsBean.id and EnterpriseBean.id, and setting one
             * leaves the others unchanged.
             */
            private int id;
            /**
             * name and head, like enterprisePosition, accept null and empty strings exactly as
             * passed.
             */
            private String name;
            private String head;
            private String enterprisePosition;
            private int age;
            private int identities;
            /**
             * enterpriseScore and userScore are ints while EnterpriseBean.score is a double, so
             * copying score into either needs an explicit narrowing cast that drops the fraction,
             * for example 4.7 becomes 4.
             */
            private int enterpriseScore;
            private int userScore;
            private int iflag;
            /**
             * As an int, sigExpireTime cannot hold values above 2147483647, and a narrowing cast
             * from a long into it wraps around silently instead of failing.
             */
            private int sigExpireTime;
            private int loginType;
            /**
             * enterpriseId is a plain int with no tie to the enterprise bean of the same
             * DetailsBean, so changing one never updates the other.
             */
            private int enterpriseId;
            private int quit;
            private int jobId;
            /**
             * Because pubUserPhone is an int, it cannot keep leading zeros or values above
             * 2147483647.
             */
            private int pubUserPhone;
            private int memberId;
            private int enterpriseVideoAuth;
            private int enterpriseLicenseAuth;
            private int enterpriseEntryAuthStatus;
            /**
             * isRobot is an int rather than a boolean, so any value is accepted, not only 0 and 1.
             */
            private int isRobot;
            private int deviceType;

            /**
             * Like every accessor pair in these beans, getId and setId only read and write the
             * field, so they may be called in any order and any number of times.
             */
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
        }

        /**
         * Carries every int field of UserBean, though not its name, head or enterprisePosition,
         * and adds videoCount and the fields from uid onward. The two classes share no supertype,
         * so values must be copied field by field to move between them.
         */
        public static class EnterpriseBean {

            /**
             * id and enterpriseId are separate fields here too; one bean can hold different values
             * in each, and nothing chooses one over the other.
             */
            private int id;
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
            private int pubUserPhone;
            private int memberId;
            private int enterpriseVideoAuth;
            private int enterpriseLicenseAuth;
            private int enterpriseEntryAuthStatus;
            private int videoCount;
            private int isRobot;
            private int deviceType;
            /**
             * uid, id, enterpriseId and bindId are four independent ints, and setting one never
             * changes the others.
             */
            private int uid;
            /**
             * fullName, shortName, showAddress, enterpriseCommoditiesStr and memberName start null
             * and accept null or empty strings; there is no fallback from shortName to fullName
             * here.
             */
            private String fullName;
            private String shortName;
            private String showAddress;
            private int auth;
            /**
             * score and distance are doubles, so they can hold fractions, NaN or infinity, and
             * exact equality checks are unreliable: 0.1 + 0.2 stored here does not equal 0.3.
             */
            private double score;
            private int commentsCount;
            private String enterpriseCommoditiesStr;
            /**
             * jobCount and allJobCount are set independently, and nothing ensures that jobCount
             * stays at or below allJobCount.
             */
            private int jobCount;
            private int allJobCount;
            /**
             * Because the field is named getResumeCount, its accessors are getGetResumeCount and
             * setGetResumeCount, and JavaBeans naming derives the property name getResumeCount
             * from them.
             */
            private int getResumeCount;
            private int commented;
            private double distance;
            private int creditValue;
            /**
             * creditValue and ranking are plain ints with no bounds, so negatives and zero are
             * kept as given.
             */
            private int ranking;
            private int reported;
            /**
             * newProvince, newCity and newDistrict are stored side by side with no check that they
             * form a consistent set.
             */
            private int newProvince;
            private int newCity;
            private int newDistrict;
            private int photoCount;
            private int bindId;
            /**
             * membershipLevel and memberName are separate fields, so setting the level does not
             * change the name.
             */
            private int membershipLevel;
            private String memberName;
            private int authVideo;
            /**
             * The capitalisation of addID carries into getAddID and setAddID, so by JavaBeans
             * naming the property is addID, not addId.
             */
            private int addID;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public int getVideoCount() {
                return videoCount;
            }

            public void setVideoCount(int videoCount) {
                this.videoCount = videoCount;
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

            /**
             * Returns the stored double unchanged; a score that was never set reads 0.0, which
             * cannot be told apart from a real score of zero.
             */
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

            /**
             * distance follows the same default rule and reads 0.0 until set, just like an actual
             * distance of zero.
             */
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

            public void setAddID(int addID) {
                this.addID = addID;
            }
        }
    }
}
