/*
 * Holds a tree of mutable data records with no behaviour: a top-level profile with scalar fields,
 * counters, int-coded flags and two child lists, where each video entry carries a nested user
 * record holding its own list of position entries. Each type keeps private fields behind one
 * getter and one setter per field, with no validation, conversion or cross-field updates. No
 * constructor is declared, so each class gets Java's implicit public no-argument constructor and
 * fields start at 0, 0.0, false or null. Lists and the nested user are stored and returned by
 * reference, so the tree is shared, not copied.
 */
package com.syridex.zhaopin.models;

import java.util.List;

/**
 * Top of the tree. Its fields fall into scalar profile values, int counters and int-coded flags,
 * and two child lists, and nothing links these groups: a setter changes exactly one field. Any
 * totals, derived text or flags that should agree with the lists must be kept in step by whatever
 * code fills the object.
 */
public class Test {

    private String head;
    private String name;
    /**
     * newExp and exp below are separate strings; setting one leaves the other as it was, and
     * either stays null until its setter runs.
     */
    private String newExp;
    /**
     * Counters like this one are plain ints with no bounds check, so negative values are stored as
     * given. A caller doing setVideoSeeCount(getVideoSeeCount() + 1) at 2147483647 would store
     * -2147483648, because int addition wraps silently.
     */
    private int videoSeeCount;
    /**
     * Defaults to false until set, so an unfilled object reads as closed rather than unknown.
     */
    private boolean resumeIsOpen;
    private String frozenReason;
    private int gender;
    /**
     * videoTotalNum and videoTotalCount are two independent ints, and neither is derived from
     * videoList; an object holding three videos in its list can still report 0 for both until a
     * setter stores a number.
     */
    private int videoTotalNum;
    private int chatCount;
    private int status;
    private boolean partTimeResumeIsOpen;
    /**
     * Held as an int, not a boolean, so any value is accepted and nothing limits it to 0 or 1. It
     * is not computed from videoList either: an empty or null list leaves whatever was stored here
     * unchanged.
     */
    private int hasVideo;
    private int resumeIsSMS;
    private int videoTotalCount;
    private int integrity;
    /**
     * One of four boolean fields in this class, which is why its getter is isHasPw rather than
     * getHasPw.
     */
    private boolean hasPw;
    private int needUpdate;
    private int resumeVideoIsCreated;
    /**
     * age and birthday are stored separately and neither is computed from the other; setBirthday
     * leaves age untouched, so the two can disagree if only one is updated.
     */
    private int age;
    private String birthday;
    private String degree;
    /**
     * The int grade and applyJobGradeStr are independent; no mapping between number and text
     * happens here, so updating one does not refresh the other.
     */
    private int applyJobGrade;
    private int interviewsCount;
    private String applyJobGradeStr;
    private String exp;
    private int workStatus;
    private int resumeIsCreated;
    private int videoPraiseCount;
    private String weixin;
    private int scoreCount;
    private boolean phoneIsOpen;
    private int resumeIsCompleted;
    private int userMemberLevel;
    /**
     * Null until setVideoList runs; there is no empty-list default, so readers must handle null
     * before iterating.
     */
    private List<VideoListBean> videoList;
    /**
     * Same null default as videoList. Entries are UrctBean instances, and the list may hold any
     * number of them, including duplicates.
     */
    private List<UrctBean> urct;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getVideoTotalCount() {
        return videoTotalCount;
    }

    public void setVideoTotalCount(int videoTotalCount) {
        this.videoTotalCount = videoTotalCount;
    }

    public int getVideoSeeCount() {
        return videoSeeCount;
    }

    public void setVideoSeeCount(int videoSeeCount) {
        this.videoSeeCount = videoSeeCount;
    }

    public int getScoreCount() {
        return scoreCount;
    }

    public void setScoreCount(int scoreCount) {
        this.scoreCount = scoreCount;
    }

    public int getNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(int needUpdate) {
        this.needUpdate = needUpdate;
    }

    public String getFrozenReason() {
        return frozenReason;
    }

    public void setFrozenReason(String frozenReason) {
        this.frozenReason = frozenReason;
    }

    public String getApplyJobGradeStr() {
        return applyJobGradeStr;
    }

    public void setApplyJobGradeStr(String applyJobGradeStr) {
        this.applyJobGradeStr = applyJobGradeStr;
    }

    public int getVideoPraiseCount() {
        return videoPraiseCount;
    }

    public void setVideoPraiseCount(int videoPraiseCount) {
        this.videoPraiseCount = videoPraiseCount;
    }

