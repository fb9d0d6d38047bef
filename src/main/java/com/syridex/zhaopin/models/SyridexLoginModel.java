/*
 * Carries a status code and message together with account, chat and profile values, audit and
 * completion codes, job counters, and nested beans for audit refusals, an enterprise address,
 * greeting settings and enterprise behaviour values. Every member is a private field behind a
 * plain getter and setter, with no validation or derived values, so whatever a caller sets is
 * returned unchanged. No constructor is declared, so instances start from the implicit no-argument
 * constructor with each int at 0, each double at 0.0 and each reference null until a setter runs.
 * The nested classes are static, so each can be created and filled without an outer instance.
 */
package com.syridex.zhaopin.models;

import java.util.List;

/**
 * Fields are declared next to their accessors rather than in one block, so a field's accessors may
 * sit above or below its declaration; search by name before adding or renaming one.
 */
public class SyridexLoginModel {

    /**
     * 返回状态码
     */
    private int status;


    /**
     * auth and authmsg are a code and its text kept in two fields; setting one never updates the
     * other, and nothing here checks that they agree.
     */
    private int auth;
    private String authmsg;
    /**
     * resumeIsCreated is held as a String, unlike the int ptrId and enterpriseId markers further
     * down, so a check on it compares text rather than a number, and an unset value reads null,
     * not 0.
     */
    private String resumeIsCreated;

    /**
     * jobCount is a separate field from allJobsCount; neither is computed from the other or from
     * any list in this class.
     */
    public int getJobCount() {
        return jobCount;
    }

    public void setJobCount(int jobCount) {
        this.jobCount = jobCount;
    }

    private int jobCount;

    /**
     * Returns the stored list reference itself, not a copy, so changes a caller makes to the
     * returned list show up in this model; the result is null until setRefuses runs.
     */
    public List<RefusesBean> getRefuses() {
        return refuses;
    }

    /**
     * Stores the given list as is; null is accepted and makes getRefuses return null.
     */
    public void setRefuses(List<RefusesBean> refuses) {
        this.refuses = refuses;
    }

    /**
     * 原因列表
     */
    private List<RefusesBean> refuses;
    /**
     * 返回状态信息
     */
    private String threeLoginMsg;

    /**
     * threeLoginMsg is its own field, apart from msg, even though both carry the same note;
     * reading one never returns the other's text.
     */
    public String getThreeLoginMsg() {
        return threeLoginMsg;
    }

    public void setThreeLoginMsg(String threeLoginMsg) {
        this.threeLoginMsg = threeLoginMsg;
    }

    /**
     * An unset no reads 0, so a 0 cannot be told apart from a value that was never set.
     */
    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    private int no ;

    /**
     * The five account-link fields use nested types declared in ChangeAccountModel; this class
     * only stores and returns those references and adds no checks of its own.
     */
    public ChangeAccountModel.WeiboBean getWeibo() {
        return weibo;
    }

    public void setWeibo(ChangeAccountModel.WeiboBean weibo) {
        this.weibo = weibo;
    }

    public ChangeAccountModel.WechatBean getWechat() {
        return wechat;
    }

    public void setWechat(ChangeAccountModel.WechatBean wechat) {
        this.wechat = wechat;
    }

    public ChangeAccountModel.QqBean getQq() {
        return qq;
    }

    public void setQq(ChangeAccountModel.QqBean qq) {
        this.qq = qq;
    }

    public ChangeAccountModel.OldUserBean getOldUser() {
        return oldUser;
    }

    public void setOldUser(ChangeAccountModel.OldUserBean oldUser) {
        this.oldUser = oldUser;
    }

    public ChangeAccountModel.ConUserBean getConUser() {
        return conUser;
    }

    public void setConUser(ChangeAccountModel.ConUserBean conUser) {
        this.conUser = conUser;
    }
    private ChangeAccountModel.WeiboBean weibo;
    private ChangeAccountModel.WechatBean wechat;
    private ChangeAccountModel.QqBean qq;
    private ChangeAccountModel.OldUserBean oldUser;
    private ChangeAccountModel.ConUserBean conUser;


