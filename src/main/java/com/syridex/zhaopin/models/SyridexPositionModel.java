/*
 * Holds one job position as a plain data tree made only of fields with getters and setters, with
 * no logic or checks. The outer model pairs a detail object with an int status and a boolean
 * talked flag. DetailEntity carries the position's own data (location, salary, subsidies, welfare)
 * and links to an EnterpriseEntity for the hiring company, which in turn holds photos, videos and
 * a single featured video. EnterpriseModel offers the same status-plus-detail shape for a company
 * on its own. No field depends on another, so callers must keep related pairs (ids and names,
 * string and list forms) in step themselves.
 */
package com.syridex.zhaopin.models;

import java.util.List;

/**
 * Top-level wrapper whose three fields are set and read independently; no constructor is declared,
 * so the implicit no-argument one leaves detail null, status 0 and talked false until setters run.
 */
public class SyridexPositionModel {

    /**
     * Typed as CompanyPositionResults, not as the DetailEntity nested below, so the nested classes
     * are reached only by code that builds or reads them directly.
     */
    private CompanyPositionResults detail;
    /**
     * Primitive int, so a model whose status was never set reads as 0 and cannot be told apart
     * from one explicitly set to 0.
     */
    private int status;
    /**
     * Defaults to false; isTalked is the only accessor for it, following the boolean naming form
     * rather than getTalked.
     */
    private boolean talked;

