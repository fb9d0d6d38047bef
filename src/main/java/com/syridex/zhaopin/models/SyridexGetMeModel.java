/*
 * Holds a large record of account, resume and video values as plain mutable state: scalar
 * counters, flags and text on the outer object, a list of pending task entries, an upgrade object
 * whose type is declared in CompanyMyMessageModel, and a list of video entries. Each video entry
 * can carry a nested user record, and that record can carry a list of expected positions. Every
 * getter returns its field as stored and every setter overwrites it with no checks, conversion or
 * derivation, so paired values such as a count and its list, or a number and its text form, agree
 * only if callers set both. No call order is required, and unset fields keep Java defaults of 0,
 * 0.0, false or null.
 */
package com.syridex.zhaopin.models;

import java.util.List;

/**
 * Field declarations are not all grouped at the top; ptrIsCompleted and partTimeResumeIsOpen sit
 * between methods, which Java permits because an instance field is visible to every method of the
 * class wherever it is declared.
 */
public class SyridexGetMeModel {

    /**
     * videoTotalCount : 视频浏览次数
     * videoSeeCount : 视频被浏览次数
     * applyJobGradeStr : 意愿度
     * videoPraiseCount : 视频点赞次数
     * head : 用户头像
     * phoneIsOpen : 是否开放电话
     * integrity : 完整度
     * chatCount : 聊天人数
     * resumeIsCompleted : 简历是否完善
     * hasPw : 老员工是否有符合岗位
     * newExp : 新经验
     * weixin : 是否有微信号
     * userMemberLevel : 是否是会员
     * resumeIsSMS : 简历是否短信
     * resumeVideoIsCreated : 是否有视频简历
     * resumeIsOpen : 简历是否开放
     * age : 年龄
     */

    private int videoTotalCount;
    /**
     * Stored separately from videoTotalCount, videoPraiseCount and videoFansCount; none of these
     * counters is computed from another or from the entries in videoList.
     */
    private int videoSeeCount;
    /**
     * This text and the int applyJobGrade are independent fields; setting applyJobGrade to a new
     * number does not refresh this string, so both must be set together to stay in step.
     */
    private String applyJobGradeStr;
    private int videoPraiseCount;
    private String head;
    /**
     * A boolean, while several similar yes/no values in this class such as resumeIsCompleted or
     * hasVideo are ints, so code reading them must use the type each one actually has.
     */
    private boolean phoneIsOpen;
    /**
     * Plain int with no bounds enforced; whatever the setter receives, including negative numbers
     * or values above any expected maximum, is returned unchanged by getIntegrity.
     */
    private int integrity;
    private int chatCount;
    /**
     * Not derived from videoList, so a model whose videoList holds three entries can still report
     * any value here; code that needs the real list size should read videoList.size() after a null
     * check.
     */
    private int videoTotalNum;
    /**
     * An int used as a flag; a new instance reads 0, and any other integer passed to the setter is
     * kept as is, so callers should not assume only 0 and 1 can appear.
     */
    private int resumeIsCompleted;
    /**
     * Text here, whereas VideoListBean.UserBean keeps exp as an int beside expStr and newExpStr;
     * the two classes do not convert between forms, so values cannot be copied across without
     * conversion.
     */
    private String exp;
    private int interviewsCount;
    /**
     * Boolean defaulting to false, so an instance whose setter was never called looks the same as
     * one explicitly set to false.
     */
    private boolean hasPw;
    private String newExp;
    /**
     * A string here, while the nested user record stores degree as an int with a separate
     * degreeStr; nothing in this class maps one form to the other.
     */
    private String degree;
    private int applyJobGrade;
    /**
     * Int flag with no enforced values; a fresh instance reads 0 until setNeedUpdate is called.
     */
    private int needUpdate;
    /**
     * Held as a string, not a boolean, and stays null until set, so a null check is needed before
     * calling string methods on it.
     */
    private String weixin;
    private int videoFansCount;
    /**
     * Plain int with no range check; it defaults to 0 until setUserMemberLevel is called.
     */
    private int userMemberLevel;
    private int resumeIsSMS;
    private String name;
    private int resumeVideoIsCreated;
    /**
     * Independent of partTimeResumeIsOpen and of the resumeIsOpen field inside
     * VideoListBean.UserBean; changing one of these never updates the others.
     */
    private boolean resumeIsOpen;
    private int age;
    /**
     * Int stored as given; no constants or checks in this class restrict which status values are
     * allowed.
     */
    private int status;
    /**
     * Separate from resumeVideoIsCreated and resumeIsCompleted; all three are ints that default to
     * 0 and are never derived from one another.
     */
    private int resumeIsCreated;
    /**
     * Null until setVideoList is called, so iterating getVideoList() on a fresh instance throws
     * NullPointerException; an empty list and null are different states here.
     */
    private List<VideoListBean> videoList;
    /**
     * Null until setUrct is called, and the getter returns the same list object rather than a
     * copy, so changes made through the returned list show up in this model.
     */
    private List<UrctBean> urct;//未完成的任务列表
    /**
     * Kept as text next to the int age, and age is not calculated from it, so the two can disagree
     * if callers set only one.
     */
    private String birthday;//生日
    private String frozenReason;//冻结原因
    /**
     * Int with no enumerated values defined in this class; it reads 0 on a fresh instance.
     */
    private int gender;//性别
    private int workStatus;//工作状态
    /**
     * Independent of resumeVideoIsCreated, videoTotalNum and videoList, so a model can report any
     * combination of these; nothing here checks them against each other.
     */
    private int hasVideo;//是否有视频
    private int ehv;//是否有企业验证
    /**
     * Plain int counter; large totals must fit in the signed 32-bit range, since the field cannot
     * hold more than 2147483647.
     */
    private int scoreCount;//积分

