/*
 * Holds one part-time job posting in PartTimeJobBean, wrapped with an int no. Unlike the detail
 * model, the bean keeps numeric codes beside their text labels, such as salaryType with
 * salaryTypeStr and settlementCycle with settlementCycleStr, and its lat and lng are Strings. All
 * accessors store and return values unchanged. Nothing derives a label from a code, validates
 * ranges or fills defaults, so unset fields read as null or 0.
 */
package com.syridex.zhaopin.models;

public class PartJobInfoModel {

    /**
     * Null until setPartTimeJob is called. getPartTimeJob() returns that same instance, so setters
     * called on it change this model directly.
     */
    private PartJobInfoModel.PartTimeJobBean partTimeJob;
    private int no;

    public PartJobInfoModel.PartTimeJobBean getPartTimeJob() {
        return partTimeJob;
    }

    public void setPartTimeJob(PartJobInfoModel.PartTimeJobBean partTimeJob) {
        this.partTimeJob = partTimeJob;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    /**
     * Static nested holder that can be filled on its own and attached with setPartTimeJob.
     */
    public static class PartTimeJobBean {

        private String positionSecondName;
        private String jobName;
        /**
         * Stored as a double, so a value such as 0.1 is held only approximately, and formatting is
         * left to the caller.
         */
        private double salary;
        /**
         * salaryType and salaryTypeStr are two fields with no link between them. setSalaryType(2)
         * leaves salaryTypeStr unchanged, so a code and its label agree only if both are set
         * together.
         */
        private int salaryType;
        private String salaryTypeStr;
        /**
         * settlementCycle and settlementCycleStr are split the same way and set independently.
         */
        private int settlementCycle;
        private String settlementCycleStr;
        /**
         * sex, identity, degree and healthCertificate are raw int codes without labels in this
         * class.
         */
        private int sex;
        private int identity;
        private int degree;
        /**
         * Nothing keeps ageMinimum at or below ageHighest, and both default to 0 when unset.
         */
        private int ageMinimum;
        private int ageHighest;
        private int healthCertificate;
        /**
         * partTimeType and workCycleType are raw ints. This bean has no workCycleTypeStr, unlike
         * the listing and detail models.
         */
        private int partTimeType;
        private int workCycleType;
        /**
         * The work hours, customCycle and the short work times are plain text with no format or
         * order check.
         */
        private String workHoursBegin;
        private String workHoursEnd;
        private String customCycle;
        private String shortWorkBeginTime;
        private String shortWorkEndTime;
        private String phone;
        private String description;
        private String workProvinceStr;
        private String workCityStr;
        private String workDistrictStr;
        /**
         * doorplate and street sit beside the province, city and district labels as separate
         * strings; no combined address is kept here.
         */
        private String doorplate;
        private String street;
        /**
         * lat and lng are Strings here, so callers that need numbers must parse them. For example,
         * Double.parseDouble("31.2") gives 31.2, while a malformed or null value makes that call
         * throw.
         */
        private String lat;
        private String lng;
        /**
         * id, enterpriseId and addID all default to 0 when never set, so through these getters a 0
         * cannot be told apart from an unset id.
         */
        private int id;
        private int enterpriseId;
        private int addID;

        public String getPositionSecondName() {
            return positionSecondName;
        }

        public void setPositionSecondName(String positionSecondName) {
            this.positionSecondName = positionSecondName;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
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

        public String getDoorplate() {
            return doorplate;
        }

        public void setDoorplate(String doorplate) {
            this.doorplate = doorplate;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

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

        public int getAddID() {
            return addID;
        }

        public void setAddID(int addID) {
            this.addID = addID;
        }
    }
}
