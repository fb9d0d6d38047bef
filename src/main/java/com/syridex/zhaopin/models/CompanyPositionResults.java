/*
 * Carries one job posting as a mutable bean whose private fields are reached only through getter
 * and setter pairs. Each accessor stores or returns the value unchanged, with no validation,
 * defaults or derived values. The nested EnterpriseBean holds the posting's company, and its
 * nested CommodityCustomsBean holds one named entry of that company's list. Unset fields keep the
 * Java defaults: numbers read 0, booleans false, and strings, lists and the enterprise null until
 * a setter runs. CompanyPositionRoot reuses EnterpriseBean for its own enterprise and lists these
 * objects as its results.
 */
package com.syridex.zhaopin.models;

import java.util.List;

/**
 * No equals, hashCode or toString is overridden, so two postings with identical field values
 * compare unequal and print as the default object string.
 */
public class CompanyPositionResults {

    /**
     * Plain flag that is false until set; because it is a boolean, its getter is isCheck rather
     * than getCheck.
     */
    private boolean check;
    /**
     * Kept apart from enterpriseId below: either may be set without the other, and nothing checks
     * that this object's id matches that number.
     */
    private CompanyPositionResults.EnterpriseBean enterprise;
    private int id;
    private int type;
    private String jobName;
    /**
     * salaryMinimum and salaryHighest are ints while salary is a double, and all three are stored
     * on their own. Nothing computes salary from the range or keeps salaryMinimum at or below
     * salaryHighest; for example, 8000 and 5000 are stored as given.
     */
    private int salaryMinimum;
    private int salaryHighest;
    private double salary;
    private String salaryTypeStr;
    private String settlementCycleStr;
    /**
     * This phone is a separate field from the phone on EnterpriseBean, and neither falls back to
     * the other when it is null.
     */
    private String phone;
    private int partTimeType;
    /**
     * Begin and end times are plain strings, so nothing parses them or checks their order; an end
     * earlier than its begin is stored as given. The same holds for workHoursBegin and
     * workHoursEnd.
     */
    private String shortWorkBeginTime;
    private String shortWorkEndTime;
    /**
     * workCycleType and workCycleTypeStr are independent. Setting the int never rewrites the text,
     * so a caller that changes one must change the other itself to keep them matching.
     */
    private int workCycleType;
    private String workCycleTypeStr;
    private String workHoursBegin;
    private String workHoursEnd;
    private String customCycle;
    /**
     * City, district and province are three unrelated strings, and nothing checks that they agree
     * with each other.
     */
    private String workCityStr;
    private String workDistrictStr;
    private String workProvinceStr;
    private String experienceStr;
    private String educationStr;
    private int baseSalary;
    /**
     * status is free text here, so any string, including null, is accepted.
     */
    private String status;
    /**
     * position and position1 match positionId and positionId1 only by name. The four are set
     * separately, and nothing ties a text to its id.
     */
    private String position;
    private String position1;
    private int positionId;
    private int positionId1;
    /**
     * recruitNum has no bound, so zero or a negative number is stored as given.
     */
    private int recruitNum;
    private String description;
    private String highlights;
    private String subsidies;
    private String commission;
    /**
     * The four income items are fixed slots rather than a list, so a fifth item needs a new field
     * and accessor pair.
     */
    private String incomeItem1;
    private String incomeItem2;
    private String incomeItem3;
    private String incomeItem4;
    private String fullTime;
    private String other;
    private String street;
    private String doorplate;
    /**
     * newLat and newLng read 0.0 when never set, which cannot be told apart from a real zero
     * coordinate. Whether a location was actually supplied must therefore be known from somewhere
     * else.
     */
    private double newLat;
    private double newLng;
    /**
     * The capital ID carries into the accessor names getAddID and setAddID, which matters to any
     * code that finds properties by name.
     */
    private int addID;
    private int enterpriseId;
    /**
     * reported is an int rather than a boolean, so it can hold values other than 0 and 1.
     */
    private int reported;
    private String showJobAddress;
    /**
     * A stored count only: nothing here increments it, and it reads 0 until set.
     */
    private int resumeMailingCount;
    private String temptation;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Returns the stored object itself rather than a copy, so edits made through the result show
     * up in this posting.
     */
    public CompanyPositionResults.EnterpriseBean getEnterprise() {
        return enterprise;
    }

