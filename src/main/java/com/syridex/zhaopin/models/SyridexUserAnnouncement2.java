/*
 * Holds one page of announcement results as plain mutable objects: an outer wrapper with paging
 * and status numbers, plus a list of ResultsBean entries. Each entry can point to a full-time
 * JobBean, a PartTimeJobBean and an EnterpriseBean. Values go in only through setters and come out
 * only through getters. No method computes, converts or validates anything, so every read returns
 * the last value stored, or the Java default (0, false or null) if nothing was stored. Objects are
 * joined by reference only and nothing is copied, so anyone holding a returned list or nested bean
 * shares state with the holder.
 */
package com.syridex.zhaopin.models;

import java.util.List;

/**
 * All state is in private fields with public get/set pairs and the implicit no-argument
 * constructor, so a new instance has every int at 0, both booleans false and results null. No
 * equals, hashCode or toString is overridden. Two wrappers with identical values therefore compare
 * unequal, and collections such as HashSet or List.remove match them by identity only. There is no
 * synchronization, so sharing one instance across threads needs outside locking.
 */
public class SyridexUserAnnouncement2 {

    /**
     * size and count are independent stored numbers, and neither is computed from results. After
     * setResults with a three-element list, count stays at whatever was last set, for example 0 on
     * a fresh object. Callers that need the real element count must read getResults().size()
     * themselves.
     */
    private int size;
    private int count;
    /**
     * status and specialStatus are raw ints with no range check, so any value, including a
     * negative one, is stored and returned exactly as given.
     */
    private int status;
    private int specialStatus;
    /**
     * Primitive booleans cannot hold null, so a flag that was never set and one explicitly set to
     * false look identical to callers of isControl and isFinish.
     */
    private boolean control;
    private boolean finish;
    /**
     * Stays null until setResults is called, so code iterating getResults() on a fresh or partly
     * filled wrapper must guard against null before looping.
     */
    private List<ResultsBean> results;

    /**
     * The is prefix instead of get follows the JavaBeans rule for primitive boolean properties, so
     * property-discovery tools report a property named finish rather than isFinish.
     */
    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSpecialStatus() {
        return specialStatus;
    }

    public void setSpecialStatus(int specialStatus) {
        this.specialStatus = specialStatus;
    }

    public boolean isControl() {
        return control;
    }

