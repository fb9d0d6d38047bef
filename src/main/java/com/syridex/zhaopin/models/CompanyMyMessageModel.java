/*
 * Holds one enterprise account's profile payload as mutable fields with plain getters and setters,
 * plus nested static classes for its structured parts: a set of behavior values, refusal records,
 * published videos with attached user and enterprise records, uncompleted tasks with reward slots,
 * and a grade record. The doc comments show these parts as JSON objects and arrays. Values go in
 * through setters and come out through getters, and no constructor computes anything. Only two
 * kinds of method derive a value: the three location getters, which parse stored strings into int
 * codes on each call, and toString, which prints a fixed subset of the top-level fields.
 */
package com.syridex.zhaopin.models;

import android.text.TextUtils;

import com.syridex.zhaopin.utils.SyridexUtil;

import java.util.List;

/**
 * Top-level record. It declares no constructor, so the implicit no-argument one leaves every int
 * field at 0, hasPw at false, and every object field, including the lists and nested beans, at
 * null until a setter runs.
 */
public class CompanyMyMessageModel {

    /**
     * head :
     * name :
     * weixin :
     * hasPw :t
     * enterprisePosition :
     * enterpriseCompleted :
     * shortName :
     * fullName :
     * creditValue :
     * membershipLevel :
     * memberName :
     * memberIcon :
     * auth :
     * authmsg :
     * jobCount : 2
     * allJobsCount : 1
     * photosCount : 6
     * videosCount : 2
     * enterpriseBehavior : {"REFRESH_JOB":0,"ENTERPRISE_EDIT":0,"USER_LOGIN":0,"RELEASE_JOB":0,"ENTERPRISE_BEHAVIOR_TYPE":1,"DELETE_JOB":-5,"SHARE_JOB":0,"ENTERPRISE_USER_LOGIN":0,"CONSUME_SCORE":0,"CREDIT_VALUE_VISIBLE":0,"SHARE_ENTERPRISE":2,"TOP_JOB":0,"GET_SCORE":0,"EDIT_JOB":2}
     * license :
     * refuses : []
     * enterpriseId : 20910
     */

    private int status;
    private String head;
    private String name;
    private String weixin;
    /**
     * Read through isHasPw rather than getHasPw. A new instance reports false, the same as an
     * explicit false, so an unset value and "no" look alike here.
     */
    private boolean hasPw;
    private String enterprisePosition;
    private int enterpriseCompleted;
    private String shortName;
    private String fullName;
    private int creditValue;
    private int membershipLevel;
    private String memberName;
    private String memberIcon;
    private String auth;
    private String authmsg;
    private int jobCount;
    private int allJobsCount;
    private int photosCount;
    private int videosCount;
    /**
     * Null until set. The getter hands back this same object, so changes made through it show up
     * in this model without calling the setter again.
     */
    private EnterpriseBehaviorBean enterpriseBehavior;
    private String license;
    private int enterpriseId;
    /**
     * May be null or empty. The doc comment shows refuses as an empty array, so code that iterates
     * it has to handle both cases.
     */
    private List<RefusesBean> refuses;
    /**
     * Text names for the place, stored apart from the code strings below. No method here keeps a
     * name and its code in step, so setting one leaves the other unchanged.
     */
    private String userProvinceStr;
    private String userCityStr;
    private String userDistrictStr;
    /**
     * Kept as the raw String given to setUserProvince. Reads go through getUserProvince, which
     * converts it to an int on every call, while toString prints this raw text in quotes.
     */
    private String userProvince;
    private String userCity;
    private String userDistrict;
    /**
     * List of video records, separate from the count fields. videoTotalCount and videosCount are
     * set on their own, so neither tracks the size of this list.
     */
    private List<VideosBean> myVideos;
    private int videoTotalCount;//发布视频总数
    private int enterpriseAuth;
    private int chatCount;

    /**
     * A new instance starts at 0, which is also the first code in the list beside it. A model that
     * never had this set therefore can't be told apart from that code by this int alone.
     * enterpriseAuditReasonMsg carries matching text, but nothing here ties the two together.
     */
    private int enterpriseAuditReason;  //未认证原因的状态 0:待审核 1:授权失败  2:解除绑定 ''无''
    private String enterpriseAuditReasonMsg;//未认证原因描述
    private String frozenReason;

    /**
     * Null until set. Each entry is a MyTaskBean whose isFinished value gives the task's state,
     * and getUnCompletedTasks returns this list by reference.
     */
    private List<MyTaskBean> unCompletedTasks;
    private int hiringGrade;//招聘等级 int 招聘等级(S)'
    /**
     * The Java default of 0 matches the default named in the comment, so a fresh instance already
     * reads as the no-SMS setting.
     */
    private int resumeIsSMS;//简历短信通知 int 是否短信通知(默认为:0,0:不短信通知,1:短信通知)
    private String hiringGradeStr;//招聘等级描述
    private int scoreCount;//我的积分
    private int resumeMailingCount;//邮件简历数量
    private int partTimeJobCount;//兼职职位数量
    private int allPartTimeJobCount;//所有兼职职位数量

