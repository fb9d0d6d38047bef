/*
 * Carries two job listings side by side. results holds ResultsBean entries with salary bounds as
 * Strings, and partTimeResults holds PartTimeResultsBean entries with a double salary plus
 * work-cycle and work-hour fields. Each entry embeds its own enterprise holder. The two enterprise
 * classes have identical fields but are unrelated types, so code that shows both lists reads each
 * kind separately. All classes are mutable holders whose accessors pass values straight through;
 * lists are stored and returned by reference, and any list or nested object that is not set stays
 * null.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class OnlineJobModel {

    /**
     * Both lists start null rather than empty, so iterating either one without a null check throws
     * NullPointerException.
     */
    private List<OnlineJobModel.ResultsBean> results;
    private List<OnlineJobModel.PartTimeResultsBean> partTimeResults;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this model for every holder of it.
     */
    public List<OnlineJobModel.ResultsBean> getResults() {
        return results;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setResults(List<OnlineJobModel.ResultsBean> results) {
        this.results = results;
    }

    public List<OnlineJobModel.PartTimeResultsBean> getPartTimeResults() {
        return partTimeResults;
    }

    public void setPartTimeResults(List<OnlineJobModel.PartTimeResultsBean> partTimeResults) {
        this.partTimeResults = partTimeResults;
    }

    /**
     * One entry in results. Its enterprise object and enterpriseId are set independently, so
     * nothing here keeps them matching.
     */
    public static class ResultsBean {

        private OnlineJobModel.ResultsBean.EnterpriseBean enterprise;
        private String jobName;
        /**
         * salaryMinimum, salaryHighest and baseSalary are Strings, so ordering them needs explicit
         * parsing. Compared as text, "900" sorts after "1000" because '9' is greater than '1'.
         */
        private String salaryMinimum;
        private String salaryHighest;
        private String baseSalary;
        private String experienceStr;
        private String educationStr;
        private String workCityStr;
        private String workDistrictStr;
        /**
         * Kept as text exactly as set; no date parsing or format check happens here.
         */
        private String updateTime;
        /**
         * id and enterpriseId default to 0 when never set, so through these getters a 0 cannot be
         * told apart from an unset value.
         */
        private int id;
        private int enterpriseId;

        public OnlineJobModel.ResultsBean.EnterpriseBean getEnterprise() {
            return enterprise;
        }

        public void setEnterprise(OnlineJobModel.ResultsBean.EnterpriseBean enterprise) {
            this.enterprise = enterprise;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getSalaryMinimum() {
            return salaryMinimum;
        }

        public void setSalaryMinimum(String salaryMinimum) {
            this.salaryMinimum = salaryMinimum;
        }

        public String getSalaryHighest() {
            return salaryHighest;
        }

        public void setSalaryHighest(String salaryHighest) {
            this.salaryHighest = salaryHighest;
        }

        public String getBaseSalary() {
            return baseSalary;
        }

        public void setBaseSalary(String baseSalary) {
            this.baseSalary = baseSalary;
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

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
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

        /**
         * Shares its field names with EnterpriseBeanX but not its type. An EnterpriseBean cannot
         * be passed where an EnterpriseBeanX is expected, or the reverse.
         */
        public static class EnterpriseBean {

            private String head;
            private String name;
            private String enterprisePosition;

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEnterprisePosition() {
                return enterprisePosition;
            }

            public void setEnterprisePosition(String enterprisePosition) {
                this.enterprisePosition = enterprisePosition;
            }
        }
    }

    /**
     * One entry in partTimeResults. Unlike ResultsBean, it holds a single double salary, with
     * salaryTypeStr and settlementCycleStr as separate text labels.
     */
    public static class PartTimeResultsBean {

        private OnlineJobModel.PartTimeResultsBean.EnterpriseBeanX enterprise;
        private String jobName;
        /**
         * A double, so binary rounding applies: 0.1 + 0.2 is held as 0.30000000000000004. Display
         * code that wants exact figures has to format or round it.
         */
        private double salary;
        private String salaryTypeStr;
        private String settlementCycleStr;
        /**
         * partTimeType and workCycleType are raw ints with no range check. workCycleTypeStr is
         * stored separately and is not derived from workCycleType, so the two agree only if both
         * are set to match.
         */
        private int partTimeType;
        private int workCycleType;
        /**
         * workHoursBegin, workHoursEnd and the short work begin and end times are Strings kept as
         * given. Nothing checks that a begin comes before its end.
         */
        private String workHoursBegin;
        private String workHoursEnd;
        private String workCycleTypeStr;
        private String shortWorkBeginTime;
        private String shortWorkEndTime;
        /**
         * Free text with no link to workCycleType; setting one never changes the other.
         */
        private String customCycle;
        private int id;
        private int enterpriseId;

        public OnlineJobModel.PartTimeResultsBean.EnterpriseBeanX getEnterprise() {
            return enterprise;
        }

        /**
         * Stores the given EnterpriseBeanX reference, so later changes made to that object through
         * another reference are visible through getEnterprise.
         */
        public void setEnterprise(OnlineJobModel.PartTimeResultsBean.EnterpriseBeanX enterprise) {
            this.enterprise = enterprise;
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

        public String getWorkCycleTypeStr() {
            return workCycleTypeStr;
        }

        public void setWorkCycleTypeStr(String workCycleTypeStr) {
            this.workCycleTypeStr = workCycleTypeStr;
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

        /**
         * Has the same three String fields as ResultsBean.EnterpriseBean, declared again as a
         * separate class.
         */
        public static class EnterpriseBeanX {

            private String head;
            private String name;
            private String enterprisePosition;

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEnterprisePosition() {
                return enterprisePosition;
            }

            public void setEnterprisePosition(String enterprisePosition) {
                this.enterprisePosition = enterprisePosition;
            }
        }
    }
}
