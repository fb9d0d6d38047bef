/*
 * Stores a set of notification counts, latest comment and notice texts, time strings and two
 * nested user records as a mutable bean made of plain getter and setter pairs. Nothing is
 * computed. Each getter returns its field as stored and each setter overwrites it without checks.
 * A read therefore returns the last value written, or, if none was, 0 for int fields and null for
 * String and nested bean fields. The two nested user types share nearly all fields but are created
 * differently, so code that fills this object must build a FavoriteLatestUserBean through an
 * existing outer instance. No member is synchronized, so concurrent writers need outside
 * coordination.
 */
package com.syridex.zhaopin.models;

/**
 * No constructor is declared, so Java supplies the public no-argument one and all fields start at
 * their defaults. equals and hashCode are inherited from Object. Two instances holding identical
 * values therefore compare unequal and act as separate keys in a HashMap or HashSet.
 */
public class SyridexMessageCount {
    /**
     * The int fields are stored as given, with no range or allowed-value checks, so negative or
     * unexpected numbers pass through unchanged. What each value means is left to the code that
     * reads it.
     */
    private int communicateStatus;
    private int bind;
    private int subscribe;
    /**
     * enterpriseVideoComment is text, while enterpriseVideoCommentCount below is a separate int.
     * No setter touches both, so setting a comment leaves the count as it was and the two can
     * disagree.
     */
    private String enterpriseVideoComment;
    private String noticeComment;
    /**
     * Times are held as Strings and never parsed here. Sorting or comparing them with
     * String.compareTo goes by characters, not by time: "9" sorts after "10" because '9' is
     * greater than '1'.
     */
    private String noticeTime;
    private int userVideoCommentCount;
    private int seen;
    private int interested;
    /**
     * systemMessage is an int and message below is a String; they are independent fields, so
     * setting one never updates the other.
     */
    private int systemMessage;
    private String message;
    /**
     * Like noticeTime, lastMessageTime is kept verbatim and reads as null until set, so callers
     * should null-check before formatting or parsing it.
     */
    private String lastMessageTime;
    /**
     * priseCount, favoriteCount, praiseUserCount and favoriteUserCount are four independent ints
     * that nothing keeps consistent, so priseCount 5 with praiseUserCount 0 can be stored. The
     * accessor names differ in spelling (getPriseCount versus getPraiseUserCount), so calls must
     * use each name exactly as declared.
     */
    private int priseCount;
    private int favoriteCount;
    private int praiseUserCount;
    private int favoriteUserCount;
    /**
     * Both latest-user references stay null until a setter is called. Calling
     * getPriseLatestUser().getName() on a fresh instance throws NullPointerException unless the
     * caller checks first.
     */
    private PriseLatestUserBean priseLatestUser;
    private FavoriteLatestUserBean favoriteLatestUser;
    private int enterpriseVideoCommentCount;

    public int getCommunicateStatus() {
        return communicateStatus;
    }

    public void setCommunicateStatus(int communicateStatus) {
        this.communicateStatus = communicateStatus;
    }

    public int getBind() {
        return bind;
    }