    public void setControl(boolean control) {
        this.control = control;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing elements through the returned
     * reference changes this wrapper's results directly, with no setter call.
     */
    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * Keeps the caller's list reference as is, with no copy and no null check. Later changes the
     * caller makes to that same list show up here, and passing null puts results back to its
     * initial state.
     */
    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Nested classes are static, so each can be created without an enclosing
     * SyridexUserAnnouncement2 instance.
     */
    public static class ResultsBean {

        /**
         * createTime is kept as a String with no parsing, so its format is whatever the setter
         * received. Ordering entries by time needs parsing done outside this class.
         */
        private String createTime;
        /**
         * enterpriseId and enterprise are stored separately, and setting one never updates the
         * other. enterpriseId can therefore differ from enterprise.getEnterpriseId(), or be
         * non-zero while enterprise is null.
         */
        private EnterpriseBean enterprise;
        private int enterpriseId;
        private int id;
        /**
         * jobId and job follow the same split: two independent fields that no code here keeps in
         * step.
         */
        private int jobId;
        private JobBean job;
        /**
         * type and jobType are separate ints. Nothing in this class uses either one to choose
         * between job and partTimeJob, so a caller must decide which nested object to read and
         * check it for null.
         */
        private int type;
        /**
         * uid has no code link to the userId or uid fields inside the nested beans; each is set on
         * its own.
         */
        private int uid;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public EnterpriseBean getEnterprise() {
            return enterprise;
        }

        public void setEnterprise(EnterpriseBean enterprise) {
            this.enterprise = enterprise;
        }

        /**
         * These fields are declared after methods that come before them in the source. Java allows
         * field declarations anywhere in a class body, and since none has an initializer, they
         * start at 0 or null like the fields above.
         */
        private int partTimeJobId;
        /**
         * partTimeJob and partTimeJobId repeat the same pattern as job and jobId: an id and an
         * object reference with nothing tying them together.
         */
        private PartTimeJobBean partTimeJob;
        private int jobType;

        public int getPartTimeJobId() {
            return partTimeJobId;
        }

        public void setPartTimeJobId(int partTimeJobId) {
            this.partTimeJobId = partTimeJobId;
        }

        public PartTimeJobBean getPartTimeJob() {
            return partTimeJob;
        }

        public void setPartTimeJob(PartTimeJobBean partTimeJob) {
            this.partTimeJob = partTimeJob;
        }

        public int getJobType() {
            return jobType;
        }

        public void setJobType(int jobType) {
            this.jobType = jobType;
        }

        public JobBean getJob() {
            return job;
        }

        public void setJob(JobBean job) {
            this.job = job;
        }

        /**
         * Static nested inside ResultsBean, so outside code names it ResultsBean.PartTimeJobBean.
         * Several coded ints sit beside a String of the same stem: degree/degreeStr,
         * salaryType/salaryTypeStr, settlementCycle/settlementCycleStr and
         * workCycleType/workCycleTypeStr. No method maps a code to its text, so setting one leaves
         * its partner unchanged.
         */
        public static class PartTimeJobBean {

            /**
             * ageHighest and ageMinimum are independent. Nothing checks that the minimum is at
             * most the highest, so an inverted range such as 40 to 18 is stored as given.
             */
            private int ageHighest;
            private int ageMinimum;
            /**
             * Stored as an unparsed String, like ResultsBean's createTime, and the two are never
             * compared or copied between objects.
             */
            private String createTime;
            private int degree;
            private String degreeStr;
            private String description;
            private int enterpriseId;
            private int healthCertificate;
            /**
             * id, enterpriseId and userId here are separate from ResultsBean's partTimeJobId and
             * enterpriseId. None is copied or checked against the other.
             */
            private int id;
            private int identity;
            private String jobName;
            private int partTimeType;
            /**
             * Held as a String, so characters an int would lose, such as leading zeros or a plus
             * sign, are kept exactly as stored.
             */
            private String phone;
            private int positionFirst;
            private int positionSecond;
            /**
             * salary is a double, while JobBean's salary bounds are ints, so moving a value
             * between them needs an explicit conversion. Casting 2500.75 to int gives 2500,
             * because Java truncates toward zero.
             */
            private double salary;
            private int salaryType;
            private String salaryTypeStr;
            private int settlementCycle;
            private String settlementCycleStr;
            private int sex;
            private int userId;
            private int workCycleType;
            private String workCycleTypeStr;
            private String workDistrictStr;
            /**
             * workHoursBegin and workHoursEnd are Strings with no parsing or ordering check, so an
             * end earlier than the begin is stored unchanged.
             */
            private String workHoursBegin;
            private String workHoursEnd;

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

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getJobName() {
                return jobName;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }

            public int getPositionFirst() {
                return positionFirst;
            }

            public void setPositionFirst(int positionFirst) {
                this.positionFirst = positionFirst;
            }

            public int getPositionSecond() {
                return positionSecond;
            }

            public void setPositionSecond(int positionSecond) {
                this.positionSecond = positionSecond;
            }

            public String getWorkDistrictStr() {
                return workDistrictStr;
            }

            public void setWorkDistrictStr(String workDistrictStr) {
                this.workDistrictStr = workDistrictStr;
            }

            public double getSalary() {
                return salary;
            }

            public void setSalary(double salary) {
                this.salary = salary;
            }

            public int getSalaryType() {
                return salaryType;
            }

            public void setSalaryType(int salaryType) {
                this.salaryType = salaryType;
            }

            public String getSalaryTypeStr() {
                return salaryTypeStr;
            }

            public void setSalaryTypeStr(String salaryTypeStr) {
                this.salaryTypeStr = salaryTypeStr;
            }

            public int getSettlementCycle() {
                return settlementCycle;
            }

            public void setSettlementCycle(int settlementCycle) {
                this.settlementCycle = settlementCycle;
            }

            public String getSettlementCycleStr() {
                return settlementCycleStr;
            }

            public void setSettlementCycleStr(String settlementCycleStr) {
                this.settlementCycleStr = settlementCycleStr;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getIdentity() {
                return identity;
            }

            public void setIdentity(int identity) {
                this.identity = identity;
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

            public int getAgeMinimum() {
                return ageMinimum;
            }

            public void setAgeMinimum(int ageMinimum) {
                this.ageMinimum = ageMinimum;
            }

            public int getAgeHighest() {
                return ageHighest;
            }

            public void setAgeHighest(int ageHighest) {
                this.ageHighest = ageHighest;
            }

            public int getHealthCertificate() {
                return healthCertificate;
            }

            public void setHealthCertificate(int healthCertificate) {
                this.healthCertificate = healthCertificate;
            }

            public int getPartTimeType() {
                return partTimeType;
            }

            public void setPartTimeType(int partTimeType) {
                this.partTimeType = partTimeType;
            }

            public int getWorkCycleType() {
                return workCycleType;
            }

            public void setWorkCycleType(int workCycleType) {
                this.workCycleType = workCycleType;
            }

            public String getWorkCycleTypeStr() {
                return workCycleTypeStr;
            }

            public void setWorkCycleTypeStr(String workCycleTypeStr) {
                this.workCycleTypeStr = workCycleTypeStr;
            }

            public String getWorkHoursBegin() {
                return workHoursBegin;
            }

            public void setWorkHoursBegin(String workHoursBegin) {
                this.workHoursBegin = workHoursBegin;
            }

            public String getWorkHoursEnd() {
                return workHoursEnd;
            }

            public void setWorkHoursEnd(String workHoursEnd) {
                this.workHoursEnd = workHoursEnd;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }


        /**
         * Holds location both as int codes (city, newProvince, newCity, newDistrict) and as text
         * (newprovinceStr, newcityStr, newdistrictStr, workProvinceStr, workCityStr,
         * workDistrictStr and showJobAddress). No method derives one from another, so each must be
         * set on its own.
         */
        public static class JobBean {

            private String newprovinceStr;
            private String newcityStr;
            private String newdistrictStr;
            private int auth;
            /**
             * baseSalary and baseSalaryFlag are independent ints. Nothing here reads the flag to
             * decide whether baseSalary applies.
             */
            private int baseSalary;
            private int city;
            private int creditValue;
            private int distance;
            private int enterpriseId;
            private int enterpriseVideoAuth;
            private int id;
            private int isResumeMailing;
            private String jobCommoditiesStr;
            private String jobName;
            private int newCity;
            private int newDistrict;
            private int newProvince;
            /**
             * recruitNum, refreshCount and resumeMailingCount are stored counts. Nothing in this
             * class increments them, so they change only through their setters.
             */
            private int recruitNum;
            private int refreshCount;
            private int reported;
            private int resumeMailingCount;
            /**
             * salaryHighest and salaryMinimum are unchecked bounds. Calling setSalaryMinimum(8000)
             * and then setSalaryHighest(5000) keeps the inverted range, so any display or filter
             * code has to cope with it.
             */
            private int salaryHighest;
            private int salaryMinimum;
            private String showJobAddress;
            private int status;
            private int userId;
            private String workCityStr;
            /**
             * workDistrictStr here and the field of the same name in PartTimeJobBean belong to
             * different objects and are never synchronized.
             */
            private String workDistrictStr;
            private String workProvinceStr;
            private int baseSalaryFlag;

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

            /**
             * Reads fid, whose declaration appears further down the class. Java resolves field
             * names across the whole class body, so this getter compiles whatever the source
             * order.
             */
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

            private int fid;

            /**
             * Reads eid before its declaration in the source, which is legal for the same reason.
             * eid starts at 0 until setEid is called.
             */
            public int getEid() {
                return eid;
            }

            public void setEid(int eid) {
                this.eid = eid;
            }

            private int eid;

            public int getRefreshCount() {
                return refreshCount;
            }

            public void setRefreshCount(int refreshCount) {
                this.refreshCount = refreshCount;
            }

            /**
             * Because this field is an int and not a boolean, its accessor uses get. The JavaBeans
             * property name is therefore isResumeMailing, not resumeMailing.
             */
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


            /**
             * These three text fields sit beside the newProvince, newCity and newDistrict codes,
             * but no code converts a code to its text. Setting newCity to a new value leaves
             * newcityStr as before.
             */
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

            /**
             * Reads addID, which is declared just after this accessor pair. EnterpriseBean has a
             * field of the same name, and the two are separate.
             */
            public int getAddID() {
                return addID;
            }

            public void setAddID(int addID) {
                this.addID = addID;
            }

            private int addID;
        }

        /**
         * Carries several identifiers side by side (id, enterpriseId, uid, memberId, bindId and
         * jobId). Nothing links them to each other or to the ids in ResultsBean and JobBean, so
         * calling code decides which one identifies a record.
         */
        public static class EnterpriseBean {

            /**
             * Like every int in these beans, age cannot be null. A value that was never set reads
             * as 0, indistinguishable from an explicit 0.
             */
            private int age;
            private int allJobCount;
            private int auth;
            private int authVideo;
            private int bindId;
            private int commented;
            private int commentsCount;
            private int creditValue;
            private int deviceType;
            private int distance;
            private String enterpriseCommoditiesStr;
            private int enterpriseEntryAuthStatus;
            private int enterpriseId;
            private int enterpriseLicenseAuth;
            private String enterprisePosition;
            /**
             * enterpriseScore, userScore, score, creditValue and ranking are five unrelated stored
             * ints. No method here combines, sorts or bounds them.
             */
            private int enterpriseScore;
            private int enterpriseVideoAuth;
            private String fullName;
            /**
             * This field's name already starts with get, so its accessors become getGetResumeCount
             * and setGetResumeCount, and a JavaBeans introspector reports the property as
             * getResumeCount.
             */
            private int getResumeCount;
            private String head;
            private int id;
            private int identities;
            private int iflag;
            /**
             * Stored as an int, so its getter is getIsRobot and any truth test must compare the
             * number explicitly rather than use it as a boolean.
             */
            private int isRobot;
            private int jobCount;
            private int jobId;
            private int loginType;
            private int memberId;
            private String memberName;
            private int memberType;
            private int membershipLevel;
            private String name;
            private int newCity;
            private int newDistrict;
            private int newProvince;
            private int photoCount;
            private int pubUserPhone;
            private int quit;
            private int ranking;
            private int reported;
            private int score;
            private String showAddress;
            /**
             * Limited to the int range, up to 2147483647. A wider long value must be narrowed by
             * the caller before setSigExpireTime, and a plain cast of anything beyond that range
             * wraps to a different number.
             */
            private int sigExpireTime;
            private int uid;
            private int userScore;
            private int videoCount;
            private int videoStr;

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

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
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
             * Follows the doubled-get naming that comes from the field name, so callers looking
             * for getResumeCount() must use this method instead.
             */
            public int getGetResumeCount() {
                return getResumeCount;
            }

            public void setGetResumeCount(int getResumeCount) {
                this.getResumeCount = getResumeCount;
            }

            /**
             * commented and commentsCount are independent ints, so a non-zero commented can sit
             * beside a commentsCount of 0.
             */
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

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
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

            /**
             * This class has the province, city and district codes but no matching text fields.
             * showAddress is the only location string here, and nothing derives it from these
             * codes.
             */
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

            /**
             * Reads addID, declared at the end of the class. The forward reference is legal in
             * Java, and the field is separate from JobBean's addID.
             */
            public int getAddID() {
                return addID;
            }

            public void setAddID(int addID) {
                this.addID = addID;
            }

            private int addID;
        }
    }


}
