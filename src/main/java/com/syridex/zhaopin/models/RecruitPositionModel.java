/*
 * Holds a list of job detail entries plus an int. Each entry describes one posting, with its
 * employer's head, name and position strings in a nested bean. Entries mix typed values (a
 * boolean, several ints and one double salary) with many ready-made strings, and no method derives
 * one value from another. Setters keep references rather than copies, and unset fields stay null,
 * 0 or false.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class RecruitPositionModel {

    private List<RecruitPositionModel.DetailsBean> details;
    private int no;

    public List<RecruitPositionModel.DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<RecruitPositionModel.DetailsBean> details) {
        this.details = details;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public static class DetailsBean {

        /**
         * Defaults to false, so an entry that never received a value reads as not matching.
         */
        private boolean match;
        /**
         * The nested employer bean is null until set, so check it before reading head or name.
         */
        private RecruitPositionModel.DetailsBean.EnterpriseBean enterprise;
        private String position1;
        /**
         * type defaults to 0; the model gives no meaning to its values.
         */
        private int type;
        private int id;
        private String experienceStr;
        private String settlementCycleStr;
        /**
         * salary is a double while baseSalary, salaryMinimum and salaryHighest are strings. The
         * numeric and text forms are kept apart and may disagree, because nothing here keeps them
         * in step.
         */
        private double salary;
        private String salaryTypeStr;
        /**
         * partTimeType and workCycleType are int codes that default to 0. workCycleTypeStr holds
         * separate text that their setters do not update.
         */
        private int partTimeType;
        private int workCycleType;
        /**
         * The work hours and the short work begin and end values are plain strings. None is
         * parsed, and nothing checks that an end comes after its begin.
         */
        private String workHoursBegin;
        private String workHoursEnd;
        private String workCycleTypeStr;
        private String shortWorkBeginTime;
        private String shortWorkEndTime;
        /**
         * customCycle is free text kept apart from workCycleType; setting one leaves the other
         * unchanged.
         */
        private String customCycle;
        /**
         * These three amounts are text, and comparing them as strings gives the wrong order. For
         * example, "900".compareTo("1000") is positive because '9' sorts after '1', so parse them
         * to numbers before checking the minimum against the highest.
         */
        private String baseSalary;
        private String salaryMinimum;
        private String salaryHighest;
        /**
         * Experience and education are text labels only, with no numeric level beside them to
         * compare.
         */
        private String educationStr;

        public boolean isMatch() {
            return match;
        }

        public void setMatch(boolean match) {
            this.match = match;
        }

        public RecruitPositionModel.DetailsBean.EnterpriseBean getEnterprise() {
            return enterprise;
        }

        public void setEnterprise(RecruitPositionModel.DetailsBean.EnterpriseBean enterprise) {
            this.enterprise = enterprise;
        }

        public String getPosition1() {
            return position1;
        }

        public void setPosition1(String position1) {
            this.position1 = position1;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getExperienceStr() {
            return experienceStr;
        }

        public void setExperienceStr(String experienceStr) {
            this.experienceStr = experienceStr;
        }

        public String getSettlementCycleStr() {
            return settlementCycleStr;
        }

        public void setSettlementCycleStr(String settlementCycleStr) {
            this.settlementCycleStr = settlementCycleStr;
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

        public String getBaseSalary() {
            return baseSalary;
        }

        public void setBaseSalary(String baseSalary) {
            this.baseSalary = baseSalary;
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

        public String getEducationStr() {
            return educationStr;
        }

        public void setEducationStr(String educationStr) {
            this.educationStr = educationStr;
        }

        /**
         * The employer fields are three independent strings; none is required, and each may be
         * null.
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
}