    /**
     * status is an int, so an unset status reads 0; any meaning given to its values comes from
     * whoever calls setStatus.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Read against the 0 to 4 codes on the field below; because an unset int is 0, a model whose
     * enterpriseAuth was never filled reads as the first code in that list.
     */
    public int getEnterpriseAuth() {
        return enterpriseAuth;
    }

    public void setEnterpriseAuth(int enterpriseAuth) {
        this.enterpriseAuth = enterpriseAuth;
    }

    /**
     * 企业画像审核状态0：未完成，1：待初审，2：通过、可发布，3：未通过、可编辑 ，4：修改等待审核
     */
    private int enterpriseAuth;
    /**
     * enterpriseAuditReason is a single int, while each RefusesBean carries its own reason and
     * reasonStr; this outer field is not linked to any entry of the refuses list.
     */
    public int getEnterpriseAuditReason() {
        return enterpriseAuditReason;
    }

    public void setEnterpriseAuditReason(int enterpriseAuditReason) {
        this.enterpriseAuditReason = enterpriseAuditReason;
    }

    private int enterpriseAuditReason;


    /**
     * This outer license is independent of the license field inside each RefusesBean; setting one
     * leaves the others untouched.
     */
    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    /**
     * 营业执照url
     */
    private String license;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 返回状态信息
     */
    private String msg;

    /**
     * Returns the stored UserBean reference, null until setUser runs, so reading its members needs
     * a null check first.
     */
    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * 普通用户信息
     */
    private UserBean user;


    /**
     * getUEaseMobName and getuEaseMobName further down read the same uEaseMobName field, and
     * setUEaseMobName and setuEaseMobName both write it, so either spelling sees a value set
     * through the other.
     */
    public String getUEaseMobName() {
        return uEaseMobName;
    }

    public void setUEaseMobName(String uEaseMobName) {
        this.uEaseMobName = uEaseMobName;
    }

    /**
     * The same double spelling applies here: getCEaseMobName and getcEaseMobName share the
     * cEaseMobName field.
     */
    public String getCEaseMobName() {
        return cEaseMobName;
    }

    public void setCEaseMobName(String cEaseMobName) {
        this.cEaseMobName = cEaseMobName;
    }

    /**
     * uEaseMobName
     */
    private String uEaseMobName;
    /**
     * cEaseMobName
     */
    private String cEaseMobName;



    /**
     * Both password fields likewise have upper-case and lower-case accessor pairs further down
     * that touch the same field, so a later call through either spelling overwrites the earlier
     * value.
     */
    public String getUEaseMobPassword() {
        return uEaseMobPassword;
    }

    public void setUEaseMobPassword(String uEaseMobPassword) {
        this.uEaseMobPassword = uEaseMobPassword;
    }

    public String getCEaseMobPassword() {
        return cEaseMobPassword;
    }

    public void setCEaseMobPassword(String cEaseMobPassword) {
        this.cEaseMobPassword = cEaseMobPassword;
    }

    /**
     * uEaseMobPassword
     */
    private String uEaseMobPassword;
    /**
     * cEaseMobPassword
     */
    private String cEaseMobPassword;



    /**
     * Only this lower-case getter exists for uIMName, while both setUIMName and setuIMName write
     * it; the same pattern holds for cIMName, uIMPassword and cIMPassword below.
     */
    public String getuIMName() {
        return uIMName;
    }

    public void setUIMName(String uIMName) {
        this.uIMName = uIMName;
    }

    /**
     * uIMName
     */
    private String uIMName;


    public String getcIMName() {
        return cIMName;
    }

    public void setCIMName(String cIMName) {
        this.cIMName = cIMName;
    }

    /**
     * cIMName
     */
    private String cIMName;

    public String getuIMPassword() {
        return uIMPassword;
    }

    public void setUIMPassword(String uIMPassword) {
        this.uIMPassword = uIMPassword;
    }

    /**
     * uIMPassword
     */
    private String uIMPassword;

