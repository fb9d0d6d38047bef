/*
 * Holds one page of a work listing as plain mutable data. The root carries paging flags and counts
 * plus a list of ResultsBean entries; each entry can carry an EnterpriseBean and a
 * PartTimeJobDeliveryRecordVOBean, and the enterprise in turn carries a list of
 * EnterpriseCommoditiesBean. Every setter stores exactly what it is given and every getter hands
 * back that same value, object or list, with no copying, validation or derived values anywhere. No
 * call order is needed: a new instance reads as zero, false or null until its setters run, and
 * each nested class is static, so it can be built on its own.
 */
package com.syridex.zhaopin.models;

import java.util.List;

/**
 * Keeps no link between its fields, so finish, size, count and the length of results can disagree.
 * For example, setSize(10) with a three-element results list leaves getSize() at 10 and the list
 * at 3, and setFinish(false) is stored as is even when count equals the items already shown;
 * callers that page must decide which value to rely on.
 */
public class SyridexWorkListRootModel2 {

    /**
     * Defaults to false on a new instance, so a model whose setter never ran reads as not the last
     * page; a caller that stops paging only when this is true would go on paging in that case.
     */
    private boolean finish;// 是否最后一页
    /**
     * Starts at 0, which cannot be told apart from a real empty page, and no code compares it with
     * results.size().
     */
    private int size;// 本页数量
    /**
     * Plain int, so a total above 2147483647 cannot be held; the setter copies whatever int it
     * receives, negatives included.
     */
    private int count;// 总数量
    /**
     * Separate from ResultsBean.status; setting one never changes the other. No range is checked
     * and a new instance reads 0, so 0 also stands for a value that was never set.
     */
    private int status;
    /**
     * Independent of status; both start at 0 and neither setter reads the other.
     */
    private int specialStatus;
    /**
     * Primitive boolean, so it can never be null; a value that was never set reads as false.
     */
    private boolean control;

    /**
     * Uses the is prefix because the field is a primitive boolean, so bean-style tools see a
     * property named finish.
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
     * Returns the stored list itself, not a copy, so adding to or clearing the returned list
     * changes this model; returns null until setResults has been called with a list.
     */
    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show up here;
     * null is accepted and makes getResults return null again.
     */
    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Declared below its accessors; a Java field is visible to the whole class wherever it is
     * declared, so its position changes nothing.
     */
    private List<ResultsBean> results;

    /**
     * One listing entry. Being static nested, it needs no root instance: new
     * SyridexWorkListRootModel2.ResultsBean() works alone. Many of its ints sit beside a String
     * for the same place or state, and nothing keeps such a pair consistent.
     */
    public static class ResultsBean {

        /**
         * Kept apart from enterprise: setting this value does not touch the nested EnterpriseBean,
         * and setting enterprise does not fill this field, so the two can hold different numbers.
         */
        private int enterpriseId;
        /**
         * Null until set; code that reads enterprise.getName() or any other getter through it must
         * check for null first, as nothing here creates a default.
         */
        private EnterpriseBean enterprise;

        private int id;
        private String position1;
        private String jobName;
        /**
         * These three place strings are independent of the new* fields further down, and each
         * stays null when never set.
         */
        private String workProvinceStr;
        private String workCityStr;
        private String workDistrictStr;
        /**
         * No check that the minimum is at most the highest: setSalaryMinimum(8000) then
         * setSalaryHighest(5000) leaves 8000 and 5000 stored in that order, so any range text
         * built from them would read backwards.
         */
        private int salaryMinimum;
        private int salaryHighest;
        /**
         * baseSalary and baseSalaryFlag have no link; a flag of 0 does not clear this value, and a
         * stored value does not set the flag.
         */
        private int baseSalary;
        private int status;
        /**
         * Kept as text with no parsing or format check; compareTo on two values orders them by
         * characters, which matches time order only if every value uses the same fixed-width
         * layout.
         */
        private String createTime;
        /**
         * Stored as given, with no unit conversion or rounding; a new instance reads 0.0, the same
         * as a real zero distance. EnterpriseBean has its own distance field that is not synced
         * with this one.
         */
        private double distance;
        private String jobCommoditiesStr;
        /**
         * reported and creditValue also exist on EnterpriseBean as separate fields; values here
         * are neither copied from nor copied to the enterprise.
         */
        private int reported;
        private int recruitNum;
        private int creditValue;
        private int fid;
        /**
         * The ints newProvince, newCity and newDistrict and the strings newprovinceStr, newcityStr
         * and newdistrictStr have separate setters, so changing a number leaves its text as it
         * was, and the work*Str strings above form a further independent set.
         */
        private int newProvince;
        private int newCity;
        private int newDistrict;
        /**
         * A second copy of the field of the same name on EnterpriseBean; setting either leaves the
         * other unchanged.
         */
        private int enterpriseVideoAuth;
        private int userId;
        /**
         * Separate from EnterpriseBean.auth; each starts at 0 and is only changed through its own
         * setter.
         */
        private int auth;
        private String showJobAddress;
        private int eid;
        private int refreshCount;
        private int isResumeMailing;
        /**
         * Not derived from isResumeMailing; a count of 3 with a flag of 0 is stored without
         * complaint.
         */
        private int resumeMailingCount;
        private int baseSalaryFlag;
        /**
         * Separate from newCity; both start at 0 and neither setter touches the other.
         */
        private int city;
        /**
         * Null until set; readers must check it before calling its getters.
         */
        private PartTimeJobDeliveryRecordVOBean partTimeJobDeliveryRecordVO;
        private int type;
        /**
         * EnterpriseBean has its own addID, stored apart from this one.
         */
        private int addID;
        private String newprovinceStr;
        private String newcityStr;
        private String newdistrictStr;

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public EnterpriseBean getEnterprise() {
            return enterprise;
        }

