/*
 * Holds a message string, an integer code and a list of records. Each record joins one user, one
 * job and one resume, plus its own integer status fields, an address and a time kept as text. The
 * outer class owns the list, each list element owns its three nested beans, and the nested beans
 * hold only scalar fields, so data flows downward from the outer object to leaf values. Every
 * method is a plain getter or setter, with no checks, derived values or side effects. Instances
 * share nothing, and the list and nested beans stay null until a setter fills them.
 */
package com.syridex.zhaopin.models;

import java.util.List;

/**
 * No constructor is declared, so the implicit public no-argument constructor is the only way to
 * create an instance. A fresh one has msg null, no 0 and the list null until the setters run. The
 * class overrides neither equals nor hashCode, so two instances with identical contents still
 * compare unequal.
 */
public class CompanyInterviewModel {

    /**
     * Free text kept exactly as set. Nothing in this class reads, trims or formats it, and it
     * stays null until setMsg is called.
     */
    private String msg;
    /**
     * Plain integer with no range check. This class gives no value a special meaning, so any test
     * such as comparing it with 0 belongs to the caller.
     */
    private int no;
    /**
     * Elements keep the order in which the list was filled. Nothing here sorts, filters or
     * deduplicates records, so two records with the same id can both be present.
     */
    private List<UserApplyToJobsBean> userApplyToJobs;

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
     * Returns the stored reference itself, not a copy, so adding to or removing from the returned
     * list changes this object. It returns null when no list was ever set, so callers must check
     * before iterating.
     */
    public List<UserApplyToJobsBean> getUserApplyToJobs() {
        return userApplyToJobs;
    }

    /**
     * Keeps the caller's list reference without copying, so later edits to that list show up
     * through the getter. Passing null puts the field back in its unset state.
     */
    public void setUserApplyToJobs(List<UserApplyToJobsBean> userApplyToJobs) {
        this.userApplyToJobs = userApplyToJobs;
    }

    /**
     * Declared static, so it holds no reference to an enclosing object and can be built on its own
     * as new CompanyInterviewModel.UserApplyToJobsBean(). Like the outer class, it relies on the
     * implicit no-argument constructor and on identity equality.
     */
    public static class UserApplyToJobsBean {

        /**
         * userStatus, status, interviewStatus and enterpriseStatus are four independent ints.
         * Setting one never touches another, and none is checked against a fixed set of values, so
         * any combination can be stored.
         */
        private int userStatus;
        /**
         * enterpriseId, jobId and uid sit beside the nested job, user and resume objects, but
         * nothing links them. Calling setJobId(7) leaves job.getId() unchanged, so code that
         * changes one must also change the other itself if both are read.
         */
        private int enterpriseId;
        /**
         * Held as raw text and never parsed, so no format is enforced. An empty or malformed
         * string is stored as readily as a well-formed one.
         */
        private String interviewTime;
        private int status;
        private String address;
        private int id;
        private int interviewStatus;
        private int jobId;
        private int enterpriseStatus;
        /**
         * user, job and resume start null and stay null until their setters run. A chained call
         * such as getJob().getJobName() throws NullPointerException on a record whose job was
         * never set.
         */
        private UserBean user;
        private JobBean job;
        /**
         * from and past are ints that default to 0 in a new record. This class gives neither value
         * a meaning, and an explicit 0 cannot be told apart from never set.
         */
        private int from;
        private ResumeBean resume;
        private int past;
        private int uid;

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

