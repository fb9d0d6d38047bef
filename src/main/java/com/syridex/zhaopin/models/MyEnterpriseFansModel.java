/*
 * Holds a list-style result: an int, a message string, a separate size count and a list of
 * DetailsBean records. Each record carries two id/type pairs, a mutual flag, and nested UserBean
 * and EnterpriseBean objects. Every class only stores values behind getter and setter pairs, so
 * data passes through unchanged and nothing cross-checks fields. EnterpriseBean repeats most
 * user-style int fields and adds enterprise-specific ones, so the same name can appear in both
 * nested objects of one record with unrelated values. All nested classes are static and can be
 * built and attached independently.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class MyEnterpriseFansModel {


    private int no;
    /**
     * Null until set, and stored exactly as given.
     */
    private String msg;
    /**
     * Stored on its own and never derived from details, so size and details.size() can disagree.
     * For example, size may be 20 while details holds 10 entries, and nothing here corrects
     * either.
     */
    private int size;
    /**
     * Kept by reference: setDetails does not copy the list and getDetails hands back the same
     * instance, so changes made through either are shared. Null until set.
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

    /**
     * Returns the stored count, not the length of details.
     */
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    /**
     * Replaces the whole list reference; passing null clears it, so later getDetails calls return
     * null.
     */
    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * One record in details. It holds plain values only and does not check that its ids agree with
     * the nested user or enterprise.
     */
    public static class DetailsBean {

        private int id;
        /**
         * attentionUserId pairs with attentionType, and attentionToUserId with attentionToType, by
         * name only. Each is a free int and reads 0 when unset.
         */
        private int attentionUserId;
        private int attentionType;
        private int attentionToUserId;
        private int attentionToType;
        /**
         * An int rather than a boolean, so any value can be stored, and code reading it must
         * decide which values count as true.
         */
        private int mutualConcern;
        /**
         * Both nested objects start null and are set independently, so a record may carry a user,
         * an enterprise, both or neither.
         */
        private UserBean user;
        private EnterpriseBean enterprise;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAttentionUserId() {
            return attentionUserId;
        }

        public void setAttentionUserId(int attentionUserId) {
            this.attentionUserId = attentionUserId;
        }

        public int getAttentionType() {
            return attentionType;
        }

        public void setAttentionType(int attentionType) {
            this.attentionType = attentionType;
        }

        public int getAttentionToUserId() {
            return attentionToUserId;
        }

        public void setAttentionToUserId(int attentionToUserId) {
            this.attentionToUserId = attentionToUserId;
        }

        public int getAttentionToType() {
            return attentionToType;
        }

        public void setAttentionToType(int attentionToType) {
            this.attentionToType = attentionToType;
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

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Returns null when no enterprise was set, since the field is never initialised here.
         */
        public EnterpriseBean getEnterprise() {
            return enterprise;
        }

        public void setEnterprise(EnterpriseBean enterprise) {
            this.enterprise = enterprise;
        }

        /**
         * Distinct from MemberProductModel.UserBean: it adds enterprisePosition and stores
         * enterpriseScore as an int, so converting between the two needs a field-by-field copy.
         */
        public static class UserBean {

            /**
             * Int fields default to 0 and strings to null when never set.
             */
            private int id;
            private String name;
            private String head;
            private int age;
            private int identities;
            /**
             * An int here, so a fractional score cannot be kept; assigning 4.5 would need an
             * explicit cast, which truncates it to 4.
             */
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
            /**
             * Present only in this UserBean, not in MemberProductModel.UserBean or EnterpriseBean.
             */
            private String enterprisePosition;
            private int enterpriseVideoAuth;
            private int enterpriseLicenseAuth;
            private int enterpriseEntryAuthStatus;
            private int isRobot;
            private int deviceType;
            private int videoCount;

            /**
             * Accessor order differs from field order, with head before id, which has no effect in
             * Java.
             */
            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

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

            public String getEnterprisePosition() {
                return enterprisePosition;
            }

            public void setEnterprisePosition(String enterprisePosition) {
                this.enterprisePosition = enterprisePosition;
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
        }

        /**
         * Combines user-style fields with enterprise-specific ones that start at uid. The
         * user-style fields run from id through videoCount, in the same order as UserBean but
         * without name, head and enterprisePosition. A field with the same name here and in the
         * sibling UserBean is separate storage, so updating one never touches the other.
         */
        public static class EnterpriseBean {

            private int id;
            private int age;
            private int identities;
            /**
             * An int, as in the sibling UserBean, and independent of the double score field below;
             * the class does not keep the two in step.
             */
            private int enterpriseScore;
            private int userScore;
            private int iflag;
            private int sigExpireTime;
            private int loginType;
            /**
             * enterpriseId and id are separate ints. Nothing here requires them to match each
             * other or the outer record's ids.
             */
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
            private int videoCount;
            /**
             * uid, id and bindId are three unrelated ints as far as this class goes, and none is
             * computed from another.
             */
            private int uid;
            /**
             * fullName and shortName are stored independently, so shortName is not guaranteed to
             * be a prefix or abbreviation of fullName. All three strings are null until set.
             */
            private String fullName;
            private String shortName;
            private String showAddress;
            private int auth;
            /**
             * A double, unlike the int score fields above, so it keeps fractional values such as
             * 4.5 exactly as assigned.
             */
            private double score;
            /**
             * commentsCount and commented are separate ints, and one is not updated when the other
             * changes.
             */
            private int commentsCount;
            /**
             * A single string held as given; this class never splits or parses it into items.
             */
            private String enterpriseCommoditiesStr;
            /**
             * jobCount and allJobCount are stored independently, so nothing enforces that jobCount
             * does not exceed allJobCount.
             */
            private int jobCount;
            private int allJobCount;
            /**
             * The field name starts with get, so its accessors become getGetResumeCount and
             * setGetResumeCount.
             */
            private int getResumeCount;
            private int commented;
            private int videoStr;
            /**
             * A double stored as given; this class does no distance calculation or unit
             * conversion.
             */
            private double distance;
            /**
             * creditValue, ranking and reported are plain ints with no range checks, so negative
             * values are stored unchanged.
             */
            private int creditValue;
            private int ranking;
            private int reported;
            /**
             * Three region ints stored separately from showAddress, and nothing here keeps them
             * consistent with that text.
             */
            private int newProvince;
            private int newCity;
            private int newDistrict;
            /**
             * Stored on its own and not counted from any list in this record; videoCount above is
             * likewise independent.
             */
            private int photoCount;
            private int bindId;
            /**
             * An int kept apart from memberName below and memberId above; the class does not map
             * one to another.
             */
            private int membershipLevel;
            /**
             * authVideo and enterpriseVideoAuth are two distinct int fields, so setting one leaves
             * the other unchanged.
             */
            private int authVideo;
            /**
             * The accessors keep the capital ID, giving getAddID and setAddID.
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

            public int getVideoStr() {
                return videoStr;
            }

            public void setVideoStr(int videoStr) {
                this.videoStr = videoStr;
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


            /**
             * Declared after all the accessors, away from the other fields, which does not matter
             * in Java. It defaults to null like the other strings.
             */
            private String memberName;

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }
        }
    }
}