    public String getcIMPassword() {
        return cIMPassword;
    }

    public void setCIMPassword(String cIMPassword) {
        this.cIMPassword = cIMPassword;
    }

    /**
     * cIMPassword
     */
    private String cIMPassword;

    /**
     * token凭据
     */
    private String token;

    /**
     * Returns the token exactly as stored; nothing here checks its format or expiry, and it is
     * null until setToken runs.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * resumeId defaults to 0 when never set, so a 0 read cannot be told apart from a missing
     * value.
     */
    private int resumeId;

    public int getResumeId() {
        return resumeId;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    /**返回1 就是存在人才画像
     *
     */
    private int ptrId;

    /**
     * Only the value 1 is singled out by the field note; the default 0 left when setPtrId never
     * runs gets no special handling in this class.
     */
    public int getPtrId() {
        return ptrId;
    }

    public void setPtrId(int ptrId) {
        this.ptrId = ptrId;
    }

    /**返回1 就是存在企业画像
     *
     */
    private int enterpriseId;

    /**
     * Same rule as ptrId: 1 is the only value the note gives a meaning, and an unset field reads
     * 0.
     */
    public int getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }


    /**
     * These lower-case accessors duplicate the upper-case ones above on the same fields, so
     * renaming or removing one of those fields affects two accessor pairs; update both spellings
     * together.
     */
    public String getuEaseMobName() {
        return uEaseMobName;
    }

    public void setuEaseMobName(String uEaseMobName) {
        this.uEaseMobName = uEaseMobName;
    }

    public String getcEaseMobName() {
        return cEaseMobName;
    }

    public void setcEaseMobName(String cEaseMobName) {
        this.cEaseMobName = cEaseMobName;
    }

    public String getuEaseMobPassword() {
        return uEaseMobPassword;
    }

    public void setuEaseMobPassword(String uEaseMobPassword) {
        this.uEaseMobPassword = uEaseMobPassword;
    }

    public String getcEaseMobPassword() {
        return cEaseMobPassword;
    }

    public void setcEaseMobPassword(String cEaseMobPassword) {
        this.cEaseMobPassword = cEaseMobPassword;
    }

    /**
     * These four setters write the same fields as setUIMName, setCIMName, setUIMPassword and
     * setCIMPassword above, so whichever is called last decides the stored value.
     */
    public void setuIMName(String uIMName) {
        this.uIMName = uIMName;
    }

    public void setcIMName(String cIMName) {
        this.cIMName = cIMName;
    }

    public void setuIMPassword(String uIMPassword) {
        this.uIMPassword = uIMPassword;
    }

    public void setcIMPassword(String cIMPassword) {
        this.cIMPassword = cIMPassword;
    }

    /**
     * Returns null until setResumeIsCreated runs, since the field is a String with no default.
     */
    public String getResumeIsCreated() {
        return resumeIsCreated;
    }