    /**
     * Boolean getters use the is prefix, so under JavaBeans naming this one exposes a property
     * named partTimeResumeIsOpen, matching the field; the int-coded flags use get instead.
     */
    public boolean isPartTimeResumeIsOpen() {
        return partTimeResumeIsOpen;
    }

    public void setPartTimeResumeIsOpen(boolean partTimeResumeIsOpen) {
        this.partTimeResumeIsOpen = partTimeResumeIsOpen;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public boolean isPhoneIsOpen() {
        return phoneIsOpen;
    }

    public void setPhoneIsOpen(boolean phoneIsOpen) {
        this.phoneIsOpen = phoneIsOpen;
    }

    public int getIntegrity() {
        return integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public int getVideoTotalNum() {
        return videoTotalNum;
    }

    public void setVideoTotalNum(int videoTotalNum) {
        this.videoTotalNum = videoTotalNum;
    }

    public int getResumeIsCompleted() {
        return resumeIsCompleted;
    }

    public void setResumeIsCompleted(int resumeIsCompleted) {
        this.resumeIsCompleted = resumeIsCompleted;
    }

    public int getChatCount() {
        return chatCount;
    }

    public void setChatCount(int chatCount) {
        this.chatCount = chatCount;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public int getInterviewsCount() {
        return interviewsCount;
    }

    public void setInterviewsCount(int interviewsCount) {
        this.interviewsCount = interviewsCount;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    /**
     * Returns the stored int code as set, even if it contradicts the contents of videoList or
     * videoTotalCount.
     */
    public int getHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(int hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean isHasPw() {
        return hasPw;
    }

    public void setHasPw(boolean hasPw) {
        this.hasPw = hasPw;
    }

    public String getNewExp() {
        return newExp;
    }

    public void setNewExp(String newExp) {
        this.newExp = newExp;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public int getApplyJobGrade() {
        return applyJobGrade;
    }

    public void setApplyJobGrade(int applyJobGrade) {
        this.applyJobGrade = applyJobGrade;
    }

    public int getResumeIsSMS() {
        return resumeIsSMS;
    }

    public void setResumeIsSMS(int resumeIsSMS) {
        this.resumeIsSMS = resumeIsSMS;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public int getUserMemberLevel() {
        return userMemberLevel;
    }

    public void setUserMemberLevel(int userMemberLevel) {
        this.userMemberLevel = userMemberLevel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResumeVideoIsCreated() {
        return resumeVideoIsCreated;
    }

    public void setResumeVideoIsCreated(int resumeVideoIsCreated) {
        this.resumeVideoIsCreated = resumeVideoIsCreated;
    }

    public boolean isResumeIsOpen() {
        return resumeIsOpen;
    }

    public void setResumeIsOpen(boolean resumeIsOpen) {
        this.resumeIsOpen = resumeIsOpen;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getResumeIsCreated() {
        return resumeIsCreated;
    }

    public void setResumeIsCreated(int resumeIsCreated) {
        this.resumeIsCreated = resumeIsCreated;
    }

    /**
     * Returns the list object itself, not a copy: adding or removing entries through the result
     * changes this model, and the result is null if no list was ever set.
     */
    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    /**
     * Stores the caller's reference as given, null included; later changes the caller makes to
     * that list show through getVideoList.
     */
    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    public List<UrctBean> getUrct() {
        return urct;
    }

    public void setUrct(List<UrctBean> urct) {
        this.urct = urct;
    }

    /**
     * Smallest child type: an int id plus two strings, all independent. Nothing checks ids for
     * uniqueness, so two entries in urct may share one, and a new instance has id 0 with both
     * strings null.
     */
    public static class UrctBean {

        private int id;
        private String taskType;
        private String msg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * One entry of videoList. Fields here such as id, status and distance belong to this entry
     * only and are separate from the same-named fields on the outer object and on the nested user.
     */
    public static class VideoListBean {

        private int id;
        private int uid;
        private String photo;
        private String video;
        /**
         * A double rather than an int, so fractional values are kept; nothing restricts its sign
         * or range, and it defaults to 0.0.
         */
        private double times;
        private int status;
        /**
         * seeCount and praiseCount are not summed with robotSee and robotPraise below. With
         * setSeeCount(10) and setRobotSee(5), getSeeCount() still returns 10; any combined figure
         * must be computed by the caller.
         */
        private int seeCount;
        private int praiseCount;
        /**
         * weekPraise, monthPraise and dayPraise do not roll up into praiseCount or into each
         * other; setDayPraise(3) leaves the other three at their previous values.
         */
        private int weekPraise;
        private int iflag;
        private int applyCount;
        /**
         * isPraised and isAttention are ints, so their accessors are getIsPraised and
         * getIsAttention rather than is-prefixed, and any int value is stored as given.
         */
        private int isPraised;
        private int isAttention;
        /**
         * Kept as raw text and never parsed here; a malformed value is stored just as well as a
         * well-formed one.
         */
        private String videoRatio;
        /**
         * A single nested record, null until setUser runs; it is not created together with the
         * video entry.
         */
        private UserBean user;
        private String title;
        private int type;
        /**
         * grade and gradeIndex are independent ints; setting one does not adjust the other.
         */
        private int grade;
        private int weight;
        private int monthPraise;
        private int dayPraise;
        private int first;
        private int forwardNum;
        private int robotSee;
        private int robotPraise;
        private int gradeIndex;
        /**
         * Only a stored int: setting it does not remove this entry from the outer videoList or
         * change any other field, so readers must check it themselves.
         */
        private int isDelete;
        private int commentCount;
        private int videoPlayType;
        /**
         * Separate from the distance held on the nested user; both default to 0.0 and can differ.
         */
        private double distance;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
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

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getWeekPraise() {
            return weekPraise;
        }

        public void setWeekPraise(int weekPraise) {
            this.weekPraise = weekPraise;
        }

        public int getIflag() {
            return iflag;
        }

        public void setIflag(int iflag) {
            this.iflag = iflag;
        }

        public int getApplyCount() {
            return applyCount;
        }

        public void setApplyCount(int applyCount) {
            this.applyCount = applyCount;
        }

        public int getIsPraised() {
            return isPraised;
        }

        public void setIsPraised(int isPraised) {
            this.isPraised = isPraised;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public String getVideoRatio() {
            return videoRatio;
        }

        public void setVideoRatio(String videoRatio) {
            this.videoRatio = videoRatio;
        }

        /**
         * Returns null until a user is set, so a chained call such as getUser().getName() throws
         * NullPointerException on an entry whose user was never filled.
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

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getDayPraise() {
            return dayPraise;
        }

        public void setDayPraise(int dayPraise) {
            this.dayPraise = dayPraise;
        }

        public int getMonthPraise() {
            return monthPraise;
        }

        public void setMonthPraise(int monthPraise) {
            this.monthPraise = monthPraise;
        }

        public int getFirst() {
            return first;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public int getForwardNum() {
            return forwardNum;
        }

        public void setForwardNum(int forwardNum) {
            this.forwardNum = forwardNum;
        }

        public int getRobotSee() {
            return robotSee;
        }

        public void setRobotSee(int robotSee) {
            this.robotSee = robotSee;
        }

        public int getRobotPraise() {
            return robotPraise;
        }

        public void setRobotPraise(int robotPraise) {
            this.robotPraise = robotPraise;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public int getGradeIndex() {
            return gradeIndex;
        }

        public void setGradeIndex(int gradeIndex) {
            this.gradeIndex = gradeIndex;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getVideoPlayType() {
            return videoPlayType;
        }

        public void setVideoPlayType(int videoPlayType) {
            this.videoPlayType = videoPlayType;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        /**
         * Nested two levels deep but still static, so it can be created on its own as new
         * Test.VideoListBean.UserBean() without any outer Test or VideoListBean instance.
         */
        public static class UserBean {

            private int id;
            private int iflag;
            private String name;
            private String head;
            private int gender;
            /**
             * city as an int and cityStr as text are stored independently; no lookup ties one to
             * the other.
             */
            private int city;
            private String cityStr;
            private int identities;
            private int enterpriseScore;
            private int userScore;
            /**
             * degreeStr, expStr and newExpStr are text fields kept apart from the int degree and
             * exp fields; changing the int leaves the text as it was.
             */
            private String degreeStr;
            private String expStr;
            private boolean resumeIsOpen;
            private boolean partTimeResumeIsOpen;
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
            private int hot;
            private int exp;
            private int degree;
            private int reported;
            private int completed;
            private int commodityTagging;
            private int modifyCommodity;
            /**
             * offsetX and offsetY are stored exactly as set, negative values included, and default
             * to 0.
             */
            private int offsetX;
            private int offsetY;
            private int fid;
            private int age;
            private double distance;
            private int memberType;
            private int videoCount;
            private String newExpStr;
            /**
             * Null until set and returned by reference, like the lists on the outer object.
             */
            private List<ResumeExpectPositionsBean> resumeExpectPositions;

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

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            /**
             * Reads the birthday field declared further down; Java makes a field visible across
             * the whole class body regardless of where it is declared, so the order has no effect.
             */
            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public int getCity() {
                return city;
            }

            public void setCity(int city) {
                this.city = city;
            }

            /**
             * Declared after its accessors but behaves like any other field, starting as null.
             */
            private String birthday;

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getCityStr() {
                return cityStr;
            }

            public void setCityStr(String cityStr) {
                this.cityStr = cityStr;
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

            public int getMemberType() {
                return memberType;
            }

            public void setMemberType(int memberType) {
                this.memberType = memberType;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getHot() {
                return hot;
            }

            public void setHot(int hot) {
                this.hot = hot;
            }

            public int getExp() {
                return exp;
            }

            public void setExp(int exp) {
                this.exp = exp;
            }

            public String getExpStr() {
                return expStr;
            }

            public void setExpStr(String expStr) {
                this.expStr = expStr;
            }

            public String getNewExpStr() {
                return newExpStr;
            }

            public void setNewExpStr(String newExpStr) {
                this.newExpStr = newExpStr;
            }

            public int getDegree() {
                return degree;
            }

            public void setDegree(int degree) {
                this.degree = degree;
            }

            public String getDegreeStr() {
                return degreeStr;
            }

            public void setDegreeStr(String degreeStr) {
                this.degreeStr = degreeStr;
            }

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public int getReported() {
                return reported;
            }

            public void setReported(int reported) {
                this.reported = reported;
            }

            public int getCompleted() {
                return completed;
            }

            public void setCompleted(int completed) {
                this.completed = completed;
            }

            public int getOffsetX() {
                return offsetX;
            }

            public void setOffsetX(int offsetX) {
                this.offsetX = offsetX;
            }

            public int getOffsetY() {
                return offsetY;
            }

            public void setOffsetY(int offsetY) {
                this.offsetY = offsetY;
            }

            public int getCommodityTagging() {
                return commodityTagging;
            }

            public void setCommodityTagging(int commodityTagging) {
                this.commodityTagging = commodityTagging;
            }

            public int getModifyCommodity() {
                return modifyCommodity;
            }

            public void setModifyCommodity(int modifyCommodity) {
                this.modifyCommodity = modifyCommodity;
            }

            /**
             * Belongs to this user record only; it is not linked to the resumeIsOpen flag on the
             * outer object, so the two can hold different values.
             */
            public boolean isResumeIsOpen() {
                return resumeIsOpen;
            }

            public void setResumeIsOpen(boolean resumeIsOpen) {
                this.resumeIsOpen = resumeIsOpen;
            }

            public boolean isPartTimeResumeIsOpen() {
                return partTimeResumeIsOpen;
            }

            public void setPartTimeResumeIsOpen(boolean partTimeResumeIsOpen) {
                this.partTimeResumeIsOpen = partTimeResumeIsOpen;
            }

            /**
             * Hands back the stored list itself, so changes made through the result alter this
             * user record.
             */
            public List<ResumeExpectPositionsBean> getResumeExpectPositions() {
                return resumeExpectPositions;
            }

            public void setResumeExpectPositions(List<ResumeExpectPositionsBean> resumeExpectPositions) {
                this.resumeExpectPositions = resumeExpectPositions;
            }

            /**
             * Leaf of the tree. resumeId is not checked against any other record, and the two name
             * and id pairs (position with positionId, position1 with positionId1) are stored
             * without any link between text and number.
             */
            public static class ResumeExpectPositionsBean {

                private int id;
                private int resumeId;
                private String position;
                /**
                 * A second, independent position string; setting it does not touch position.
                 */
                private String position1;
                private int positionId;
                private int positionId1;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getResumeId() {
                    return resumeId;
                }

                public void setResumeId(int resumeId) {
                    this.resumeId = resumeId;
                }

                public String getPosition() {
                    return position;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public String getPosition1() {
                    return position1;
                }

                public void setPosition1(String position1) {
                    this.position1 = position1;
                }

                public int getPositionId() {
                    return positionId;
                }

                public void setPositionId(int positionId) {
                    this.positionId = positionId;
                }

                public int getPositionId1() {
                    return positionId1;
                }

                /**
                 * Changes only positionId1: after setPositionId(5) and then setPositionId1(9),
                 * getPositionId() still returns 5.
                 */
                public void setPositionId1(int positionId1) {
                    this.positionId1 = positionId1;
                }
            }
        }
    }
}
