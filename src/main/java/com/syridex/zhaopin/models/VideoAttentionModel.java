/*
 * Holds one page of video entries as plain mutable objects. An outer object carries three int
 * values and a list of VideoListBean entries, and each entry can nest an EnterpriseBean and a
 * UserBean. No method validates or converts anything: every getter returns the field as stored and
 * every setter overwrites it, so callers own any range or consistency rules. Unset fields keep
 * Java defaults, which are 0 for int, 0.0 for double and null for String, List and the nested
 * beans. Apart from the setters, only addPraiseCount and addForwardNum change a value, and they
 * add to the current value rather than replace it.
 */
package com.syridex.zhaopin.models;

import java.util.List;

/**
 * Outer container for a list of entries; nothing links pageIndex, no or type to the contents of
 * videoList, so a caller that pages must set each of them itself.
 */
public class VideoAttentionModel {
    private int no;
    private int type;
    /**
     * Not bounded here: zero, negative or very large values are stored exactly as given.
     */
    private int pageIndex;
    /**
     * Stays null until setVideoList is called, so code that iterates getVideoList must handle null
     * as well as an empty list.
     */
    private List<VideoListBean> videoList;

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing entries through
     * the result changes what this model holds.
     */
    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getVideoList; passing null clears the list.
     */
    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    /**
     * One entry of videoList; besides its own counters it holds an EnterpriseBean and a UserBean,
     * which are separate from the enterpriseId, eid and uid int fields and are not kept in step
     * with them by any code here.
     */
    public static class VideoListBean {
        /**
         * No allowed values are defined in this class, so code comparing it must agree on the
         * numbers itself.
         */
        private int videoPlayType;
        private int id;
        private int enterpriseId;
        private int releaseId;
        private int coverVideo;//封面视频
        private String photo;
        /**
         * Stored as given, with no format check; may be null or empty.
         */
        private String video;
        /**
         * Kept as text; nothing here parses it into numbers.
         */
        private String videoRatio;
        /**
         * The only double in this bean, so it can hold fractional values; no unit or range is
         * enforced here.
         */
        private double times;
        /**
         * Any int is accepted; the bean defines no constants for it.
         */
        private int status;
        /**
         * Plain int counters; seeCount and weekPraise change only through their setters, while
         * praiseCount and forwardNum also have add methods below.
         */
        private int seeCount;
        private int praiseCount;
        private int forwardNum;
        private int weekPraise;
        private int first;
        private int p;//页码
        /**
         * p, size, first and offset are stored independently; no method here computes any of them
         * from the others.
         */
        private int size;
        private int eid;
        private int offset;
        /**
         * Null until setEnterprise runs; it is not looked up from enterpriseId or eid.
         */
        private EnterpriseBean enterprise;
        private int uid;
        private int weight;
        /**
         * Null until setUser runs; no code here links it to uid.
         */
        private UserBean user;
        private String title;
        /**
         * An int rather than a boolean, so any value may be stored; addPraiseCount leaves it
         * unchanged, so a caller that changes both must call setIsPraised too.
         */
        private int isPraised;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public int getReleaseId() {
            return releaseId;
        }

        public void setReleaseId(int releaseId) {
            this.releaseId = releaseId;
        }

        public int getCoverVideo() {
            return coverVideo;
        }