    /**
     * Stores the reference without copying it. One EnterpriseBean can therefore be shared by
     * several postings and by CompanyPositionRoot, and an edit through any of them shows in all.
     */
    public void setEnterprise(CompanyPositionResults.EnterpriseBean enterprise) {
        this.enterprise = enterprise;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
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

    public double getSalary() {
        return salary;
    }

    public void setSalary(double salary) {
        this.salary = salary;
    }

    public String getSalaryTypeStr() {
        return salaryTypeStr;
    }

    public void setSalaryTypeStr(String salaryTypeStr) {
        this.salaryTypeStr = salaryTypeStr;
    }

    public String getSettlementCycleStr() {
        return settlementCycleStr;
    }

    public void setSettlementCycleStr(String settlementCycleStr) {
        this.settlementCycleStr = settlementCycleStr;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPartTimeType() {
        return partTimeType;
    }

    public void setPartTimeType(int partTimeType) {
        this.partTimeType = partTimeType;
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

    public String getWorkDistrictStr() {
        return workDistrictStr;
    }

    public void setWorkDistrictStr(String workDistrictStr) {
        this.workDistrictStr = workDistrictStr;
    }

    public String getWorkProvinceStr() {
        return workProvinceStr;
    }

    public void setWorkProvinceStr(String workProvinceStr) {
        this.workProvinceStr = workProvinceStr;
    }

    public String getExperienceStr() {
        return experienceStr;
    }

    public void setExperienceStr(String experienceStr) {
        this.experienceStr = experienceStr;
    }

    public String getEducationStr() {
        return educationStr;
    }

    public void setEducationStr(String educationStr) {
        this.educationStr = educationStr;
    }

    public int getBaseSalary() {
        return baseSalary;
    }

    public void setBaseSalary(int baseSalary) {
        this.baseSalary = baseSalary;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public void setPositionId1(int positionId1) {
        this.positionId1 = positionId1;
    }

    public int getRecruitNum() {
        return recruitNum;
    }

    public void setRecruitNum(int recruitNum) {
        this.recruitNum = recruitNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHighlights() {
        return highlights;
    }

    public void setHighlights(String highlights) {
        this.highlights = highlights;
    }

    public String getSubsidies() {
        return subsidies;
    }

    public void setSubsidies(String subsidies) {
        this.subsidies = subsidies;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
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

    public String getFullTime() {
        return fullTime;
    }

    public void setFullTime(String fullTime) {
        this.fullTime = fullTime;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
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

    public double getNewLat() {
        return newLat;
    }

    public void setNewLat(double newLat) {
        this.newLat = newLat;
    }

    public double getNewLng() {
        return newLng;
    }

    public void setNewLng(double newLng) {
        this.newLng = newLng;
    }

    public int getAddID() {
        return addID;
    }

    public void setAddID(int addID) {
        this.addID = addID;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public int getReported() {
        return reported;
    }

    public void setReported(int reported) {
        this.reported = reported;
    }

    public String getShowJobAddress() {
        return showJobAddress;
    }

    public void setShowJobAddress(String showJobAddress) {
        this.showJobAddress = showJobAddress;
    }

    public int getResumeMailingCount() {
        return resumeMailingCount;
    }

    public void setResumeMailingCount(int resumeMailingCount) {
        this.resumeMailingCount = resumeMailingCount;
    }

    public String getTemptation() {
        return temptation;
    }

    public void setTemptation(String temptation) {
        this.temptation = temptation;
    }

    /**
     * Static nested class, so it needs no enclosing posting; this lets CompanyPositionRoot hold
     * one on its own.
     */
    public static class EnterpriseBean {

        /**
         * Null until setCommodityCustoms runs, not an empty list. The getter hands back the very
         * list the setter received, so adding to it changes this bean.
         */
        private List<CompanyPositionResults.EnterpriseBean.CommodityCustomsBean> commodityCustoms;
        private String fullName;
        private String phone;
        private String name;
        /**
         * Nothing keeps this id equal to the enterpriseId of the posting that holds this bean.
         */
        private int id;
        private String scaleStr;
        private String industryStr;
        /**
         * A single string kept apart from the commodityCustoms list; neither is built from the
         * other.
         */
        private String enterpriseCommoditiesStr;
        private String head;
        private String showAddress;
        /**
         * The field begins with a lowercase c followed by a capital, so its accessors are
         * getcImName and setcImName, with the c left lowercase.
         */
        private String cImName;
        private String shortName;
        private String easeMobName;
        /**
         * A stored number, not counted from any list of postings, so it need not match how many
         * postings a caller holds.
         */
        private int jobCount;

        public List<CompanyPositionResults.EnterpriseBean.CommodityCustomsBean> getCommodityCustoms() {
            return commodityCustoms;
        }

        public void setCommodityCustoms(List<CompanyPositionResults.EnterpriseBean.CommodityCustomsBean> commodityCustoms) {
            this.commodityCustoms = commodityCustoms;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getScaleStr() {
            return scaleStr;
        }

        public void setScaleStr(String scaleStr) {
            this.scaleStr = scaleStr;
        }

        public String getIndustryStr() {
            return industryStr;
        }

        public void setIndustryStr(String industryStr) {
            this.industryStr = industryStr;
        }

        public String getEnterpriseCommoditiesStr() {
            return enterpriseCommoditiesStr;
        }

        public void setEnterpriseCommoditiesStr(String enterpriseCommoditiesStr) {
            this.enterpriseCommoditiesStr = enterpriseCommoditiesStr;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getShowAddress() {
            return showAddress;
        }

        public void setShowAddress(String showAddress) {
            this.showAddress = showAddress;
        }

        public String getcImName() {
            return cImName;
        }

        public void setcImName(String cImName) {
            this.cImName = cImName;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getEaseMobName() {
            return easeMobName;
        }

        public void setEaseMobName(String easeMobName) {
            this.easeMobName = easeMobName;
        }

        public int getJobCount() {
            return jobCount;
        }

        public void setJobCount(int jobCount) {
            this.jobCount = jobCount;
        }

        /**
         * Holds only a name; nothing stops an entry in the commodityCustoms list from having a
         * null name.
         */
        public static class CommodityCustomsBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