    private int propCount;//当月刷新卡道具总数
    /**
     * Only 0 and 1 are described, but the int accepts any value. A caller testing needUpdate == 1
     * treats anything else, including 2 or -1, as no update.
     */
    private int needUpdate;//0不需要更新 1需要更新
    private int interviewsCount; //面试数
    /**
     * Grade record with a numeric grade, a name, an image string and a list. It is null until set
     * and is kept apart from hiringGrade and hiringGradeStr above.
     */
    private UpGradeBean upGrade;
    /**
     * An int switch rather than a boolean, and a new instance reads 0. A test such as == 1 treats
     * the default and any unexpected value alike.
     */
    private int ifShowMember; //会员开关

    /**
     * Set separately from noticeUserCount, so the list size and that count can differ, for
     * instance three entries against a count of 10.
     */
    private List<String> noticeUserHead;
    private int noticeUserCount;//未读消息数


    public int getIfShowMember() {
        return ifShowMember;
    }

    public void setIfShowMember(int ifShowMember) {
        this.ifShowMember = ifShowMember;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this model. It may be
     * null.
     */
    public List<String> getNoticeUserHead() {
        return noticeUserHead;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list are
     * visible here too.
     */
    public void setNoticeUserHead(List<String> noticeUserHead) {
        this.noticeUserHead = noticeUserHead;
    }

    /**
     * Returned as stored. Nothing recomputes it from getNoticeUserHead, so clearing that list
     * leaves this count unchanged.
     */
    public int getNoticeUserCount() {
        return noticeUserCount;
    }

    public void setNoticeUserCount(int noticeUserCount) {
        this.noticeUserCount = noticeUserCount;
    }

    /**
     * Returns the live list. Removing a finished task from it changes what every later caller of
     * this getter sees.
     */
    public List<MyTaskBean> getUnCompletedTasks() {
        return unCompletedTasks;
    }

    public void setUnCompletedTasks(List<MyTaskBean> unCompletedTasks) {
        this.unCompletedTasks = unCompletedTasks;
    }

    /**
     * Null until setUpGrade runs, so a chained call such as getUpGrade().getGrade() needs a check
     * first.
     */
    public UpGradeBean getUpGrade() {
        return upGrade;
    }

    public void setUpGrade(UpGradeBean upGrade) {
        this.upGrade = upGrade;
    }

    /**
     * Returns the name text as stored, with no link to the code that getUserProvince returns.
     */
    public String getUserProvinceStr() {
        return userProvinceStr;
    }

    public void setUserProvinceStr(String userProvinceStr) {
        this.userProvinceStr = userProvinceStr;
    }

    public String getUserCityStr() {
        return userCityStr;
    }

    public void setUserCityStr(String userCityStr) {
        this.userCityStr = userCityStr;
    }

    public String getUserDistrictStr() {
        return userDistrictStr;
    }

    public void setUserDistrictStr(String userDistrictStr) {
        this.userDistrictStr = userDistrictStr;
    }

    /**
     * Unlike most getters here, the return type differs from the setter's: this returns int while
     * setUserProvince takes a String. The value is parsed fresh on each call rather than cached.
     */
    public int getUserProvince() {
        // Null, empty, or text that SyridexUtil.isNumeric rejects gives 0 instead of an
        // exception, so an unset province reads the same as code 0. For example, "130000" gives
        // 130000, while "" and null both give 0.
        if (!TextUtils.isEmpty(userProvince) && SyridexUtil.isNumeric(userProvince)) {
            // The guard above must reject anything Integer.parseInt can't read. parseInt throws
            // NumberFormatException for text past the int range, such as "2147483648", and for
            // text with a leading space.
            return Integer.parseInt(userProvince);
        }
        return 0;
    }

    /**
     * Stores the text without checking it. After setUserProvince("abc"), getUserProvince returns 0
     * if SyridexUtil.isNumeric rejects "abc".
     */
    public void setUserProvince(String userProvince) {
        this.userProvince = userProvince;
    }

    /**
     * Same conversion as getUserProvince: "130100" gives 130100. Null and "" give 0 without ever
     * calling SyridexUtil.isNumeric, because the TextUtils.isEmpty check comes first and &&
     * short-circuits.
     */
    public int getUserCity() {
        if (!TextUtils.isEmpty(userCity) && SyridexUtil.isNumeric(userCity)) {
            return Integer.parseInt(userCity);
        }
        // Fallback for null, empty or rejected text, which makes an unset city indistinguishable
        // from a city code of 0.
        return 0;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    /**
     * Third copy of the same parse rule; "130184" gives 130184. The three location getters share
     * no helper beyond SyridexUtil.isNumeric, so a change to how codes are validated has to be
     * made in all of them.
     */
    public int getUserDistrict() {
        if (!TextUtils.isEmpty(userDistrict) && SyridexUtil.isNumeric(userDistrict)) {
            return Integer.parseInt(userDistrict);
        }
        return 0;
    }

    /**
     * Takes a String and stores it unchanged. Reading an int back goes through getUserDistrict,
     * which parses it.
     */
    public void setUserDistrict(String userDistrict) {
        this.userDistrict = userDistrict;
    }

    /**
     * Top-level enterprise id. VideosBean and its nested records keep their own enterpriseId
     * fields, and nothing copies this value into them.
     */
    public int getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    /**
     * Returns the stored list or null. Its VideosBean entries are themselves mutable, so edits to
     * an entry show up here.
     */
    public List<VideosBean> getMyVideos() {
        return myVideos;
    }

    public void setMyVideos(List<VideosBean> myVideos) {
        this.myVideos = myVideos;
    }

    /**
     * Returns the stored list itself. It may be null or empty, as the doc comment's empty array
     * shows.
     */
    public List<RefusesBean> getRefuses() {
        return refuses;
    }

    public void setRefuses(List<RefusesBean> refuses) {
        this.refuses = refuses;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Independent of getVideosCount and of the size of getMyVideos; each comes from its own
     * setter.
     */
    public int getVideoTotalCount() {
        return videoTotalCount;
    }

    public void setVideoTotalCount(int videoTotalCount) {
        this.videoTotalCount = videoTotalCount;
    }

    /**
     * An int here, while getAuth returns a String. They are separate fields, each set on its own.
     */
    public int getEnterpriseAuth() {
        return enterpriseAuth;
    }

    public void setEnterpriseAuth(int enterpriseAuth) {
        this.enterpriseAuth = enterpriseAuth;
    }

    public int getChatCount() {
        return chatCount;
    }

    public void setChatCount(int chatCount) {
        this.chatCount = chatCount;
    }

    /**
     * Returns the raw int only. The matching text lives in getEnterpriseAuditReasonMsg, and no
     * method here maps one to the other.
     */
    public int getEnterpriseAuditReason() {
        return enterpriseAuditReason;
    }

    public void setEnterpriseAuditReason(int enterpriseAuditReason) {
        this.enterpriseAuditReason = enterpriseAuditReason;
    }

    /**
     * Stored text, not derived from getEnterpriseAuditReason; the two are set separately and can
     * disagree.
     */
    public String getEnterpriseAuditReasonMsg() {
        return enterpriseAuditReasonMsg;
    }

    public void setEnterpriseAuditReasonMsg(String enterpriseAuditReasonMsg) {
        this.enterpriseAuditReasonMsg = enterpriseAuditReasonMsg;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getFrozenReason() {
        return frozenReason;
    }

    public void setFrozenReason(String frozenReason) {
        this.frozenReason = frozenReason;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    /**
     * Returns the numeric grade only. The text from getHiringGradeStr and the grade inside
     * getUpGrade are separate fields, so the three can disagree when set from different sources.
     */
    public int getHiringGrade() {
        return hiringGrade;
    }

    public void setHiringGrade(int hiringGrade) {
        this.hiringGrade = hiringGrade;
    }

    /**
     * Returns whatever int was stored. Only 0 and 1 are described, so code that branches on it
     * decides for itself what other values mean.
     */
    public int getResumeIsSMS() {
        return resumeIsSMS;
    }

    public void setResumeIsSMS(int resumeIsSMS) {
        this.resumeIsSMS = resumeIsSMS;
    }

    public String getHiringGradeStr() {
        return hiringGradeStr;
    }

    public void setHiringGradeStr(String hiringGradeStr) {
        this.hiringGradeStr = hiringGradeStr;
    }

    /**
     * Boolean getter with the is prefix. The field name already starts with has, which gives the
     * name isHasPw.
     */
    public boolean isHasPw() {
        return hasPw;
    }

    public void setHasPw(boolean hasPw) {
        this.hasPw = hasPw;
    }

    public String getEnterprisePosition() {
        return enterprisePosition;
    }

    public void setEnterprisePosition(String enterprisePosition) {
        this.enterprisePosition = enterprisePosition;
    }

    public int getEnterpriseCompleted() {
        return enterpriseCompleted;
    }

    public void setEnterpriseCompleted(int enterpriseCompleted) {
        this.enterpriseCompleted = enterpriseCompleted;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getCreditValue() {
        return creditValue;
    }

    public void setCreditValue(int creditValue) {
        this.creditValue = creditValue;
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

    public String getMemberIcon() {
        return memberIcon;
    }

    public void setMemberIcon(String memberIcon) {
        this.memberIcon = memberIcon;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getAuthmsg() {
        return authmsg;
    }

    public void setAuthmsg(String authmsg) {
        this.authmsg = authmsg;
    }

    /**
     * No rule here ties getJobCount to getAllJobsCount. The doc comment shows jobCount 2 with
     * allJobsCount 1, so code must not assume the first is at most the second.
     */
    public int getJobCount() {
        return jobCount;
    }

    public void setJobCount(int jobCount) {
        this.jobCount = jobCount;
    }

    public int getAllJobsCount() {
        return allJobsCount;
    }

    public void setAllJobsCount(int allJobsCount) {
        this.allJobsCount = allJobsCount;
    }

    /**
     * The part-time counts parallel the job counts above. Like them, they are independent ints
     * with no ordering enforced between the two.
     */
    public int getPartTimeJobCount() {
        return partTimeJobCount;
    }

    public void setPartTimeJobCount(int partTimeJobCount) {
        this.partTimeJobCount = partTimeJobCount;
    }

    public int getAllPartTimeJobCount() {
        return allPartTimeJobCount;
    }

    public void setAllPartTimeJobCount(int allPartTimeJobCount) {
        this.allPartTimeJobCount = allPartTimeJobCount;
    }

    public int getPhotosCount() {
        return photosCount;
    }

    public void setPhotosCount(int photosCount) {
        this.photosCount = photosCount;
    }

    public int getVideosCount() {
        return videosCount;
    }

    public void setVideosCount(int videosCount) {
        this.videosCount = videosCount;
    }

    public int getScoreCount() {
        return scoreCount;
    }

    public void setScoreCount(int scoreCount) {
        this.scoreCount = scoreCount;
    }

    public int getResumeMailingCount() {
        return resumeMailingCount;
    }

    public void setResumeMailingCount(int resumeMailingCount) {
        this.resumeMailingCount = resumeMailingCount;
    }

    public int getPropCount() {
        return propCount;
    }

    public void setPropCount(int propCount) {
        this.propCount = propCount;
    }

    public int getNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(int needUpdate) {
        this.needUpdate = needUpdate;
    }

    public int getInterviewsCount() {
        return interviewsCount;
    }

    public void setInterviewsCount(int interviewsCount) {
        this.interviewsCount = interviewsCount;
    }

    /**
     * Returns null when no behavior object was set. Callers reading a value through it, such as
     * getEnterpriseBehavior().getREFRESH_JOB(), need a null check first.
     */
    public EnterpriseBehaviorBean getEnterpriseBehavior() {
        return enterpriseBehavior;
    }

    public void setEnterpriseBehavior(EnterpriseBehaviorBean enterpriseBehavior) {
        this.enterpriseBehavior = enterpriseBehavior;
    }

    /**
     * Reads hasVideo, which is declared after this method. Java lets instance methods use fields
     * declared later in the class body.
     */
    public int getHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(int hasVideo) {
        this.hasVideo = hasVideo;
    }

    /**
     * Declared below its accessors and left out of toString. A new instance reads 0.
     */
    private int hasVideo;//发布视频

    /**
     * Top-level license text. RefusesBean has its own license field, and nothing copies one to the
     * other.
     */
    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    /**
     * Prints only the fields declared from status through userDistrict. Later ones such as
     * myVideos, chatCount, hasVideo and noticeUserCount do not appear.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null prints as 'null'.
        // enterpriseBehavior and refuses print through their own toString. EnterpriseBehaviorBean
        // and RefusesBean don't override it, so they show as the class name and a hash code.
        return "CompanyMyMessageModel{" +
                "status=" + status +
                ", head='" + head + '\'' +
                ", name='" + name + '\'' +
                ", weixin='" + weixin + '\'' +
                ", hasPw=" + hasPw +
                ", enterprisePosition='" + enterprisePosition + '\'' +
                ", enterpriseCompleted=" + enterpriseCompleted +
                ", shortName='" + shortName + '\'' +
                ", fullName='" + fullName + '\'' +
                ", creditValue=" + creditValue +
                ", membershipLevel=" + membershipLevel +
                ", memberName='" + memberName + '\'' +
                ", memberIcon='" + memberIcon + '\'' +
                ", auth='" + auth + '\'' +
                ", authmsg='" + authmsg + '\'' +
                ", jobCount=" + jobCount +
                ", allJobsCount=" + allJobsCount +
                ", photosCount=" + photosCount +
                ", videosCount=" + videosCount +
                ", enterpriseBehavior=" + enterpriseBehavior +
                ", license='" + license + '\'' +
                ", refuses=" + refuses +
                ", enterpriseId=" + enterpriseId +
                ", userProvinceStr='" + userProvinceStr + '\'' +
                ", userCityStr='" + userCityStr + '\'' +
                ", userDistrictStr='" + userDistrictStr + '\'' +
                ", userProvince='" + userProvince + '\'' +
                ", userCity='" + userCity + '\'' +
                ", userDistrict='" + userDistrict + '\'' +
                '}';
    }

    /**
     * Holds int values whose field names keep the upper-case keys shown in the doc comment, and
     * the accessors repeat those names, as in getREFRESH_JOB. A new instance has all of them at 0.
     * Values may be negative, as the doc comment's DELETE_JOB of -5 shows.
     */
    public static class EnterpriseBehaviorBean {
        /**
         * REFRESH_JOB : 0
         * ENTERPRISE_EDIT : 0
         * USER_LOGIN : 0
         * RELEASE_JOB : 0
         * ENTERPRISE_BEHAVIOR_TYPE : 1
         * DELETE_JOB : -5
         * SHARE_JOB : 0
         * ENTERPRISE_USER_LOGIN : 0
         * CONSUME_SCORE : 0
         * CREDIT_VALUE_VISIBLE : 0
         * SHARE_ENTERPRISE : 2
         * TOP_JOB : 0
         * GET_SCORE : 0
         * EDIT_JOB : 2
         */

        private int REFRESH_JOB;
        private int ENTERPRISE_EDIT;
        private int RELEASE_JOB;
        private int ENTERPRISE_BEHAVIOR_TYPE;
        private int DELETE_JOB;
        private int SHARE_JOB;
        private int ENTERPRISE_USER_LOGIN;
        private int CONSUME_SCORE;
        private int CREDIT_VALUE_VISIBLE;
        private int SHARE_ENTERPRISE;
        private int TOP_JOB;
        private int GET_SCORE;
        private int EDIT_JOB;
        private int EDIT_VIDEO;
        private int UPLOAD_VIDEO;

        /**
         * The fields from here down are not listed in the doc comment above. They follow the same
         * pattern: each is an int that starts at 0.
         */
        private int SEE_RESUME_NOTIFY; //浏览简历通知(数量)
        private int JOB_VISIBLE;//职位被看可见
        private int ONLINE_JOB;//在线职位(一次性职位)
        private int HISTORY_CHATS;//历史聊天
        private int ENTERPRISE_VISIBLE;//企业信息可见
        private int PASSIVE_CHAT;//被动聊天

        /**
         * The accessors are ordered differently from the fields, so find a member by name rather
         * than by position when adding or changing one.
         */
        public int getSHARE_JOB() {
            return SHARE_JOB;
        }

        public void setSHARE_JOB(int SHARE_JOB) {
            this.SHARE_JOB = SHARE_JOB;
        }


        public int getENTERPRISE_EDIT() {
            return ENTERPRISE_EDIT;
        }

        public void setENTERPRISE_EDIT(int ENTERPRISE_EDIT) {
            this.ENTERPRISE_EDIT = ENTERPRISE_EDIT;
        }

        public int getDELETE_JOB() {
            return DELETE_JOB;
        }

        public void setDELETE_JOB(int DELETE_JOB) {
            this.DELETE_JOB = DELETE_JOB;
        }

        public int getENTERPRISE_USER_LOGIN() {
            return ENTERPRISE_USER_LOGIN;
        }

        public void setENTERPRISE_USER_LOGIN(int ENTERPRISE_USER_LOGIN) {
            this.ENTERPRISE_USER_LOGIN = ENTERPRISE_USER_LOGIN;
        }

        public int getCONSUME_SCORE() {
            return CONSUME_SCORE;
        }

        public void setCONSUME_SCORE(int CONSUME_SCORE) {
            this.CONSUME_SCORE = CONSUME_SCORE;
        }

        public int getJOB_VISIBLE() {
            return JOB_VISIBLE;
        }

        public void setJOB_VISIBLE(int JOB_VISIBLE) {
            this.JOB_VISIBLE = JOB_VISIBLE;
        }

        public int getONLINE_JOB() {
            return ONLINE_JOB;
        }

        public void setONLINE_JOB(int ONLINE_JOB) {
            this.ONLINE_JOB = ONLINE_JOB;
        }

        public int getSEE_RESUME_NOTIFY() {
            return SEE_RESUME_NOTIFY;
        }

        public void setSEE_RESUME_NOTIFY(int SEE_RESUME_NOTIFY) {
            this.SEE_RESUME_NOTIFY = SEE_RESUME_NOTIFY;
        }

        public int getHISTORY_CHATS() {
            return HISTORY_CHATS;
        }

        public void setHISTORY_CHATS(int HISTORY_CHATS) {
            this.HISTORY_CHATS = HISTORY_CHATS;
        }

        public int getENTERPRISE_VISIBLE() {
            return ENTERPRISE_VISIBLE;
        }

        public void setENTERPRISE_VISIBLE(int ENTERPRISE_VISIBLE) {
            this.ENTERPRISE_VISIBLE = ENTERPRISE_VISIBLE;
        }

        public int getPASSIVE_CHAT() {
            return PASSIVE_CHAT;
        }

        public void setPASSIVE_CHAT(int PASSIVE_CHAT) {
            this.PASSIVE_CHAT = PASSIVE_CHAT;
        }

        public int getGET_SCORE() {
            return GET_SCORE;
        }

        public void setGET_SCORE(int GET_SCORE) {
            this.GET_SCORE = GET_SCORE;
        }

        public int getREFRESH_JOB() {
            return REFRESH_JOB;
        }

        public void setREFRESH_JOB(int REFRESH_JOB) {
            this.REFRESH_JOB = REFRESH_JOB;
        }


        public int getEDIT_VIDEO() {
            return EDIT_VIDEO;
        }

        /**
         * The parameter differs from the field only in the case of its first letter. Java names
         * are case-sensitive, so the bare EDIT_VIDEO on the left is the field and no this. is
         * needed.
         */
        public void setEDIT_VIDEO(int eDIT_VIDEO) {
            EDIT_VIDEO = eDIT_VIDEO;
        }

        public int getUPLOAD_VIDEO() {
            return UPLOAD_VIDEO;
        }

        /**
         * Same pattern as setEDIT_VIDEO: uPLOAD_VIDEO is the parameter and UPLOAD_VIDEO is the
         * field. If the parameter were renamed to match the field, this line would assign the
         * parameter to itself unless this. were added.
         */
        public void setUPLOAD_VIDEO(int uPLOAD_VIDEO) {
            UPLOAD_VIDEO = uPLOAD_VIDEO;
        }

        public int getCREDIT_VALUE_VISIBLE() {
            return CREDIT_VALUE_VISIBLE;
        }

        public void setCREDIT_VALUE_VISIBLE(int CREDIT_VALUE_VISIBLE) {
            this.CREDIT_VALUE_VISIBLE = CREDIT_VALUE_VISIBLE;
        }

        public int getRELEASE_JOB() {
            return RELEASE_JOB;
        }

        public void setRELEASE_JOB(int RELEASE_JOB) {
            this.RELEASE_JOB = RELEASE_JOB;
        }

        public int getSHARE_ENTERPRISE() {
            return SHARE_ENTERPRISE;
        }

        public void setSHARE_ENTERPRISE(int SHARE_ENTERPRISE) {
            this.SHARE_ENTERPRISE = SHARE_ENTERPRISE;
        }

        public int getTOP_JOB() {
            return TOP_JOB;
        }

        public void setTOP_JOB(int TOP_JOB) {
            this.TOP_JOB = TOP_JOB;
        }


        public int getEDIT_JOB() {
            return EDIT_JOB;
        }

        public void setEDIT_JOB(int EDIT_JOB) {
            this.EDIT_JOB = EDIT_JOB;
        }

        /**
         * Declared between methods rather than with the other fields. Placement has no effect on
         * behavior, and it starts at 0 like the rest.
         */
        private int INITIATE_CHAT;

        public int getINITIATE_CHAT() {
            return INITIATE_CHAT;
        }

        public void setINITIATE_CHAT(int INITIATE_CHAT) {
            this.INITIATE_CHAT = INITIATE_CHAT;
        }

        public int getENTERPRISE_BEHAVIOR_TYPE() {
            return ENTERPRISE_BEHAVIOR_TYPE;
        }

        public void setENTERPRISE_BEHAVIOR_TYPE(int ENTERPRISE_BEHAVIOR_TYPE) {
            this.ENTERPRISE_BEHAVIOR_TYPE = ENTERPRISE_BEHAVIOR_TYPE;
        }
    }

    /**
     * One refusal record, with the codes for enterpriseAuth listed in the doc comment. Nothing
     * here checks that enterpriseAuth holds one of those codes, or that reason and reasonStr
     * agree.
     */
    public static class RefusesBean {
        /**
         * id : 1
         * enterpriseToAuditId : 9605
         * page : 0
         * pos : 0
         * reason : 1
         * enterpriseAuth : 1 2 3 （类型（0：普通用户，1：申请工商认证，2：同步一口价，3 ： 同步薪媒投你）,4:输入信用代码5:输入营业执照和执照拍照认证、6:身份证和营业执照拍照认证'）
         * reasonStr : 营业执照内容无法保证真实性

         */

        private int id;
        private int enterpriseToAuditId;
        private int page;
        /**
         * Text, even though page beside it is an int. The doc comment shows pos as 0, so comparing
         * it with a number needs a parse.
         */
        private String pos;
        private int reason;
        private int enterpriseAuth;
        private String reasonStr;
        private String license;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getEnterpriseToAuditId() {
            return enterpriseToAuditId;
        }

        public void setEnterpriseToAuditId(int enterpriseToAuditId) {
            this.enterpriseToAuditId = enterpriseToAuditId;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getPos() {
            return pos;
        }

        public void setPos(String pos) {
            this.pos = pos;
        }

        public int getReason() {
            return reason;
        }

        public void setReason(int reason) {
            this.reason = reason;
        }

        public int getEnterpriseAuth() {
            return enterpriseAuth;
        }

        public void setEnterpriseAuth(int enterpriseAuth) {
            this.enterpriseAuth = enterpriseAuth;
        }

        public String getReasonStr() {
            return reasonStr;
        }

        public void setReasonStr(String reasonStr) {
            this.reasonStr = reasonStr;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }
    }

    /**
     * One video record with counters, flags and two nested records. Apart from the String, double,
     * list and nested-record fields, each field is an int that starts at 0.
     */
    public static class VideosBean {

        /**
         * id : 7337202
         * coverVideo : 1
         * videoRatio : 0.56
         * times : 2
         * status : 1
         * seeCount : 14
         * praiseCount : 1
         * createTime : 2018-10-17 10:58:39
         * weekPraise : 1
         * first : 1
         * p : 0
         * size : 10
         * eid : 20910
         * offset : 0
         * iflag : 0
         * uid : 0
         * weight : 0
         * forwardNum : 0
         * userPublishCount : 0
         * isAttention : 0
         * isPraised : 0
         * distance : 0
         * type : 1
         * commentCount : 0
         * videoPlayType : 1
         * applyCount : 0
         * dayPraise : 1
         * monthPraise : 1
         * grade : 0
         * gradeIndex : 0
         */

        private int id;
        private int enterpriseId;
        private int releaseId;
        private int coverVideo;
        /**
         * Held as text although the doc comment shows 0.56. A caller that needs a number must
         * parse it, for example with Double.parseDouble, after checking for null.
         */
        private String videoRatio;
        private String photo;
        private String video;
        /**
         * A double, so fractional values are kept; the doc comment shows 2.
         */
        private double times;
        private int status;
        private int seeCount;
        private int praiseCount;
        /**
         * Kept as text in the layout the doc comment shows. Nothing here parses or validates it.
         */
        private String createTime;
        private int weekPraise;
        private int first;
        private int p;
        private int size;
        private int eid;
        private int offset;
        private int iflag;
        private int uid;
        private int weight;
        private int forwardNum;
        private int userPublishCount;
        private int isAttention;
        private int isPraised;
        /**
         * A double, unlike the int counters around it. EnterpriseBean has its own distance field,
         * which is set separately.
         */
        private double distance;
        private int type;
        private int commentCount;
        private int videoPlayType;
        private int applyCount;
        private int dayPraise;
        private int monthPraise;
        private int robotSee;
        private int robotPraise;
        private int grade;
        private int gradeIndex;

        /**
         * Nested records that are null until set. Their getters return them by reference, so edits
         * through those objects change this record.
         */
        private UserBean user;
        private EnterpriseBean enterprise;

        /**
         * An int flag rather than a boolean; a new instance reads 0.
         */
        private int isDelete;
        /**
         * Null until set, and getPositionList returns this same list by reference.
         */
        private List<String> positionList;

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

        public String getVideoRatio() {
            return videoRatio;
        }

        public void setVideoRatio(String videoRatio) {
            this.videoRatio = videoRatio;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public int getIflag() {
            return iflag;
        }

        public void setIflag(int iflag) {
            this.iflag = iflag;
        }

        /**
         * Returns the nested record itself or null. A chained call such as
         * getEnterprise().getFullName() needs a check first.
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
         * Returns the nested record itself or null. A chained call such as getUser().getName()
         * needs a check first.
         */
        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public int getForwardNum() {
            return forwardNum;
        }

        public void setForwardNum(int forwardNum) {
            this.forwardNum = forwardNum;
        }

        public int getUserPublishCount() {
            return userPublishCount;
        }

        public void setUserPublishCount(int userPublishCount) {
            this.userPublishCount = userPublishCount;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public int getIsPraised() {
            return isPraised;
        }

        public void setIsPraised(int isPraised) {
            this.isPraised = isPraised;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public int getApplyCount() {
            return applyCount;
        }

        public void setApplyCount(int applyCount) {
            this.applyCount = applyCount;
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

        public List<String> getPositionList() {
            return positionList;
        }

        public void setPositionList(List<String> positionList) {
            this.positionList = positionList;
        }


        /**
         * User record attached to a video. Each int field starts at 0, which is also the first
         * listed code for the three enterprise status fields, and nothing here checks a value
         * against those lists.
         */
        public static class UserBean {

            /**
             * id : 25109
             * name :
             * head :
             * enterprisePosition : ceo
             * age : 30
             * identities : 0
             * enterpriseScore : 0
             * userScore : 667
             * iflag : 0
             * sigExpireTime : 1528301563
             * loginType : 1
             * enterpriseId : 0
             * quit : 0
             * jobId : 8334
             * pubUserPhone : 0
             * memberId : 26533
             * videoCount : 0
             * memberType : 0
             */

            private int id;
            private String name;
            private String head;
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
            private int videoCount;
            private int memberType;
            private int enterpriseVideoAuth; // 0:未认证,1:审核中，2:认证成功，3:认证失败
            private int enterpriseLicenseAuth; // /0:未认证 1:审核中，2:认证成功，3:认证失败
            private int enterpriseEntryAuthStatus;// 0:未认证，1:待审核，2:已审核通过，3:已审核失败
            /**
             * Only 1 is described. A check for == 1 treats the default 0 and any other value the
             * same way.
             */
            private int isRobot;//机器人 1：机器人
            /**
             * Two codes are listed. A new instance reads 0, the same as the first of them.
             */
            private int deviceType;  //0:andriod  1:IOS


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

            /**
             * The doc comment shows 0 here. The outer model carries its own enterpriseId, and the
             * two are separate fields.
             */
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
        }

        /**
         * Enterprise record attached to a video. It repeats many UserBean fields and adds company
         * ones. The two classes share no parent, so a field added to one does not appear on the
         * other.
         */
        public static class EnterpriseBean {
            /**
             * id : 7646
             * age : 1
             * cityStr : 沈阳
             * identities : 0
             * enterpriseScore : 0
             * userScore : 40
             * iflag : 0
             * sigExpireTime : 0
             * loginType : 0
             * enterpriseId : 0
             * quit : 0
             * jobId : 0
             * pubUserPhone : 0
             * memberId : 18029
             * videoCount : 580
             * memberType : 0
             * uid : 7646
             * fullName :
             * shortName :
             * showAddress :
             * auth : 1
             * score : 5.0
             * commentsCount : 40
             * enterpriseCommoditiesStr : null
             * jobCount : 0
             * allJobCount : 0
             * getResumeCount : 2
             * commented : 1
             * videoStr : 1
             * distance : 0.0
             * creditValue : 56
             * ranking : 4
             * reported : 1
             * newProvince : 130000
             * newCity : 130100
             * newDistrict : 130184
             * photoCount : 7
             * bindId : 0
             * membershipLevel : 10
             * memberName : 青铜会员
             * authVideo : 1
             */

            private int id;
            private int age;
            private String cityStr;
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
            private int videoCount;
            private int memberType;
            private int uid;
            private String fullName;
            private String shortName;
            private String showAddress;
            private int auth;
            /**
             * A double, so a score such as the doc comment's 5.0 keeps its fraction.
             */
            private double score;
            private int commentsCount;
            /**
             * The doc comment shows null for this key, so callers should expect null as well as
             * text.
             */
            private String enterpriseCommoditiesStr;
            private int jobCount;
            private int allJobCount;
            private int getResumeCount;
            private int commented;
            /**
             * An int despite the Str ending; the doc comment shows 1.
             */
            private int videoStr;
            private double distance;
            private int creditValue;
            private int ranking;
            private int reported;
            /**
             * Location codes here are already ints, unlike the outer model's userProvince,
             * userCity and userDistrict, which are Strings parsed on read. Comparing the two sides
             * needs getUserProvince and its siblings, not the raw strings.
             */
            private int newProvince;
            private int newCity;
            private int newDistrict;
            private int photoCount;
            private int bindId;
            private int enterpriseVideoAuth;
            private int enterpriseLicenseAuth;
            private int enterpriseEntryAuthStatus;
            private int isRobot;
            private int deviceType;
            private int membershipLevel;
            private String memberName;
            private int authVideo;
            private int addID; //女大学生认证ID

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

            /**
             * uid and id are separate ints. The doc comment shows them equal, but nothing here
             * keeps them so.
             */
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
             * Named getGetResumeCount because the field itself is getResumeCount, so the accessor
             * name doubles the get prefix.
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

    /**
     * One task entry from unCompletedTasks. It keeps a single reward String, a rewards list and a
     * rewardMap with two reward slots side by side, and nothing here keeps them consistent.
     */
    public static class MyTaskBean {

        /**
         * id : 1
         * isFinished : 2 0未完成 1已完成未领取 2已完成已领取
         * reward
         * taskType : FIRST_ENTRY_TARGET
         * checkInDays
         */

        private int id;
        /**
         * Three states are listed for isFinished. A new instance reads 0, the first of them.
         */
        private int isFinished;
        private String reward;
        /**
         * Free text. The doc comment shows an upper-case key, and nothing here restricts it to
         * known values.
         */
        private String taskType;
        private int checkInDays;
        private int number;
        private String msg;
        private List<String> rewards;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsFinished() {
            return isFinished;
        }

        public void setIsFinished(int isFinished) {
            this.isFinished = isFinished;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public int getCheckInDays() {
            return checkInDays;
        }

        public void setCheckInDays(int checkInDays) {
            this.checkInDays = checkInDays;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * Returns the stored list by reference. It is independent of the single String from
         * getReward.
         */
        public List<String> getRewards() {
            return rewards;
        }

        public void setRewards(List<String> rewards) {
            this.rewards = rewards;
        }

        /**
         * rewardMap : {"rewardOneMap":{"scoreCount":"200","propCount":"0","propIds":0,"resumeIsSMS":"0"},"rewardTwoMap":{"scoreCount":"0","propCount":"1","propIds":8,"resumeIsSMS":"0"}}
         */

        private RewardMap rewardMap;


        /**
         * Null until set, and the two reward slots inside it are also null until their setters
         * run.
         */
        public RewardMap getRewardMap() {
            return rewardMap;
        }

        public void setRewardMap(RewardMap rewardMap) {
            this.rewardMap = rewardMap;
        }

        /**
         * Holds two reward entries typed by EveryDayLoginModel.RewardMapBean, so a change to that
         * class changes what both slots carry. Either slot may be null.
         */
        public static class RewardMap {
            /**
             * rewardOneMap : {"scoreCount":"200","propCount":"0","propIds":0,"resumeIsSMS":"0"}
             * rewardTwoMap : {"scoreCount":"0","propCount":"1","propIds":8,"resumeIsSMS":"0"}
             */


            private EveryDayLoginModel.RewardMapBean rewardOneMap;
            private EveryDayLoginModel.RewardMapBean rewardTwoMap;

            public EveryDayLoginModel.RewardMapBean getRewardOneMap() {
                return rewardOneMap;
            }

            public void setRewardOneMap(EveryDayLoginModel.RewardMapBean rewardOneMap) {
                this.rewardOneMap = rewardOneMap;
            }

            public EveryDayLoginModel.RewardMapBean getRewardTwoMap() {
                return rewardTwoMap;
            }

            public void setRewardTwoMap(EveryDayLoginModel.RewardMapBean rewardTwoMap) {
                this.rewardTwoMap = rewardTwoMap;
            }
        }
    }


    /**
     * Grade record with a grade number, name, image string and list. A new instance has grade 0
     * and null for the rest.
     */
    public static class UpGradeBean {

        /**
         * grade : 1
         * name : 普通
         * gradeHead :
         * prerogative : []
         */

        private int grade;
        private String name;
        private String gradeHead;
        /**
         * The doc comment shows an empty array, but the field itself is null until set. Callers
         * may see null as well as an empty list.
         */
        private List<String> prerogative;

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGradeHead() {
            return gradeHead;
        }

        public void setGradeHead(String gradeHead) {
            this.gradeHead = gradeHead;
        }

        /**
         * Returns the stored list itself, so changes through it alter this record.
         */
        public List<String> getPrerogative() {
            return prerogative;
        }

        public void setPrerogative(List<String> prerogative) {
            this.prerogative = prerogative;
        }
    }
}