        public void setCoverVideo(int coverVideo) {
            this.coverVideo = coverVideo;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVideoRatio() {
            return videoRatio;
        }

        public void setVideoRatio(String videoRatio) {
            this.videoRatio = videoRatio;
        }

        public double getTimes() {
            return times;
        }

        public void setTimes(double times) {
            this.times = times;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSeeCount() {
            return seeCount;
        }

        public void setSeeCount(int seeCount) {
            this.seeCount = seeCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        /**
         * Replaces the count outright; increments made earlier through addPraiseCount are
         * overwritten if this runs after them.
         */
        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getForwardNum() {
            return forwardNum;
        }

        public void setForwardNum(int forwardNum) {
            this.forwardNum = forwardNum;
        }

        /**
         * Adds num to the current count instead of replacing it: a count of 12 with num 1 becomes
         * 13, and num -1 brings it back to 12. Plain int addition wraps on overflow, so
         * Integer.MAX_VALUE plus 1 yields Integer.MIN_VALUE; no bound is applied.
         */
        public void addPraiseCount(int num) {
            this.praiseCount += num;
        }

        /**
         * Same in-place addition as addPraiseCount, applied to forwardNum: 0 with num 3 gives 3,
         * and a negative num lowers it, possibly below zero, since nothing clamps the result.
         */
        public void addForwardNum(int num) {
            this.forwardNum += num;
        }

        public int getWeekPraise() {
            return weekPraise;
        }

        public void setWeekPraise(int weekPraise) {
            this.weekPraise = weekPraise;
        }

        public int getFirst() {
            return first;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public int getP() {
            return p;
        }

        public void setP(int p) {
            this.p = p;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getEid() {
            return eid;
        }

        public void setEid(int eid) {
            this.eid = eid;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        /**
         * May return null when no enterprise was set; code reading its fields should check first.
         */
        public EnterpriseBean getEnterprise() {
            return enterprise;
        }

        public void setEnterprise(EnterpriseBean enterprise) {
            this.enterprise = enterprise;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        /**
         * May return null when no user was set; code reading its fields should check first.
         */
        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIsPraised() {
            return isPraised;
        }

        public void setIsPraised(int isPraised) {
            this.isPraised = isPraised;
        }

        public int getVideoPlayType() {
            return videoPlayType;
        }

        public void setVideoPlayType(int videoPlayType) {
            this.videoPlayType = videoPlayType;
        }

        /**
         * Data holder for the enterprise nested in a video entry; it repeats many int fields that
         * UserBean also has, such as identities, loginType and isRobot, but the two classes share
         * no type, so copying between them must be done field by field.
         */
        public static class EnterpriseBean {
            private int id;
            private int district;
            /**
             * district is an int and districtStr a String; setting one does not update the other.
             */
            private String districtStr;
            private int age;
            private double lng;
            /**
             * lng and lat are doubles with no range check on either.
             */
            private double lat;
            private int identities;
            /**
             * enterpriseScore and userScore are ints while score below is a double; none of the
             * three is derived from another here.
             */
            private int enterpriseScore;
            private int userScore;
            private int iflag;
            /**
             * Held as an int, so it cannot hold a value beyond Integer.MAX_VALUE.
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
             * An int, not a boolean, so a check must compare numbers; the bean itself never reads
             * it.
             */
            private int isRobot;
            private int deviceType;
            private int uid;
            private String fullName;
            private String showAddress;
            private int auth;
            private double score;
            private int commentsCount;
            private String enterpriseCommoditiesStr;
            /**
             * jobCount, allJobCount and getResumeCount are separate stored values; no method
             * compares them or derives one from another.
             */
            private int jobCount;
            private int allJobCount;
            private int getResumeCount;
            private int commented;
            private int videoCount;
            /**
             * Stored as given; nothing here computes it from lng and lat.
             */
            private double distance;
            private int creditValue;
            private int ranking;
            private int reported;
            private int newProvince;
            private int newCity;
            /**
             * newProvince, newCity and newDistrict are stored apart from district and districtStr;
             * no method here converts between them.
             */
            private int newDistrict;
            private int photoCount;
            private int bindId;
            private int membershipLevel;
            private String memberName;
            private int authVideo;
            /**
             * The field keeps this casing, which is why its accessors are named getAddID and
             * setAddID.
             */
            private int addID;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getDistrict() {
                return district;
            }

            public void setDistrict(int district) {
                this.district = district;
            }

            public String getDistrictStr() {
                return districtStr;
            }

            public void setDistrictStr(String districtStr) {
                this.districtStr = districtStr;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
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
             * The doubled "get" comes from the field being named getResumeCount; renaming the
             * field alone would leave these accessor names as they are.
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

            public void setAddID(int addID) {
                this.addID = addID;
            }
        }

        /**
         * Data holder for the user nested in a video entry. Each of its int fields also appears,
         * with the same name and type, in EnterpriseBean; head, name and enterprisePosition are
         * strings found only here. It is changed through its setters.
         */
        public static class UserBean {
            private int id;
            private String head;
            private String name;
            private String enterprisePosition;
            private int age;
            private int identities;
            private int enterpriseScore;
            private int userScore;
            private int sigExpireTime;
            private int deviceType;
            private int loginType;
            /**
             * Separate from VideoListBean.enterpriseId and EnterpriseBean.enterpriseId; nothing
             * here keeps the three equal.
             */
            private int enterpriseId;
            private int quit;
            private int jobId;
            private int pubUserPhone;
            private int memberId;
            /**
             * Stored as an int like the matching field in EnterpriseBean; the two copies are not
             * synchronized.
             */
            private int isRobot;
            private int enterpriseVideoAuth;
            private int enterpriseLicenseAuth;
            private int enterpriseEntryAuthStatus;
            private int iflag;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Returns the string as stored, which may be null or empty; no format is checked.
             */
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

            /**
             * Like the other setters in this class, it stores any int without checking it against
             * a set of allowed values.
             */
            public void setDeviceType(int deviceType) {
                this.deviceType = deviceType;
            }
        }
    }
}
