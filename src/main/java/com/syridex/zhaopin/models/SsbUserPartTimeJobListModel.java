/*
 * Holds a list of job records as a mutable object tree: the outer model carries two int values, no
 * and lastId, plus a list of ResultsBean entries, and each entry can point to one nested
 * EnterpriseBean. None of the three classes declares a constructor, so each is created empty
 * through its implicit no-arg constructor and then filled through setters, in any order. All state
 * lives in private fields read and written through plain accessors, with no validation, conversion
 * or copying in between. A list or nested bean passed to a setter is therefore shared with the
 * caller, not owned by the model.
 */
package com.syridex.zhaopin.models;

import java.util.List;

/**
 * Top-level holder for the record list; it has no behaviour beyond storing and returning its three
 * fields, so any rule about their values must be kept by the code that fills it.
 */
public class SsbUserPartTimeJobListModel {

    /**
     * Primitive int, so a fresh instance reads 0 here and a caller cannot tell "never set" apart
     * from an explicit 0.
     */
    private int no;
    /**
     * Stored exactly as given; no code here relates it to the ids of the entries in results, so
     * keeping the two consistent is up to whoever sets them.
     */
    private int lastId;
    /**
     * Null on a new instance; callers iterating results must check for null first, since neither
     * the getter nor the setter substitutes an empty list.
     */
    private List<ResultsBean> results;

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getLastId() {
        return lastId;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    /**
     * Returns the stored reference itself, so adding or removing elements through the returned
     * list changes this model's contents directly.
     */
    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * Keeps the caller's list object without copying it; later changes the caller makes to that
     * list show up here, and passing null clears the field.
     */
    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * One record in the list; static, so it can be created without an outer model instance, and
     * its link to an enterprise is the enterprise field, which may be null.
     */
    public static class ResultsBean {
        /**
         * Three separate ids sit side by side here (id, enterpriseId, userId) and enterprise
         * carries its own id and enterpriseId; nothing in this class checks that enterpriseId
         * matches enterprise.getId() or enterprise.getEnterpriseId().
         */
        private int id;
        private int enterpriseId;
        private int userId;
        private String jobName;
        /**
         * Each numeric field in a pair such as positionFirst/positionFirstName is stored
         * independently of its text partner; setting one never updates the other.
         */
        private int positionFirst;
        private String positionFirstName;
        private int positionSecond;
        private String positionSecondName;
        /**
         * workCity and workCityStr, like the province and district pairs further down, are kept
         * apart; changing the number leaves the text unchanged.
         */
        private int workCity;
        /**
         * A double, so fractional amounts are kept but subject to binary floating-point rounding;
         * for example 0.1 + 0.2 reads back as 0.30000000000000004 if summed.
         */
        private double salary;
        /**
         * Paired with salaryTypeStr; both are set separately and no mapping between them exists in
         * this class.
         */
        private int salaryType;
        private String salaryTypeStr;
        private String degreeStr;
        private int partTimeType;
        private int workCycleType;
        private String workCycleTypeStr;
        /**
         * Begin and end hours are plain Strings; no parsing happens here, so no check that begin
         * comes before end, and malformed text is stored as given.
         */
        private String workHoursBegin;
        private String workHoursEnd;
        /**
         * Nested enterprise data; null until setEnterprise is called, so readers should guard
         * against null before calling its getters.
         */
        private EnterpriseBean enterprise;
        private String userName;
        private int settlementCycle;
        private String settlementCycleStr;
        /**
         * Stored as a raw int with no range check; any value, including negatives, is accepted.
         */
        private int sex;
        private int identity;
        private int degree;
        /**
         * ageMinimum and ageHighest are not checked against each other; a record may hold
         * ageMinimum 40 and ageHighest 18, and both default to 0.
         */
        private int ageMinimum;
        private int ageHighest;
        /**
         * Like workHoursBegin, these start and end values are opaque Strings with no ordering or
         * format check.
         */
        private String shortWorkBeginTime;
        private String shortWorkEndTime;
        private String customCycle;
        private String workCityStr;
        /**
         * This distance belongs to the record and is independent of the distance field on the
         * nested EnterpriseBean; both default to 0.0.
         */
        private double distance;
        /**
         * Province, district and city each come as an int plus a Str text field, six fields in
         * all, none derived from another.
         */
        private int workProvince;
        private int workDistrict;
        private String workProvinceStr;
        private String workDistrictStr;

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

        public String getPositionFirstName() {
            return positionFirstName;
        }

        public void setPositionFirstName(String positionFirstName) {
            this.positionFirstName = positionFirstName;
        }

        public int getPositionSecond() {
            return positionSecond;
        }

        public void setPositionSecond(int positionSecond) {
            this.positionSecond = positionSecond;
        }

        public String getPositionSecondName() {
            return positionSecondName;
        }

        public void setPositionSecondName(String positionSecondName) {
            this.positionSecondName = positionSecondName;
        }

        public int getWorkCity() {
            return workCity;
        }

        public void setWorkCity(int workCity) {
            this.workCity = workCity;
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

        public String getDegreeStr() {
            return degreeStr;
        }

        public void setDegreeStr(String degreeStr) {
            this.degreeStr = degreeStr;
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

        /**
         * Returns the nested bean by reference; edits made through it change this record's
         * enterprise data directly.
         */
        public EnterpriseBean getEnterprise() {
            return enterprise;
        }

        /**
         * Stores the given bean without copying, so one EnterpriseBean instance can end up shared
         * by several records if the same object is passed to each.
         */
        public void setEnterprise(EnterpriseBean enterprise) {
            this.enterprise = enterprise;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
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

        /**
         * Any int is accepted, including one larger than ageHighest; no comparison is made.
         */
        public int getAgeMinimum() {
            return ageMinimum;
        }

        public void setAgeMinimum(int ageMinimum) {
            this.ageMinimum = ageMinimum;
        }

        public int getAgeHighest() {
            return ageHighest;
        }

        /**
         * Any int is accepted, including one smaller than ageMinimum.
         */
        public void setAgeHighest(int ageHighest) {
            this.ageHighest = ageHighest;
        }

        public String getShortWorkBeginTime() {
            return shortWorkBeginTime;
        }

        public void setShortWorkBeginTime(String shortWorkBeginTime) {
            this.shortWorkBeginTime = shortWorkBeginTime;
        }

        public String getShortWorkEndTime() {
            return shortWorkEndTime;
        }

        public void setShortWorkEndTime(String shortWorkEndTime) {
            this.shortWorkEndTime = shortWorkEndTime;
        }

        public String getCustomCycle() {
            return customCycle;
        }

        public void setCustomCycle(String customCycle) {
            this.customCycle = customCycle;
        }

        public String getWorkCityStr() {
            return workCityStr;
        }

        public void setWorkCityStr(String workCityStr) {
            this.workCityStr = workCityStr;
        }

        /**
         * Returns the record's own distance, not enterprise.getDistance(); the two are separate
         * values.
         */
        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getWorkProvince() {
            return workProvince;
        }

        public void setWorkProvince(int workProvince) {
            this.workProvince = workProvince;
        }

        public int getWorkDistrict() {
            return workDistrict;
        }

        public void setWorkDistrict(int workDistrict) {
            this.workDistrict = workDistrict;
        }

        public String getWorkProvinceStr() {
            return workProvinceStr;
        }

        public void setWorkProvinceStr(String workProvinceStr) {
            this.workProvinceStr = workProvinceStr;
        }

        public String getWorkDistrictStr() {
            return workDistrictStr;
        }

        public void setWorkDistrictStr(String workDistrictStr) {
            this.workDistrictStr = workDistrictStr;
        }

        /**
         * Enterprise-side data attached to one record; static, so it is created on its own and
         * then linked through setEnterprise, and like the other classes it enforces no rules on
         * its fields.
         */
        public static class EnterpriseBean {

            private int id;
            private String name;
            private String head;
            private String enterprisePosition;
            /**
             * The accessors are named getcImName and setcImName; under JavaBeans naming the
             * property name is cImName, so renaming the field means keeping the accessors'
             * lowercase c to keep that property name.
             */
            private  String cImName;
            private int age;
            private int identities;
            private int enterpriseScore;
            private int userScore;
            private int iflag;
            /**
             * A signed int, so its range stops at 2147483647; no arithmetic is done on it here.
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
             * Held as an int, not a boolean, so its accessor is getIsRobot and the JavaBeans
             * property name is isRobot.
             */
            private int isRobot;
            private int deviceType;
            private int videoCount;
            private int memberType;
            private int uid;
            private String fullName;
            private String showAddress;
            private int auth;
            private String license;
            /**
             * score is a double while enterpriseScore and userScore are ints; the three are stored
             * separately and none is computed from another.
             */
            private double score;
            private int commentsCount;
            private String enterpriseCommoditiesStr;
            private int jobCount;
            private int allJobCount;
            /**
             * The field name itself starts with get, so its accessors are getGetResumeCount and
             * setGetResumeCount, which map to the property name getResumeCount.
             */
            private int getResumeCount;
            private int commented;
            private int videoStr;
            /**
             * Separate from ResultsBean.distance; setting one leaves the other untouched.
             */
            private double distance;
            private int creditValue;
            private int ranking;
            private int reported;
            private int newProvince;
            private int newCity;
            private int newDistrict;
            private int photoCount;
            private int bindId;
            private int membershipLevel;
            private String memberName;
            private int authVideo;
            /**
             * The accessors getAddID and setAddID map back to the property name addID, matching
             * this field.
             */
            private int addID;
            /**
             * Declared with a wildcard type, so a list of any element type can be stored, but
             * elements read back only as Object and nothing except null can be added through this
             * reference.
             */
            private List<?> photos;
            /**
             * Independent of photos and of photoCount; no code here keeps the list size and the
             * count in step.
             */
            private List<String> photoList;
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

            /**
             * Lowercase c after get keeps the JavaBeans property name cImName, matching the field.
             */
            public String getcImName() {
                return cImName;
            }

            public void setcImName(String cImName) {
                this.cImName = cImName;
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

            /**
             * Returns the raw int as stored; this class applies no unit or conversion to it.
             */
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

            public String getLicense() {
                return license;
            }

            public void setLicense(String license) {
                this.license = license;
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
             * Accessor name repeats get because the field name already begins with it.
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

            /**
             * Enterprise-level distance, read separately from the record's own distance.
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

            /**
             * Returns the stored count; it is not computed from photos or photoList.
             */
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

            /**
             * Elements come back typed as Object; callers must cast, and a wrong cast fails only
             * at runtime with ClassCastException.
             */
            public List<?> getPhotos() {
                return photos;
            }

            /**
             * Accepts a list of any element type and keeps that reference, so the caller's later
             * changes to the list are visible here.
             */
            public void setPhotos(List<?> photos) {
                this.photos = photos;
            }

            public List<String> getPhotoList() {
                return photoList;
            }

            /**
             * Keeps the caller's list object as is; null is accepted and replaces any list stored
             * before.
             */
            public void setPhotoList(List<String> photoList) {
                this.photoList = photoList;
            }
        }
    }
}