    public void setBind(int bind) {
        this.bind = bind;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public String getEnterpriseVideoComment() {
        return enterpriseVideoComment;
    }

    public void setEnterpriseVideoComment(String enterpriseVideoComment) {
        this.enterpriseVideoComment = enterpriseVideoComment;
    }

    public String getNoticeComment() {
        return noticeComment;
    }

    public void setNoticeComment(String noticeComment) {
        this.noticeComment = noticeComment;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public int getUserVideoCommentCount() {
        return userVideoCommentCount;
    }

    public void setUserVideoCommentCount(int userVideoCommentCount) {
        this.userVideoCommentCount = userVideoCommentCount;
    }

    public int getSeen() {
        return seen;
    }

    public void setSeen(int seen) {
        this.seen = seen;
    }

    public int getInterested() {
        return interested;
    }

    public void setInterested(int interested) {
        this.interested = interested;
    }

    public int getSystemMessage() {
        return systemMessage;
    }

    public void setSystemMessage(int systemMessage) {
        this.systemMessage = systemMessage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(String lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public int getPriseCount() {
        return priseCount;
    }

    public void setPriseCount(int priseCount) {
        this.priseCount = priseCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public int getPraiseUserCount() {
        return praiseUserCount;
    }

    public void setPraiseUserCount(int praiseUserCount) {
        this.praiseUserCount = praiseUserCount;
    }

    public int getFavoriteUserCount() {
        return favoriteUserCount;
    }

    public void setFavoriteUserCount(int favoriteUserCount) {
        this.favoriteUserCount = favoriteUserCount;
    }

    /**
     * Returns the stored object itself, not a copy. A change made through the returned bean is
     * visible through this SyridexMessageCount and through any other holder of that reference.
     */
    public PriseLatestUserBean getPriseLatestUser() {
        return priseLatestUser;
    }

    /**
     * Keeps the caller's reference. Passing null clears the field, and later changes the caller
     * makes to the same bean show up here.
     */
    public void setPriseLatestUser(PriseLatestUserBean priseLatestUser) {
        this.priseLatestUser = priseLatestUser;
    }

    public FavoriteLatestUserBean getFavoriteLatestUser() {
        return favoriteLatestUser;
    }

    /**
     * The argument's enclosing instance was fixed when it was created, and this setter does not
     * change it. A bean made from another SyridexMessageCount can be stored here while still
     * pointing at, and keeping reachable, that other outer object.
     */
    public void setFavoriteLatestUser(FavoriteLatestUserBean favoriteLatestUser) {
        this.favoriteLatestUser = favoriteLatestUser;
    }

    public int getEnterpriseVideoCommentCount() {
        return enterpriseVideoCommentCount;
    }

    /**
     * Like the other int setters, this replaces the previous count outright; there is no increment
     * method. Callers that want to add must read, add and write back, and doing that from two
     * threads without a lock can lose an update.
     */
    public void setEnterpriseVideoCommentCount(int enterpriseVideoCommentCount) {
        this.enterpriseVideoCommentCount = enterpriseVideoCommentCount;
    }

    /**
     * Static nested class, so it can be created without an enclosing instance, as in new
     * SyridexMessageCount.PriseLatestUserBean(). It has the same fields as
     * FavoriteLatestUserBean except videoCount.
     */
    public static class PriseLatestUserBean {
        /**
         * id, enterpriseId, jobId and memberId are int here, whereas SyridexMyInteviewResultsModel
         * keeps its own id, enterpriseId and jobId as Strings. Matching values across the two
         * classes needs a conversion such as Integer.parseInt, which throws NumberFormatException
         * on non-numeric text.
         */
        private int id;
        private String name;
        private String enterprisePosition;
        private int age;
        private int identities;
        private int enterpriseScore;
        private int userScore;
        private int iflag;
        /**
         * sigExpireTime is an int like the other numeric fields, so it holds values only up to
         * 2147483647. Anything wider must be narrowed before it reaches the setter.
         */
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
        /**
         * isRobot is an int, not a boolean. getIsRobot returns a number, so callers compare it
         * against a value rather than using it directly as a condition.
         */
        private int isRobot;
        private int deviceType;

        public int getId() {
            return id;
        }

        /**
         * Every setter in this bean assigns directly and returns void, so calls cannot be chained
         * and no value is validated.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
     * Unlike PriseLatestUserBean, this is an inner (non-static) class. Every instance holds a
     * reference to an enclosing SyridexMessageCount, and creating one needs that instance, as
     * in outer.new FavoriteLatestUserBean(). Its only constructor takes the enclosing instance, so
     * there is no no-argument constructor for reflective creation.
     */
    public class FavoriteLatestUserBean {
        /**
         * The field list matches PriseLatestUserBean in name, type and order from id through
         * deviceType. Copying one into the other field by field therefore lines up for those
         * twenty fields.
         */
        private int id;
        private String name;
        private String enterprisePosition;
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
        private int isRobot;
        private int deviceType;
        /**
         * When a FavoriteLatestUserBean is filled from a PriseLatestUserBean, which has no
         * counterpart field, videoCount keeps its default of 0 unless it is set separately.
         */
        private int videoCount;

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

        /**
         * Returns 0 both when the count was set to 0 and when it was never set; the bean cannot
         * tell these apart.
         */
        public int getVideoCount() {
            return videoCount;
        }

        public void setVideoCount(int videoCount) {
            this.videoCount = videoCount;
        }
    }
}