    /**
     * Stores the caller's reference as is, so later changes made through that reference show up in
     * getDetail, and passing null simply clears the field.
     */
    public void setDetail(CompanyPositionResults detail) {
        this.detail = detail;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CompanyPositionResults getDetail() {
        return detail;
    }

    public int getStatus() {
        return status;
    }

    public boolean isTalked() {
        return talked;
    }

    public void setTalked(boolean talked) {
        this.talked = talked;
    }

    /**
     * A static nested class, so it can be created without an enclosing SyridexPositionModel.
     * Every numeric field is primitive and defaults to 0 or 0.0 when never set.
     */
    public static class DetailEntity {

        /**
         * Separate from EnterpriseEntity.phone; setting one never changes the other, so a position
         * and its company can carry different numbers.
         */
        private String phone;
        private String showJobAddress;

        /**
         * This coordinate pair is independent of EnterpriseEntity lng and lat; both default to 0.0
         * when unset, which reads the same as a real point at 0.0.
         */
        private double newLng;
        private double newLat;

        private String street;
        private String doorplate;
        /**
         * An int distinct from the addID field in EnterpriseEntity; the two are stored separately
         * and nothing here copies one into the other.
         */
        private int addID;

        /**
         * Four separate string slots rather than a list, so a caller that needs them as a
         * collection must gather them one by one; unset slots stay null.
         */
        private String incomeItem1;
        private String incomeItem2;
        private String incomeItem3;
        private String incomeItem4;

        /**
         * Kept apart from id and from positionId1; each has its own setter and none is derived
         * from another.
         */
        private int positionId;

        private int positionId1;

        /**
         * Primitive int defaulting to 0; the setter accepts any int, including negative values,
         * without checks.
         */
        private int recruitNum;

        private String highlights;

        /**
         * Independent of baseSalaryMinimum and baseSalaryHighest further down; setting this single
         * value does not fill or change that range.
         */
        private int baseSalary;
        private String subsidies;

        /**
         * enterpriseId and the enterprise object are not linked: setEnterpriseId leaves enterprise
         * untouched and setEnterprise does not update enterpriseId, so a value of 7 here may sit
         * beside an enterprise whose getId returns something else.
         */
        private int enterpriseId;//职位企业id
        private EnterpriseEntity enterprise;//企业


        private int id;//职位id
        private String position;//为职业类别id
        private String position1;//职业类别名称

        private String jobName;//职位名称
        private String workProvince;//为职业区域所在省id
        private String workCity;//为职业区域所在市id
        private String workDistrict;//为职业区域所在区id
        private String workProvinceStr;
        private String workCityStr;
        private String workDistrictStr;

        /**
         * The numeric id and the experienceStr text are stored separately; setting experience to 2
         * does not change experienceStr, and the same holds for education and educationStr.
         */
        private int experience;//所需工作经验id
        private String experienceStr;//所需工作经验

        private int education;//所需学历id
        private String educationStr;//所需学历

        private String temptation;//职位诱惑

        private String description;//职位描述

        /**
         * Stored with no link to salaryHighest, so nothing here ensures the minimum is at most the
         * highest; for example, setting 8000 and then 5000 keeps both as given.
         */
        private int salaryMinimum;//最低月薪
        private int salaryHighest;//最高月薪

        private int baseSalaryMinimum;//最低底薪
        private int baseSalaryHighest;//最高底薪

        /**
         * These yes-or-no flags are kept as strings and are never parsed here; an unset flag is
         * null rather than false.
         */
        private String fullTime;//是否全职
        private String housingAllowances;//是否提供住房补贴
        private String subsidizedMeals;//是否提供饭补
        private String trafficSubsidies;//是否提供交通补贴
        private String phoneSubsidies;//是否提供通讯补贴
        private String commission;//是否提成
        private String other;//其它补贴

        /**
         * This status is independent of SyridexPositionModel.status and
         * EnterpriseEntity.status. Setting one leaves the others unchanged.
         */
        private int status;//状态
        /**
         * Both times are plain strings with no parsing or format check in this class, so any
         * ordering or comparison has to happen where they are read.
         */
        private String updateTime;//更新时间
        private String createTime;//创建时间

        /**
         * A double defaulting to 0.0, so an entity whose distance was never set reports the same
         * value as one at zero distance.
         */
        private double distance;//距离

        /**
         * The comma-joined text and the jobCommodities list are separate fields; setting one does
         * not rebuild the other, so they can disagree.
         */
        private String jobCommoditiesStr;//职位福利 多个用逗号隔开

        /**
         * Because this is a primitive int, a freshly created entity reads as 0 until setReported
         * is called.
         */
        private int reported;//投递简历； 已投递1 未投递0


        /**
         * Null until setJobCommodities is called, so readers must allow for null as well as for an
         * empty list.
         */
        private List<JobCommoditiesEntity> jobCommodities;//职位福利集合

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getShowJobAddress() {
            return showJobAddress;
        }

        public void setShowJobAddress(String showJobAddress) {
            this.showJobAddress = showJobAddress;
        }

        public double getNewLng() {
            return newLng;
        }

        public void setNewLng(double newLng) {
            this.newLng = newLng;
        }

        public double getNewLat() {
            return newLat;
        }

        public void setNewLat(double newLat) {
            this.newLat = newLat;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getDoorplate() {
            return doorplate;
        }

        public void setDoorplate(String doorplate) {
            this.doorplate = doorplate;
        }

        public int getAddID() {
            return addID;
        }

        public void setAddID(int addID) {
            this.addID = addID;
        }

        public String getIncomeItem1() {
            return incomeItem1;
        }

        public void setIncomeItem1(String incomeItem1) {
            this.incomeItem1 = incomeItem1;
        }

        public String getIncomeItem2() {
            return incomeItem2;
        }

        public void setIncomeItem2(String incomeItem2) {
            this.incomeItem2 = incomeItem2;
        }

        public String getIncomeItem3() {
            return incomeItem3;
        }

        public void setIncomeItem3(String incomeItem3) {
            this.incomeItem3 = incomeItem3;
        }

        public String getIncomeItem4() {
            return incomeItem4;
        }

        public void setIncomeItem4(String incomeItem4) {
            this.incomeItem4 = incomeItem4;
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

        public void setPositionId1(int positionId1) {
            this.positionId1 = positionId1;
        }

        public int getRecruitNum() {
            return recruitNum;
        }

        public void setRecruitNum(int recruitNum) {
            this.recruitNum = recruitNum;
        }

        public String getHighlights() {
            return highlights;
        }

        public void setHighlights(String highlights) {
            this.highlights = highlights;
        }

        public int getBaseSalary() {
            return baseSalary;
        }

        public void setBaseSalary(int baseSalary) {
            this.baseSalary = baseSalary;
        }

        public String getSubsidies() {
            return subsidies;
        }

        public void setSubsidies(String subsidies) {
            this.subsidies = subsidies;
        }

        /**
         * Only overwrites the id; the enterprise object, if any, is left as it was.
         */
        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }


        /**
         * Takes the given EnterpriseEntity reference directly; the enterpriseId field is not read
         * from it.
         */
        public void setEnterprise(EnterpriseEntity enterprise) {
            this.enterprise = enterprise;
        }


        public void setId(int id) {
            this.id = id;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setPosition1(String position1) {
            this.position1 = position1;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }


        public void setExperience(int experience) {
            this.experience = experience;
        }

        public void setExperienceStr(String experienceStr) {
            this.experienceStr = experienceStr;
        }


        public void setEducation(int education) {
            this.education = education;
        }

        public void setEducationStr(String educationStr) {
            this.educationStr = educationStr;
        }

        public void setTemptation(String temptation) {
            this.temptation = temptation;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setSalaryMinimum(int salaryMinimum) {
            this.salaryMinimum = salaryMinimum;
        }

        public void setSalaryHighest(int salaryHighest) {
            this.salaryHighest = salaryHighest;
        }

        public void setBaseSalaryMinimum(int baseSalaryMinimum) {
            this.baseSalaryMinimum = baseSalaryMinimum;
        }

        public void setBaseSalaryHighest(int baseSalaryHighest) {
            this.baseSalaryHighest = baseSalaryHighest;
        }

        public void setFullTime(String fullTime) {
            this.fullTime = fullTime;
        }

        public void setHousingAllowances(String housingAllowances) {
            this.housingAllowances = housingAllowances;
        }

        public void setSubsidizedMeals(String subsidizedMeals) {
            this.subsidizedMeals = subsidizedMeals;
        }

        public void setTrafficSubsidies(String trafficSubsidies) {
            this.trafficSubsidies = trafficSubsidies;
        }

        public void setPhoneSubsidies(String phoneSubsidies) {
            this.phoneSubsidies = phoneSubsidies;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setJobCommoditiesStr(String jobCommoditiesStr) {
            this.jobCommoditiesStr = jobCommoditiesStr;
        }

        public void setReported(int reported) {
            this.reported = reported;
        }

        /**
         * Keeps the caller's list object itself, so adding or removing items through that list
         * afterwards also changes what getJobCommodities returns.
         */
        public void setJobCommodities(List<JobCommoditiesEntity> jobCommodities) {
            this.jobCommodities = jobCommodities;
        }


        public int getEnterpriseId() {
            return enterpriseId;
        }

        public EnterpriseEntity getEnterprise() {
            return enterprise;
        }

        public int getId() {
            return id;
        }

        public String getPosition() {
            return position;
        }

        public String getPosition1() {
            return position1;
        }

        public String getJobName() {
            return jobName;
        }


        public String getWorkProvince() {
            return workProvince;
        }

        public void setWorkProvince(String workProvince) {
            this.workProvince = workProvince;
        }

        public String getWorkCity() {
            return workCity;
        }

        public void setWorkCity(String workCity) {
            this.workCity = workCity;
        }

        public String getWorkDistrict() {
            return workDistrict;
        }

        public void setWorkDistrict(String workDistrict) {
            this.workDistrict = workDistrict;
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

        public int getExperience() {
            return experience;
        }

        public String getExperienceStr() {
            return experienceStr;
        }

        public int getEducation() {
            return education;
        }

        public String getEducationStr() {
            return educationStr;
        }

        public String getTemptation() {
            return temptation;
        }

        public String getDescription() {
            return description;
        }

        public int getSalaryMinimum() {
            return salaryMinimum;
        }

        public int getSalaryHighest() {
            return salaryHighest;
        }

        public int getBaseSalaryMinimum() {
            return baseSalaryMinimum;
        }

        public int getBaseSalaryHighest() {
            return baseSalaryHighest;
        }

        public String getFullTime() {
            return fullTime;
        }

        public String getHousingAllowances() {
            return housingAllowances;
        }

        public String getSubsidizedMeals() {
            return subsidizedMeals;
        }

        public String getTrafficSubsidies() {
            return trafficSubsidies;
        }

        public String getPhoneSubsidies() {
            return phoneSubsidies;
        }

        public String getOther() {
            return other;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getDistance() {
            return distance;
        }

        public String getJobCommoditiesStr() {
            return jobCommoditiesStr;
        }

        public int getReported() {
            return reported;
        }

        /**
         * Returns the stored list reference, so changes made by the caller affect this entity; it
         * may be null if never set.
         */
        public List<JobCommoditiesEntity> getJobCommodities() {
            return jobCommodities;
        }

        /**
         * Static, so it can be created without a DetailEntity instance; each entry carries its own
         * jobId, which is not checked against the owning entity's id.
         */
        public static class JobCommoditiesEntity {
            /**
             * id : 27
             * commodity_id : 1
             * job_id : 8
             * name : 包吃住
             */

            private int id;
            /**
             * The sample above names these keys with underscores, such as commodity_id and job_id,
             * while the fields are camelCase.
             */
            private int commodityId;
            /**
             * Only a stored number; nothing ties it to the id of the DetailEntity whose list holds
             * this entry.
             */
            private int jobId;
            private String name;

            public void setId(int id) {
                this.id = id;
            }

            public void setCommodityId(int commodityId) {
                this.commodityId = commodityId;
            }

            public void setJobId(int jobId) {
                this.jobId = jobId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public int getCommodityId() {
                return commodityId;
            }

            public int getJobId() {
                return jobId;
            }

            public String getName() {
                return name;
            }

        }

        /**
         * Static and nested in DetailEntity, it pairs a status with one EnterpriseEntity, the same
         * shape as the top-level model.
         */
        public static class EnterpriseModel {
            /**
             * Independent of every other status field in this tree, including
             * EnterpriseEntity.status held in detail.
             */
            private int status;
            private EnterpriseEntity detail;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public EnterpriseEntity getDetail() {
                return detail;
            }

            public void setDetail(EnterpriseEntity detail) {
                this.detail = detail;
            }
        }


        /**
         * Static, so it can be built without a DetailEntity; its fields are declared in several
         * blocks between the accessors, which Java allows because field order does not limit which
         * methods may use them.
         */
        public static class EnterpriseEntity {


            /**
             * id : 7
             * uid : 7
             * head : null
             * industry : 1
             * industryStr : 互联网·电子商务
             * scale : 2
             * scaleStr : IT,通信,电子
             * city : 2
             * district : 1
             * cityStr : 北京
             * districtStr : 东城区
             * rose : 88666
             * status : 1
             * score : 0.0
             * commentsCount : 0
             * enterpriseCommoditiesStr : 绩效工资,
             * jobCount : 0
             * getResumeCount : 0
             * lng : 111.111111
             * lat : 111.111111
             */

            private int id;
            /**
             * Stored apart from id; the sample above shows both as 7, but neither setter copies
             * its value into the other.
             */
            private int uid;
            private String name;//公司名称
            private String shortName;//公司名称简称
            private String enterprisePosition;//部门职位
            private String fullName;//部门名称
            private String intro;//个人简介

            private int creditValue;
            private int ranking;


            private String phone;
            private String head;


            private String cImName;
            private int auth;//是否经过认证 1=认证  0未认证

            /**
             * This flag is stored apart from the enterpriseVideo object; setting either leaves the
             * other unchanged.
             */
            private int enterpriseVideoAuth;//是否经过认证 1=认证  0未认证

            public EnterpriseVideoBean getEnterpriseVideo() {
                return enterpriseVideo;
            }

            public void setEnterpriseVideo(EnterpriseVideoBean enterpriseVideo) {
                this.enterpriseVideo = enterpriseVideo;
            }

            /**
             * Declared after its getter and setter, which is valid because methods may refer to
             * fields declared anywhere in the class; null until set.
             */
            private EnterpriseVideoBean enterpriseVideo;

            public int getAddID() {
                return addID;
            }

            public void setAddID(int addID) {
                this.addID = addID;
            }

            /**
             * Unrelated to DetailEntity.addID even though the names match; each class keeps its
             * own copy.
             */
            private int addID;//对应宾昂图info3参数rowid
            /**
             * The element type PhotosBean is an inner class, so every element is bound to an
             * EnterpriseEntity instance; the list itself is null until set.
             */
            private List<PhotosBean> photos;//公司环境照

            /**
             * Holds the static VideosBean entries and is separate from the single enterpriseVideo,
             * so a video can appear in one without the other.
             */
            private List<VideosBean> videos;

            public List<PhotosBean> getPhotos() {
                return photos;
            }

            public void setPhotos(List<PhotosBean> photos) {
                this.photos = photos;
            }

            public List<VideosBean> getVideos() {
                return videos;
            }

            public void setVideos(List<VideosBean> videos) {
                this.videos = videos;
            }

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            /**
             * Returns the easeMobName field declared further down; geteaseMobName returns the same
             * field, and Java treats the two names as distinct methods because case matters.
             */
            public String getEaseMobName() {
                return easeMobName;
            }

            public int getAuth() {
                return auth;
            }

            public void setAuth(int auth) {
                this.auth = auth;
            }

            public int getEnterpriseVideoAuth() {
                return enterpriseVideoAuth;
            }

            public void setEnterpriseVideoAuth(int enterpriseVideoAuth) {
                this.enterpriseVideoAuth = enterpriseVideoAuth;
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

            public void setId(int id) {
                this.id = id;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getShortName() {
                return shortName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }


            public String getEnterprisePosition() {
                return enterprisePosition;
            }

            public void setEnterprisePosition(String enterprisePosition) {
                this.enterprisePosition = enterprisePosition;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }


            private int industry;
            private String industryStr;
            private int scale;
            private String scaleStr;

            private int city;
            private int district;
            private String cityStr;
            private String districtStr;

            private String street;
            private String address;
            private String showAddress;

            private int rose;
            private int status;
            /**
             * A double defaulting to 0.0, so an unscored company and one scored 0.0 look the same.
             */
            private double score;
            private int commentsCount;

            private String enterpriseCommoditiesStr;


            private int jobCount;
            /**
             * The name starts with get, which is why its accessor is getGetResumeCount.
             */
            private int getResumeCount;
            /**
             * Defaults to 0.0 like the other coordinates; the sample above shows 111.111111 for
             * both lng and lat.
             */
            private double lng;
            private double lat;

            public void setIndustry(int industry) {
                this.industry = industry;
            }

            public void setIndustryStr(String industryStr) {
                this.industryStr = industryStr;
            }

            public void setScale(int scale) {
                this.scale = scale;
            }

            public void setScaleStr(String scaleStr) {
                this.scaleStr = scaleStr;
            }

            public void setCity(int city) {
                this.city = city;
            }

            public void setDistrict(int district) {
                this.district = district;
            }

            public void setCityStr(String cityStr) {
                this.cityStr = cityStr;
            }

            public void setDistrictStr(String districtStr) {
                this.districtStr = districtStr;
            }

            /**
             * Accessor names keep the field's lowercase c prefix, giving getcImName and setcImName
             * rather than a capitalised form.
             */
            public String getcImName() {
                return cImName;
            }

            public void setcImName(String cImName) {
                this.cImName = cImName;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setShowAddress(String showAddress) {
                this.showAddress = showAddress;
            }

            public void setRose(int rose) {
                this.rose = rose;
            }

            /**
             * Both getEaseMobName and geteaseMobName read this field, while setEaseMobName is the
             * only way to write it.
             */
            private String easeMobName;//环信用户Name

            public String geteaseMobName() {
                return easeMobName;
            }

            public void setEaseMobName(String easeMobName) {
                this.easeMobName = easeMobName;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public void setCommentsCount(int commentsCount) {
                this.commentsCount = commentsCount;
            }

            public void setEnterpriseCommoditiesStr(String enterpriseCommoditiesStr) {
                this.enterpriseCommoditiesStr = enterpriseCommoditiesStr;
            }

            public void setJobCount(int jobCount) {
                this.jobCount = jobCount;
            }

            public void setGetResumeCount(int getResumeCount) {
                this.getResumeCount = getResumeCount;
            }

            public int getId() {
                return id;
            }

            public int getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public int getIndustry() {
                return industry;
            }

            public String getIndustryStr() {
                return industryStr;
            }

            public int getScale() {
                return scale;
            }

            public String getScaleStr() {
                return scaleStr;
            }

            public int getCity() {
                return city;
            }

            public int getDistrict() {
                return district;
            }

            public String getCityStr() {
                return cityStr;
            }

            public String getDistrictStr() {
                return districtStr;
            }

            public String getStreet() {
                return street;
            }

            public String getAddress() {
                return address;
            }

            public String getShowAddress() {
                return showAddress;
            }

            public int getRose() {
                return rose;
            }

            public int getStatus() {
                return status;
            }

            public double getScore() {
                return score;
            }

            public int getCommentsCount() {
                return commentsCount;
            }

            public String getEnterpriseCommoditiesStr() {
                return enterpriseCommoditiesStr;
            }

            public int getJobCount() {
                return jobCount;
            }

            /**
             * Named from the field getResumeCount with the usual get prefix added, hence the
             * doubled word.
             */
            public int getGetResumeCount() {
                return getResumeCount;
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

            /**
             * An inner class, not static: creating one needs an existing EnterpriseEntity, written
             * as enterprise.new PhotosBean(), and each instance keeps a hidden reference to that
             * enterprise.
             */
            public class PhotosBean {

                /**
                 * id : 2
                 * enterprise_id : 1
                 * pos : 1
                 */

                private int id;
                private int enterpriseId;
                /**
                 * Not listed in the sample above, so it stays null unless setPhoto is called.
                 */
                private String photo;
                private int pos;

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

                public String getPhoto() {
                    return photo;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }

                public int getPos() {
                    return pos;
                }

                public void setPos(int pos) {
                    this.pos = pos;
                }

            }

            /**
             * Static, unlike PhotosBean, so it can be created with new VideosBean() and keeps no
             * reference to an enclosing EnterpriseEntity.
             */
            public static class VideosBean {

                /**
                 * id : 1
                 * enterprise_id : 3
                 * times : 5.0
                 * status : 1
                 */

                private int id;
                private int enterpriseId;
                private String photo;
                private String video;
                /**
                 * A float, while EnterpriseVideoBean.times is a double; copying from that class
                 * here needs an explicit cast, which keeps 5.0 exactly but can round values with
                 * more digits.
                 */
                private float times;
                private int status;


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

                public float getTimes() {
                    return times;
                }

                public void setTimes(float times) {
                    this.times = times;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }


            }


            /**
             * Static and held as a single object in enterpriseVideo; it repeats the VideosBean
             * fields and adds view, praise, uid and type counters.
             */
            public static class EnterpriseVideoBean {
                /**
                 * id : 1
                 * enterprise_id : 3
                 * times : 5.0
                 * status : 1
                 * seeCount : 160
                 * praiseCount : 201
                 * weekPraise : 4
                 * video_type : 2
                 * uid : 企业负责人的uid
                 */
                private int id;
                private int enterpriseId;
                private String photo;
                private String video;
                /**
                 * A double, so assigning it to VideosBean.times needs a narrowing cast to float.
                 */
                private double times;
                private int status;
                private int seeCount;
                private int praiseCount;
                private int weekPraise;
                /**
                 * Separate from EnterpriseEntity.uid; nothing here checks that the two match.
                 */
                private int uid;
                /**
                 * The sample above names this key video_type, while the field and its accessors
                 * use videoType.
                 */
                private int videoType;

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

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public int getVideoType() {
                    return videoType;
                }

                public void setVideoType(int videoType) {
                    this.videoType = videoType;
                }
            }
        }
    }
}