    /**
     * Reads the ptrIsCompleted field declared just below; the field's position after its accessors
     * has no effect on behaviour.
     */
    public int getPtrIsCompleted() {
        return ptrIsCompleted;
    }

    public void setPtrIsCompleted(int ptrIsCompleted) {
        this.ptrIsCompleted = ptrIsCompleted;
    }

    /**
     * Int flag defaulting to 0; like the other int flags it accepts any integer through its
     * setter.
     */
    private int ptrIsCompleted;//是否完成兼职简历

    /**
     * Only a reference is stored; the object's own behaviour lives in CompanyMyMessageModel, and
     * the field stays null until setUpGrade is called.
     */
    private CompanyMyMessageModel.UpGradeBean upGrade;

    public CompanyMyMessageModel.UpGradeBean getUpGrade() {
        return upGrade;
    }

    public void setUpGrade(CompanyMyMessageModel.UpGradeBean upGrade) {
        this.upGrade = upGrade;
    }

    public int getScoreCount() {
        return scoreCount;
    }

    public void setScoreCount(int scoreCount) {
        this.scoreCount = scoreCount;
    }

    public int getHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(int hasVideo) {
        this.hasVideo = hasVideo;
    }

    public int getEhv() {
        return ehv;
    }

    public void setEhv(int ehv) {
        this.ehv = ehv;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getFrozenReason() {
        return frozenReason;
    }

    public void setFrozenReason(String frozenReason) {
        this.frozenReason = frozenReason;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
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

    public int getChatCount() {
        return chatCount;
    }

    public void setChatCount(int chatCount) {
        this.chatCount = chatCount;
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

    public int getNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(int needUpdate) {
        this.needUpdate = needUpdate;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public int getVideoFansCount() {
        return videoFansCount;
    }

    public void setVideoFansCount(int videoFansCount) {
        this.videoFansCount = videoFansCount;
    }

    public int getUserMemberLevel() {
        return userMemberLevel;
    }

    public void setUserMemberLevel(int userMemberLevel) {
        this.userMemberLevel = userMemberLevel;
    }

    public int getResumeIsSMS() {
        return resumeIsSMS;
    }

    public void setResumeIsSMS(int resumeIsSMS) {
        this.resumeIsSMS = resumeIsSMS;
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

    /**
     * Declared between the accessors, it is a separate boolean from resumeIsOpen, and both read
     * false on a new instance.
     */
    private boolean partTimeResumeIsOpen;

    public boolean isPartTimeResumeIsOpen() {
        return partTimeResumeIsOpen;
    }

    public void setPartTimeResumeIsOpen(boolean partTimeResumeIsOpen) {
        this.partTimeResumeIsOpen = partTimeResumeIsOpen;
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

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    /**
     * Stores the caller's list reference directly, so later additions or removals the caller makes
     * to that list are visible through getVideoList.
     */
    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    public List<UrctBean> getUrct() {
        return urct;
    }

    /**
     * Like setVideoList, keeps the caller's list object itself; passing null clears the field back
     * to its initial state.
     */
    public void setUrct(List<UrctBean> urct) {
        this.urct = urct;
    }

    /**
     * 是否未完成
     */
    public static class UrctBean {
        /**
         * id and number are ints defaulting to 0; taskType is free text rather than an enum, so
         * any string, including null, is accepted and returned unchanged.
         */
        private int id;
        private int number;
        private String taskType;
        private String msg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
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
     * Static nested class with thirty fields that can be built standalone as
     * SyridexGetMeModel.VideoListBean; each accessor pair reads or writes one field only, and no
     * value is computed from another.
     */
    public static class VideoListBean {

        private int id;
        /**
         * id and uid are two unrelated ints here, and the nested user record has its own id and
         * uid; nothing keeps uid equal to user.getUid().
         */
        private int uid;
        /**
         * photo and video are stored as plain strings, null until set, with no format check on
         * their contents.
         */
        private String photo;
        private String video;
        /**
         * A double defaulting to 0.0; the setter accepts negative or fractional values without
         * change.
         */
        private double times;
        private int status;
        /**
         * seeCount, praiseCount, weekPraise, dayPraise and monthPraise are separate counters;
         * praiseCount is not computed as a sum of the period values, so each must be set on its
         * own.
         */
        private int seeCount;
        private int praiseCount;
        private int weekPraise;
        /**
         * Independent of the iflag field inside UserBean; setting one never changes the other,
         * even when user is present.
         */
        private int iflag;
        private int applyCount;
        /**
         * isPraised and isAttention are ints rather than booleans, so they default to 0 and can
         * hold any integer the setter receives.
         */
        private int isPraised;
        private int isAttention;
        /**
         * Kept as raw text and never parsed in this class, so any ratio arithmetic must parse it
         * first and handle null.
         */
        private String videoRatio;
        /**
         * Null until setUser is called; a video entry without a user record is a valid state, so
         * readers must check before calling getUser().getName().
         */
        private UserBean user;
        private String title;
        private int weight;
        private int type;
        private int dayPraise;
        private int monthPraise;
        /**
         * Int defaulting to 0; no constraint links it to weight, grade or gradeIndex.
         */
        private int first;
        private int forwardNum;
        /**
         * robotSee and robotPraise are kept apart from seeCount and praiseCount; this class never
         * adds them together, so any combined total is the caller's job.
         */
        private int robotSee;
        private int robotPraise;
        private int grade;
        private int gradeIndex;
        /**
         * Int flag, so a deleted entry is only marked by this value; nothing here removes the
         * entry from any list.
         */
        private int isDelete;
        private int commentCount;
        private int videoPlayType;
        /**
         * Separate from the distance field in UserBean; the two doubles can differ because neither
         * is copied from the other.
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
         * Static class nested inside VideoListBean, referenced as
         * SyridexGetMeModel.VideoListBean.UserBean; it can be created without a video entry and
         * holds only stored values.
         */
        public static class UserBean {

            /**
             * id, uid, fid, memberId, enterpriseId and jobId are distinct ints with no relation
             * enforced among them; each defaults to 0.
             */
            private int id;
            private String name;
            private String head;
            private int fid;
            private int gender;
            /**
             * The int exp and the strings expStr and newExpStr are stored independently; setting
             * exp to 3 leaves expStr unchanged, so text and number must be set together.
             */
            private int exp;
            private String expStr;
            private String newExpStr;
            /**
             * Same pattern as exp: the int degree and the string degreeStr are not converted or
             * checked against each other.
             */
            private int degree;
            private String degreeStr;
            private int uid;
            private int hot;
            private int city;
            /**
             * age is not derived from birthday, so updating birthday alone leaves age at its old
             * value.
             */
            private int age;
            private String birthday;
            private String provinceStr;
            private int identities;//用户身份
            private int enterpriseScore;//企业评分
            private int userScore;//用户评分
            private int iflag;//付费判断 判断是否显示视频
            /**
             * An int, so whatever time value is stored must fit the signed 32-bit range; no
             * conversion to another unit happens here.
             */
            private int sigExpireTime; //IM时间
            private int loginType;
            private int enterpriseId;
            private int quit;
            private int jobId;
            /**
             * pubUserPhone is an int flag, not a boolean, with 0 as the value on a fresh instance.
             */
            private int pubUserPhone;
            private int memberId;
            private int enterpriseVideoAuth;
            private int enterpriseLicenseAuth;
            private int enterpriseEntryAuthStatus;
            /**
             * isRobot is an int, so code testing it must compare against specific integers rather
             * than use it as a boolean.
             */
            private int isRobot;
            private int deviceType;
            private int videoCount;
            private int reported;
            private int completed;
            /**
             * Stored as ints, so only whole values fit; a position such as 12.5 cannot be
             * represented, and no clamping to any range is applied.
             */
            private int offsetX;      //百分比
            private int offsetY;      //百分比
            /**
             * commodityTagging and modifyCommodity are set independently, so a record can report a
             * count here without the tagging flag set, or the reverse.
             */
            private int commodityTagging;    //物是否有标注
            private int modifyCommodity;    //标注的物品数量
            /**
             * A double defaulting to 0.0, unrelated to VideoListBean.distance even when this
             * record is that entry's user.
             */
            private double distance;
            /**
             * Null until set; the getter returns the stored list itself, so callers modifying it
             * change this record's data directly.
             */
            private List<ResumeExpectPositionsBean> resumeExpectPositions;
            /**
             * Separate from SyridexGetMeModel.resumeIsOpen at the top level; the two booleans are
             * never synchronised.
             */
            private boolean resumeIsOpen;//简历是否开放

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

            public boolean isResumeIsOpen() {
                return resumeIsOpen;
            }

            public void setResumeIsOpen(boolean resumeIsOpen) {
                this.resumeIsOpen = resumeIsOpen;
            }

            public List<ResumeExpectPositionsBean> getResumeExpectPositions() {
                return resumeExpectPositions;
            }

            /**
             * Keeps the given list reference without copying, so passing null or an empty list are
             * both stored as given and read back the same way.
             */
            public void setResumeExpectPositions(List<ResumeExpectPositionsBean> resumeExpectPositions) {
                this.resumeExpectPositions = resumeExpectPositions;
            }

            /**
             * Four stored values per position entry; resumeId is an int with no link enforced to
             * any id in the outer classes, and it defaults to 0 until set.
             */
            public static class ResumeExpectPositionsBean {

                private int id;
                private int resumeId;
                /**
                 * position and position1 are two independent strings, each null until set and
                 * returned exactly as stored, with no trimming or fallback from one to the other.
                 */
                private String position;
                private String position1;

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
            }
        }
    }
}