        public int getJobId() {
            return jobId;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getFrom() {
            return from;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }

        public int getEnterpriseStatus() {
            return enterpriseStatus;
        }

        public void setEnterpriseStatus(int enterpriseStatus) {
            this.enterpriseStatus = enterpriseStatus;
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

        public int getInterviewStatus() {
            return interviewStatus;
        }

        public void setInterviewStatus(int interviewStatus) {
            this.interviewStatus = interviewStatus;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the nested object itself, so calling setters on the result edits this record in
         * place.
         */
        public JobBean getJob() {
            return job;
        }

        /**
         * Stores the reference as given. If the same JobBean is attached to several records, an
         * edit made through one record is seen through all of them.
         */
        public void setJob(JobBean job) {
            this.job = job;
        }

        public ResumeBean getResume() {
            return resume;
        }

        public void setResume(ResumeBean resume) {
            this.resume = resume;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public int getPast() {
            return past;
        }

        public void setPast(int past) {
            this.past = past;
        }

        /**
         * Static nested holder built with its own no-argument constructor. It is independent of
         * ResumeBean, even though both carry same-named fields such as age, iflag and memberType;
         * nothing copies values between them.
         */
        public static class UserBean {

            private int memberId;
            private int sigExpireTime;
            private int identities;
            private int iflag;
            private int age;
            private int memberType;
            private int quit;
            private int enterpriseScore;
            /**
             * pubUserPhone is an int, unrelated to the phone string below; setting one never
             * changes the other.
             */
            private int pubUserPhone;
            private int jobId;
            private int deviceType;
            /**
             * id, jobId and enterpriseId here are separate from the same-named fields on the
             * enclosing record and on JobBean. Each holds only what its own setter last stored, or
             * 0 by default.
             */
            private int id;
            /**
             * The name starts with a lowercase letter followed by an uppercase one, which changes
             * how the bean property name is derived from its accessors; see getUImName.
             */
            private String uImName;
            private int enterpriseEntryAuthStatus;
            private int enterpriseVideoAuth;
            /**
             * Kept as a String, so leading zeros and symbols survive as given. Nothing validates
             * its content or length.
             */
            private String phone;
            private int videoCount;
            private int userScore;
            private int loginType;
            private int enterpriseId;
            private int enterpriseLicenseAuth;
            /**
             * Stored as an int rather than a boolean, so values other than 0 and 1 are accepted.
             * Because the getter is named getIsRobot, the bean property is isRobot.
             */
            private int isRobot;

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

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            /**
             * Under the JavaBeans naming rule, the property name is the text after get,
             * decapitalized unless its first two characters are both uppercase. Here that text is
             * UImName, so the property is reported as UImName rather than uImName, and anything
             * matching by property name must use that spelling.
             */
            public String getUImName() {
                return uImName;
            }

            public void setUImName(String uImName) {
                this.uImName = uImName;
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
        }

        /**
         * Static nested holder for job data. It validates nothing and computes nothing, so every
         * getter returns exactly the last value set, or the default: 0 for ints, null for strings.
         */
        public static class JobBean {

            /**
             * baseSalaryFlag and baseSalary are independent fields. The flag does not gate what
             * getBaseSalary returns, so a reader who wants the flag to decide must check it
             * explicitly.
             */
            private int baseSalaryFlag;
            private int status;
            private int enterpriseId;
            /**
             * city, newProvince, newCity and newDistrict are ints held apart from text fields such
             * as newcityStr and workCityStr. Nothing derives one from the other: after
             * setNewCity(3), newcityStr still holds whatever was last set.
             */
            private int city;
            /**
             * salaryHighest and salaryMinimum are not checked against each other. Minimum 8000
             * with highest 5000 is accepted, so code that builds a range must order or validate
             * the pair itself.
             */
            private int salaryHighest;
            private int salaryMinimum;
            private int eid;
            private int recruitNum;
            private int enterpriseVideoAuth;
            /**
             * newprovinceStr, newcityStr and newdistrictStr have a lowercase letter after new,
             * unlike newProvince. Their accessors keep that spelling, so the properties differ
             * from newProvince, newCity and newDistrict in more than the Str suffix.
             */
            private String newprovinceStr;
            private int fid;
            private int isResumeMailing;
            private String newcityStr;
            private String newdistrictStr;
            private int baseSalary;
            /**
             * The pair getAddID and setAddID yields the bean property addID, since only the first
             * letter of AddID is lowered.
             */
            private int addID;
            /**
             * workProvinceStr, workCityStr and workDistrictStr form a second set of location texts
             * beside the new...Str ones. The two sets are stored independently and can disagree.
             */
            private String workCityStr;
            private int auth;
            /**
             * A single string with no structure imposed here. If it carries several items,
             * splitting them is left to the reader.
             */
            private String jobCommoditiesStr;
            private int id;
            /**
             * resumeMailingCount, refreshCount and recruitNum are never incremented here. They
             * change only through their setters, and negative values are accepted.
             */
            private int resumeMailingCount;
            private int refreshCount;
            private int newProvince;
            private int userId;
            private int newCity;
            private int reported;
            private String jobName;
            private int newDistrict;
            private String showJobAddress;
            /**
             * An int with no unit fixed by this class. Nothing computes it from the address or
             * location fields.
             */
            private int distance;
            private String workProvinceStr;
            private int creditValue;
            private String workDistrictStr;

            public int getEnterpriseId() {
                return enterpriseId;
            }

            public void setEnterpriseId(int enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getJobName() {
                return jobName;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }

            public String getWorkProvinceStr() {
                return workProvinceStr;
            }

            public void setWorkProvinceStr(String workProvinceStr) {
                this.workProvinceStr = workProvinceStr;
            }

            public String getWorkCityStr() {
                return workCityStr;
            }

            public void setWorkCityStr(String workCityStr) {
                this.workCityStr = workCityStr;
            }

            public String getWorkDistrictStr() {
                return workDistrictStr;
            }

            public void setWorkDistrictStr(String workDistrictStr) {
                this.workDistrictStr = workDistrictStr;
            }

            /**
             * Returns the stored int even when it is the default 0, so an explicit
             * setSalaryMinimum(0) cannot be told apart from a value that was never set. The same
             * holds for every int field in these classes.
             */
            public int getSalaryMinimum() {
                return salaryMinimum;
            }

            public void setSalaryMinimum(int salaryMinimum) {
                this.salaryMinimum = salaryMinimum;
            }

            public int getSalaryHighest() {
                return salaryHighest;
            }

            public void setSalaryHighest(int salaryHighest) {
                this.salaryHighest = salaryHighest;
            }

            public int getBaseSalary() {
                return baseSalary;
            }

            public void setBaseSalary(int baseSalary) {
                this.baseSalary = baseSalary;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public String getJobCommoditiesStr() {
                return jobCommoditiesStr;
            }

            public void setJobCommoditiesStr(String jobCommoditiesStr) {
                this.jobCommoditiesStr = jobCommoditiesStr;
            }

            public int getReported() {
                return reported;
            }

            public void setReported(int reported) {
                this.reported = reported;
            }

            public int getRecruitNum() {
                return recruitNum;
            }

            public void setRecruitNum(int recruitNum) {
                this.recruitNum = recruitNum;
            }

            public int getCreditValue() {
                return creditValue;
            }

            public void setCreditValue(int creditValue) {
                this.creditValue = creditValue;
            }

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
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

            public int getEnterpriseVideoAuth() {
                return enterpriseVideoAuth;
            }

            public void setEnterpriseVideoAuth(int enterpriseVideoAuth) {
                this.enterpriseVideoAuth = enterpriseVideoAuth;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getAuth() {
                return auth;
            }

            public void setAuth(int auth) {
                this.auth = auth;
            }

            public String getShowJobAddress() {
                return showJobAddress;
            }

            public void setShowJobAddress(String showJobAddress) {
                this.showJobAddress = showJobAddress;
            }

            public int getEid() {
                return eid;
            }

            public void setEid(int eid) {
                this.eid = eid;
            }

            public int getRefreshCount() {
                return refreshCount;
            }

            public void setRefreshCount(int refreshCount) {
                this.refreshCount = refreshCount;
            }

            public int getIsResumeMailing() {
                return isResumeMailing;
            }

            public void setIsResumeMailing(int isResumeMailing) {
                this.isResumeMailing = isResumeMailing;
            }

            public int getResumeMailingCount() {
                return resumeMailingCount;
            }

            public void setResumeMailingCount(int resumeMailingCount) {
                this.resumeMailingCount = resumeMailingCount;
            }

            public int getBaseSalaryFlag() {
                return baseSalaryFlag;
            }

            public void setBaseSalaryFlag(int baseSalaryFlag) {
                this.baseSalaryFlag = baseSalaryFlag;
            }

            public int getCity() {
                return city;
            }

            public void setCity(int city) {
                this.city = city;
            }

            public int getAddID() {
                return addID;
            }

            public void setAddID(int addID) {
                this.addID = addID;
            }

            public String getNewprovinceStr() {
                return newprovinceStr;
            }

            public void setNewprovinceStr(String newprovinceStr) {
                this.newprovinceStr = newprovinceStr;
            }

            public String getNewcityStr() {
                return newcityStr;
            }

            public void setNewcityStr(String newcityStr) {
                this.newcityStr = newcityStr;
            }

            public String getNewdistrictStr() {
                return newdistrictStr;
            }

            public void setNewdistrictStr(String newdistrictStr) {
                this.newdistrictStr = newdistrictStr;
            }
        }

        /**
         * Static nested holder for resume data. It repeats many field names from UserBean but
         * shares no storage with it, so a value set on the record's user is not visible on its
         * resume.
         */
        public static class ResumeBean {

            /**
             * degree and degreeStr are independent. setDegree(2) leaves degreeStr as it was, so a
             * display built from the string can disagree with the number.
             */
            private int degree;
            private int enterpriseScore;
            private int hot;
            private String degreeStr;
            private int uid;
            /**
             * exp, expStr and newExpStr are three separate fields with no derivation among them;
             * each changes only through its own setter.
             */
            private int exp;
            /**
             * age is stored, not computed from birthday, so the two can disagree. birthday is free
             * text that is never parsed here.
             */
            private int age;
            private int loginType;
            private String newExpStr;
            private int sigExpireTime;
            /**
             * offsetX and offsetY are plain ints paired only by name; nothing here reads them
             * together or bounds them.
             */
            private int offsetX;
            private String head;
            private int offsetY;
            private int salary;
            private int quit;
            private String expStr;
            private int memberType;
            private int fid;
            private int pubUserPhone;
            private int completed;
            private int jobId;
            private int deviceType;
            private int reported;
            private int id;
            private int enterpriseEntryAuthStatus;
            /**
             * The only boolean in the model, so an unset value reads as false rather than 0. Its
             * getter uses the is prefix, which makes the bean property resumeIsOpen.
             */
            private boolean resumeIsOpen;
            private int enterpriseVideoAuth;
            private String name;
            private int commodityTagging;
            private int videoCount;
            private int iflag;
            private int userScore;
            private int distance;
            private int gender;
            private int enterpriseId;
            private int enterpriseLicenseAuth;
            private int isRobot;
            private String birthday;
            private int modifyCommodity;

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

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            /**
             * Reads identities, which is declared lower in the class. Java instance fields are
             * visible throughout their class wherever they are declared, so the placement has no
             * effect on behavior.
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
             * Declared after the methods that use them. Moving these lines to the top would change
             * nothing, because field position only affects initializer order and neither field has
             * an initializer.
             */
            private int identities;
            private int memberId;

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

            public int getSalary() {
                return salary;
            }

            public void setSalary(int salary) {
                this.salary = salary;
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

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public int getReported() {
                return reported;
            }

            public void setReported(int reported) {
                this.reported = reported;
            }

            /**
             * An int with no range check, so values such as -1 or 150 are stored as given.
             */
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
             * The is prefix suits a primitive boolean under the JavaBeans rules, while the
             * matching setter keeps the set prefix. Changing the field to Boolean would turn this
             * into a plain method rather than a property getter.
             */
            public boolean isResumeIsOpen() {
                return resumeIsOpen;
            }

            public void setResumeIsOpen(boolean resumeIsOpen) {
                this.resumeIsOpen = resumeIsOpen;
            }
        }
    }
}