    public void setResumeIsCreated(String resumeIsCreated) {
        this.resumeIsCreated = resumeIsCreated;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public String getAuthmsg() {
        return authmsg;
    }

    public void setAuthmsg(String authmsg) {
        this.authmsg = authmsg;
    }


    /**
     * enterpriseCompleted follows the 0, 1, 2 codes in its field note; an unset field reads 0, the
     * first listed code, because no default is assigned.
     */
    public int getEnterpriseCompleted() {
        return enterpriseCompleted;
    }

    public void setEnterpriseCompleted(int enterpriseCompleted) {
        this.enterpriseCompleted = enterpriseCompleted;
    }

    /**
     * allJobsCount is set on its own and is not checked against jobCount or the refuses list.
     */
    public int getAllJobsCount() {
        return allJobsCount;
    }

    public void setAllJobsCount(int allJobsCount) {
        this.allJobsCount = allJobsCount;
    }

    /**
     * 企业画像和职位完善状态0：未完成，1:画像或职位未完成， 2已完成
     */
    private int enterpriseCompleted;
    /**
     * 所有职位数量
     */
    private int allJobsCount;
    /**
     * The three nested-bean fields start null and stay null unless their setters run, so each
     * getter below can return null.
     */
    private UserGreetingSettingsBean userGreetingSettings;
    private EnterpriseBehaviorBean enterpriseBehavior;

    private EnterpriseAddressBean enterpriseAddress;

    public UserGreetingSettingsBean getUserGreetingSettings() {
        return userGreetingSettings;
    }

    public void setUserGreetingSettings(UserGreetingSettingsBean userGreetingSettings) {
        this.userGreetingSettings = userGreetingSettings;
    }

    public EnterpriseBehaviorBean getEnterpriseBehavior() {
        return enterpriseBehavior;
    }

    public void setEnterpriseBehavior(EnterpriseBehaviorBean enterpriseBehavior) {
        this.enterpriseBehavior = enterpriseBehavior;
    }

    public EnterpriseAddressBean getEnterpriseAddress() {
        return enterpriseAddress;
    }

    public void setEnterpriseAddress(EnterpriseAddressBean enterpriseAddress) {
        this.enterpriseAddress = enterpriseAddress;
    }

    /**
     * One entry of the refuses list; each entry keeps its own page, reason, license and
     * enterpriseAuth, separate from the outer model's fields with the same names.
     */
    public static class RefusesBean {
        /**
         * id and enterpriseToAuditId are two separate ints; neither is filled from the other.
         */
        private int id;
        /**
         * 企业审核内容主键id
         */
        private int enterpriseToAuditId;
        /**
         * 审核页面  0  1  2  3  4  5
         */
        private int page;
        /**
         * 备注
         */
        private String pos;
        /**
         * 该页驳回原因id及文字描述
         */
        private int reason;
        /**
         * reasonStr holds text set apart from the numeric reason above; the two are written by
         * different setters and nothing checks that they match.
         */
        private String reasonStr;
        /**
         * 营业执照
         */
        private String license;
        /**
         * 4 是修改后未审核
         */
        private int enterpriseAuth;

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

        /**
         * The field note lists pages 0 through 5, but setPage accepts any int without a range
         * check, and an unset page reads 0, the first listed page.
         */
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

        /**
         * This enterpriseAuth belongs to the refusal entry alone; the note marks 4, and changing
         * it does not touch the outer model's enterpriseAuth.
         */
        public int getEnterpriseAuth() {
            return enterpriseAuth;
        }

        public void setEnterpriseAuth(int enterpriseAuth) {
            this.enterpriseAuth = enterpriseAuth;
        }
    }
    /**
     * Each place level appears twice, as an int code (province, city, district) and as text
     * (provinceStr, cityStr, districtStr); the pairs are set independently and no lookup fills one
     * from the other.
     */
    public static class EnterpriseAddressBean {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProvince() {
            return province;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public int getDistrict() {
            return district;
        }

        public void setDistrict(int district) {
            this.district = district;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        /**
         * isDelete is kept as an int rather than a boolean, so callers compare it with a number;
         * an unset value reads 0.
         */
        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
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

        /**
         * lng and lat are doubles that default to 0.0, so an address whose coordinates were never
         * set reads as 0.0, 0.0, which callers cannot tell apart from a point actually stored at
         * those values.
         */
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

        private int province;
        private int city;
        private int district;
        private String street;
        private int isDelete;
        private String provinceStr;
        private String cityStr;
        private String districtStr;
        private double lng;
        private double lat;
    }
    /**
     * The fields group into a user side (userSet, uDefaultIDSet, greetingWordUser) and an
     * enterprise side (enterpriseSet, eDefaultIDSet, greetingWordEnterprise); the sides are stored
     * separately and neither falls back to the other.
     */
    public static class UserGreetingSettingsBean {
        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getUserSet() {
            return userSet;
        }

        public void setUserSet(int userSet) {
            this.userSet = userSet;
        }

        public int getEnterpriseSet() {
            return enterpriseSet;
        }

        public void setEnterpriseSet(int enterpriseSet) {
            this.enterpriseSet = enterpriseSet;
        }

        /**
         * The field note gives -1 as the custom marker; since an unset int is 0, not -1, a bean
         * that was never filled does not read as custom.
         */
        public int getuDefaultIDSet() {
            return uDefaultIDSet;
        }

        public void setuDefaultIDSet(int uDefaultIDSet) {
            this.uDefaultIDSet = uDefaultIDSet;
        }

        /**
         * Same rule as uDefaultIDSet for the enterprise side; it is a separate field and is not
         * copied from the user value.
         */
        public int geteDefaultIDSet() {
            return eDefaultIDSet;
        }

        public void seteDefaultIDSet(int eDefaultIDSet) {
            this.eDefaultIDSet = eDefaultIDSet;
        }

        /**
         * The greeting phrase objects use SayHelloModelList.GreetingWord; these accessors store
         * and return the reference itself, null until set.
         */
        public SayHelloModelList.GreetingWord getGreetingWordUser() {
            return greetingWordUser;
        }

        public void setGreetingWordUser(SayHelloModelList.GreetingWord greetingWordUser) {
            this.greetingWordUser = greetingWordUser;
        }

        public SayHelloModelList.GreetingWord getGreetingWordEnterprise() {
            return greetingWordEnterprise;
        }

        public void setGreetingWordEnterprise(SayHelloModelList.GreetingWord greetingWordEnterprise) {
            this.greetingWordEnterprise = greetingWordEnterprise;
        }

        private int uid;

        /**
         * 用户打招呼时是否设置默认话
         */
        private int userSet;
        /**
         * 企业向用户发起沟通时是否设置默认话
         */
        private int enterpriseSet;
        /**
         * 用户打招呼时是否设置默认话id,-1是自定义
         */
        private int uDefaultIDSet;
        /**
         * 企业向用户发起沟通时是否设置默认话id,-1是自定义
         */
        private int eDefaultIDSet;
        /**
         * 用户打招呼短语
         */
        private SayHelloModelList.GreetingWord greetingWordUser;
        /**
         * 企业向用户发起沟通时短语
         */
        private SayHelloModelList.GreetingWord greetingWordEnterprise;

    }
    /**
     * Holds one int per behaviour key, with fields and accessors named in upper case with
     * underscores, so getters read like getSHARE_JOB; no field is derived from another, and each
     * starts at 0.
     */
    public static class EnterpriseBehaviorBean {
        /**
         * 是否显示人才信用分
         */
        private int CREDIT_VALUE_VISIBLE;
        /**
         * ENTERPRISE_BEHAVIOR_TYPE has no note; it is just an int stored and returned by its
         * accessors.
         */
        private int ENTERPRISE_BEHAVIOR_TYPE; 
        /**
         * 发布职位数
         */
        private int RELEASE_JOB;
        /**
         * 分享企业数
         */
        private int SHARE_ENTERPRISE;
        /**
         * 置顶职位数
         */
        private int TOP_JOB;
        /**
         * 编辑职位数
         */
        private int EDIT_JOB;
        /**
         * 主动发出聊天
         */
        private int INITIATE_CHAT;
        private int SHARE_JOB;
        private int ENTERPRISE_EDIT;
        private int DELETE_JOB;
        private int ENTERPRISE_USER_LOGIN;
        private int CONSUME_SCORE;
        private int JOB_VISIBLE;
        private int ONLINE_JOB;
        private int SEE_RESUME_NOTIFY;
        private int HISTORY_CHATS;
        private int ENTERPRISE_VISIBLE;
        /**
         * 被动发起聊天
         */
        private int PASSIVE_CHAT;
        /**
         * 获取积分
         */
        private int GET_SCORE;
        /**
         * 刷新职位数
         */
        private int REFRESH_JOB;
        /**
         * 编辑视频展示
         */
        private int EDIT_VIDEO;
        /**
         * 上传视频展示
         */
        private int UPLOAD_VIDEO;

        /**
         * The accessors are not in the same order as the fields above; search by name when adding
         * a key, and give each new field its own getter and setter pair.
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

        public void setEDIT_VIDEO(int EDIT_VIDEO) {
            this.EDIT_VIDEO = EDIT_VIDEO;
        }

        public int getUPLOAD_VIDEO() {
            return UPLOAD_VIDEO;
        }

        public void setUPLOAD_VIDEO(int UPLOAD_VIDEO) {
            this.UPLOAD_VIDEO = UPLOAD_VIDEO;
        }

        /**
         * CREDIT_VALUE_VISIBLE is an int flag rather than a boolean, so callers compare it with a
         * number; unset reads 0.
         */
        public int getCREDIT_VALUE_VISIBLE() {
            return CREDIT_VALUE_VISIBLE;
        }

        public void setCREDIT_VALUE_VISIBLE(int CREDIT_VALUE_VISIBLE) {
            this.CREDIT_VALUE_VISIBLE = CREDIT_VALUE_VISIBLE;
        }

        public int getENTERPRISE_BEHAVIOR_TYPE() {
            return ENTERPRISE_BEHAVIOR_TYPE;
        }

        public void setENTERPRISE_BEHAVIOR_TYPE(int ENTERPRISE_BEHAVIOR_TYPE) {
            this.ENTERPRISE_BEHAVIOR_TYPE = ENTERPRISE_BEHAVIOR_TYPE;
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

        public int getINITIATE_CHAT() {
            return INITIATE_CHAT;
        }

        public void setINITIATE_CHAT(int INITIATE_CHAT) {
            this.INITIATE_CHAT = INITIATE_CHAT;
        }
    }

    /**
     * Describes one account; its easeMobName and easeMobPassword are separate from the outer
     * model's uEaseMobName, cEaseMobName and related fields, and nothing copies values between
     * them.
     */
    public static class UserBean {
        /**
         * id
         */
        private int id;
        /**
         * 手机号
         */
        private String phone;
        /**
         * 密码
         */
        private String password;
        /**
         * md5加密后密码
         */
        private String passwordMD5;
        /**
         * 真实姓名
         */
        private String name;
        /**
         * 头像
         */
        private String head;
        /**
         * 年龄
         */
        private int age;
        /**
         * 环信id
         */
        private String easeMobName;
        /**
         * 环信密码
         */
        private String easeMobPassword;
        /**
         * 身份
         */
        private int identities;
        /**
         * 积分
         */
        private int enterpriseScore;
        /**
         * userScore is a separate counter from enterpriseScore; the note above enterpriseScore
         * covers only that field.
         */
        private int userScore;
        private int iflag;
        /**
         * sigExpireTime
         */
        private int sigExpireTime;
        /**
         * 登录来源
         */
        private int loginType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * password and passwordMD5 are stored separately; setPassword does not compute or refresh
         * passwordMD5, so the two hold whatever each setter was last given.
         */
        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPasswordMD5() {
            return passwordMD5;
        }

        public void setPasswordMD5(String passwordMD5) {
            this.passwordMD5 = passwordMD5;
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

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getEaseMobName() {
            return easeMobName;
        }

        public void setEaseMobName(String easeMobName) {
            this.easeMobName = easeMobName;
        }

        public String getEaseMobPassword() {
            return easeMobPassword;
        }

        public void setEaseMobPassword(String easeMobPassword) {
            this.easeMobPassword = easeMobPassword;
        }

        /**
         * identities is a plain int with no range check; an unset value reads 0.
         */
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

        /**
         * sigExpireTime is stored as an int, so it cannot exceed Integer.MAX_VALUE; nothing in
         * this class compares it with the current time.
         */
        public int getSigExpireTime() {
            return sigExpireTime;
        }

        public void setSigExpireTime(int sigExpireTime) {
            this.sigExpireTime = sigExpireTime;
        }

        /**
         * loginType is an int with no listed codes here; an unset value reads 0, like every other
         * int field in this bean.
         */
        public int getLoginType() {
            return loginType;
        }

        public void setLoginType(int loginType) {
            this.loginType = loginType;
        }
    }
}