        public void setEnterprise(EnterpriseBean enterprise) {
            this.enterprise = enterprise;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPosition1() {
            return position1;
        }

        public void setPosition1(String position1) {
            this.position1 = position1;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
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

        /**
         * Because the field is an int and not a boolean, bean naming uses get and not is, so the
         * property is named isResumeMailing; any int is accepted, not only 0 and 1.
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

        public PartTimeJobDeliveryRecordVOBean getPartTimeJobDeliveryRecordVO() {
            return partTimeJobDeliveryRecordVO;
        }

        public void setPartTimeJobDeliveryRecordVO(PartTimeJobDeliveryRecordVOBean partTimeJobDeliveryRecordVO) {
            this.partTimeJobDeliveryRecordVO = partTimeJobDeliveryRecordVO;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        /**
         * Nested static inside ResultsBean, so its full name is
         * SyridexWorkListRootModel2.ResultsBean.EnterpriseBean and it can be built without either
         * outer object. It holds its own copies of fields such as distance, creditValue and
         * reported that ResultsBean also has, and the two sets are never synced.
         */
        public static class EnterpriseBean {
            private int id;
            private String name;
            private String head;
            private String enterprisePosition;
            private int age;
            /**
             * Accessors are getCImName and setCImName; under the JavaBeans rule a name whose first
             * two letters are both upper case keeps its case, so accessor-based tools see a
             * property named CImName while field-based ones see cImName.
             */
            private String cImName;
            private int identities;
            /**
             * enterpriseScore and userScore are ints while score further down is a double; none of
             * the three is computed from another.
             */
            private int enterpriseScore;
            private int userScore;
            private int iflag;
            private int sigExpireTime;
            private int loginType;
            /**
             * Not checked against id or against ResultsBean.enterpriseId; all three can differ.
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
            private int memberType;
            private int uid;
            private String fullName;
            private String shortName;
            private String showAddress;
            private int auth;
            /**
             * A double, so a value such as 4.5 is kept exactly as set; it is not computed from
             * commentsCount or from the int scores.
             */
            private double score;
            private int commentsCount;
            private String enterpriseCommoditiesStr;
            /**
             * No check that jobCount is at most allJobCount; setJobCount(7) with setAllJobCount(5)
             * stores both unchanged.
             */
            private int jobCount;
            private int allJobCount;
            /**
             * The field name already starts with get, so bean naming adds a second one, giving
             * accessors getGetResumeCount and setGetResumeCount.
             */
            private int getResumeCount;
            private int commented;
            private int videoStr;
            private double distance;
            private int creditValue;
            private int ranking;
            private int reported;
            private int newProvince;
            private int newCity;
            private int newDistrict;
            /**
             * Not derived from photoList; setPhotoList with five entries leaves photoCount at
             * whatever it held, 0 by default.
             */
            private int photoCount;
            private int bindId;
            /**
             * membershipLevel, memberName and memberType are set separately, so a level change
             * leaves the name text as it was.
             */
            private int membershipLevel;
            private String memberName;
            private int authVideo;
            private int addID;

            /**
             * Kept in the order the setter received; the index field on each element is not used
             * to sort, so a list whose index values run 2, 0, 1 stays in that order.
             */
            private List<EnterpriseCommoditiesBean> enterpriseCommodities;
            /**
             * Null until set, and the getter returns this same list, so callers that change it
             * change this model.
             */
            private List<String> photoList;
            /**
             * The wildcard lets any element type be stored; readers get elements back only as
             * Object and need a cast to use them.
             */
            private List<?> commodityCustoms;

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

            public String getCImName() {
                return cImName;
            }

            public void setCImName(String cImName) {
                this.cImName = cImName;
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
             * Returns the stored reference, not a copy; null until setEnterpriseCommodities runs.
             */
            public List<EnterpriseCommoditiesBean> getEnterpriseCommodities() {
                return enterpriseCommodities;
            }

            public void setEnterpriseCommodities(List<EnterpriseCommoditiesBean> enterpriseCommodities) {
                this.enterpriseCommodities = enterpriseCommodities;
            }

            public List<String> getPhotoList() {
                return photoList;
            }

            public void setPhotoList(List<String> photoList) {
                this.photoList = photoList;
            }

            /**
             * Because the return type is List<?>, a caller can add nothing but null to the
             * returned list without an unchecked cast.
             */
            public List<?> getCommodityCustoms() {
                return commodityCustoms;
            }

            /**
             * Accepts a list of any element type, for example a List<Integer>, and keeps it by
             * reference.
             */
            public void setCommodityCustoms(List<?> commodityCustoms) {
                this.commodityCustoms = commodityCustoms;
            }

            /**
             * One commodity entry of an enterprise. Its enterpriseId is not checked against the
             * owning EnterpriseBean, and nothing stops the same commodityId from appearing twice
             * in one list.
             */
            public static class EnterpriseCommoditiesBean {
                private int id;
                private int commodityId;
                private int enterpriseId;
                /**
                 * Any int is accepted; duplicates and gaps between entries are not detected.
                 */
                private int index;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getCommodityId() {
                    return commodityId;
                }

                public void setCommodityId(int commodityId) {
                    this.commodityId = commodityId;
                }

                public int getEnterpriseId() {
                    return enterpriseId;
                }

                public void setEnterpriseId(int enterpriseId) {
                    this.enterpriseId = enterpriseId;
                }

                public int getIndex() {
                    return index;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        /**
         * Held by reference from ResultsBean and with no link back, so one instance set on two
         * entries is shared, and a change through one entry shows in both.
         */
        public static class PartTimeJobDeliveryRecordVOBean {

            /**
             * workCycleType and customCycle are separate fields; a type of 0 does not clear
             * customCycle, and customCycle text does not change the type.
             */
            private int workCycleType;
            /**
             * Begin and end are plain strings; an end earlier than the begin, or text that is not
             * a time at all, is stored unchanged.
             */
            private String workHoursBegin;
            private String workHoursEnd;
            /**
             * A double, unlike the int salary fields on ResultsBean, so 12.5 is kept as 12.5; a
             * cast to int would drop the fraction and give 12.
             */
            private double salary;
            /**
             * salaryType and salaryTypeStr are set independently, so changing the number leaves
             * the old text in place until setSalaryTypeStr is also called.
             */
            private int salaryType;
            private String salaryTypeStr;
            /**
             * The same pairing rule holds here: settlementCycle and settlementCycleStr are only
             * consistent if callers set both together.
             */
            private int settlementCycle;
            private String settlementCycleStr;

            private String customCycle;
            /**
             * Like the daily hours above, these are unparsed strings with no check that the end
             * follows the begin; each stays null until set.
             */
            private String shortWorkBeginTime;
            private String shortWorkEndTime;

            public int getWorkCycleType() {
                return workCycleType;
            }

            public void setWorkCycleType(int workCycleType) {
                this.workCycleType = workCycleType;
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

            public String getCustomCycle() {
                return customCycle;
            }

            public void setCustomCycle(String customCycle) {
                this.customCycle = customCycle;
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

            /**
             * Returns 0.0 on a new instance, which cannot be told apart from a real salary of
             * zero.
             */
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

            /**
             * Returns the stored text as given, or null if setSettlementCycleStr has never been
             * called; it is never built from settlementCycle.
             */
            public String getSettlementCycleStr() {
                return settlementCycleStr;
            }

            public void setSettlementCycleStr(String settlementCycleStr) {
                this.settlementCycleStr = settlementCycleStr;
            }
        }
    }
}
