/*
 * Holds a page of part-time job postings together with the employer's name data, a prop-usage
 * result of the CompanyPositionRoot type, and two job counts. Each posting bean carries its
 * schedule, pay, location, contact and category fields as raw values and does no computing or
 * checking of its own. The counts are stored separately and are never derived from the postings
 * list, so they can differ from its size. Setters store lists and nested beans by reference, so a
 * caller that keeps the list and edits it later changes this model too.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class PartTimePositionModel {

    private List<PartTimePositionModel.PartTimeJobsBean> partTimeJobs;
    private EnterpriseBean enterprise;
    private CompanyPositionRoot.UsePropResultsBean usePropResults;
    /**
     * Both counts are 0 until set, and nothing here keeps them in step with partTimeJobs.
     */
    private int refreshJobCount;
    private int onLineJobCount;

    public List<PartTimePositionModel.PartTimeJobsBean> getPartTimeJobs() {
        return partTimeJobs;
    }

    public void setPartTimeJobs(List<PartTimePositionModel.PartTimeJobsBean> partTimeJobs) {
        this.partTimeJobs = partTimeJobs;
    }

    public EnterpriseBean getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(EnterpriseBean enterprise) {
        this.enterprise = enterprise;
    }

    public CompanyPositionRoot.UsePropResultsBean getUsePropResults() {
        return usePropResults;
    }

    public void setUsePropResults(CompanyPositionRoot.UsePropResultsBean usePropResults) {
        this.usePropResults = usePropResults;
    }

    public int getRefreshJobCount() {
        return refreshJobCount;
    }

    public void setRefreshJobCount(int refreshJobCount) {
        this.refreshJobCount = refreshJobCount;
    }

    public int getOnLineJobCount() {
        return onLineJobCount;
    }

    public void setOnLineJobCount(int onLineJobCount) {
        this.onLineJobCount = onLineJobCount;
    }

    /**
     * Employer display data: a short name and a full name kept as two independent strings, so
     * either may be null while the other is set, plus an int level that is 0 by default.
     */
    public static class EnterpriseBean {

        private String shortName;
        private String name;
        private int membershipLevel;

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getMembershipLevel() {
            return membershipLevel;
        }

        public void setMembershipLevel(int membershipLevel) {
            this.membershipLevel = membershipLevel;
        }
    }

    /**
     * One posting. Several facts are kept twice, as a numeric code and as text: workCycleType and
     * workCycleTypeStr, positionFirst and positionFirstName, positionSecond and
     * positionSecondName. Each setter writes only its own field, so changing a code does not
     * refresh its text, and the caller must set both.
     */
    public static class PartTimeJobsBean {

        private int id;
        private String jobName;
        /**
         * An int code that is 0 when unset; the shown code gives no meaning to its values.
         */
        private int partTimeType;
        /**
         * Begin and end values are plain strings. Nothing parses them or checks that the end comes
         * after the begin, and the same holds for workHoursBegin and workHoursEnd.
         */
        private String shortWorkBeginTime;
        private String shortWorkEndTime;
        private int workCycleType;
        private String workCycleTypeStr;
        private String workHoursBegin;
        private String workHoursEnd;
        private String customCycle;
        private String workCityStr;
        private String workDistrictStr;
        /**
         * Stored as a double, so decimal amounts such as 0.1 are not exact in binary. Round or
         * format the value before display or comparison rather than testing with ==. The unit text
         * is kept separately in salaryTypeStr.
         */
        private double salary;
        private String salaryTypeStr;
        private String settlementCycleStr;
        /**
         * The phone string is stored as given, with no format check.
         */
        private String phone;
        private int userId;
        private int enterpriseId;
        /**
         * Defaults to 0 until set, and its values are not checked here.
         */
        private int status;
        /**
         * Both settlementCycle and settlementCycleStr are strings, unlike the code-and-text pairs
         * that use an int for the code.
         */
        private String settlementCycle;
        private int positionFirst;
        private int positionSecond;
        private String positionFirstName;
        private String positionSecondName;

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

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSettlementCycle() {
            return settlementCycle;
        }

        public void setSettlementCycle(String settlementCycle) {
            this.settlementCycle = settlementCycle;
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

        public String getPositionFirstName() {
            return positionFirstName;
        }

        public void setPositionFirstName(String positionFirstName) {
            this.positionFirstName = positionFirstName;
        }

        public String getPositionSecondName() {
            return positionSecondName;
        }

        public void setPositionSecondName(String positionSecondName) {
            this.positionSecondName = positionSecondName;
        }
    }
}
