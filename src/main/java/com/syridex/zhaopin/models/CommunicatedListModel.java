/*
 * Holds a list of ResultsBean records, each describing one communication entry. A record can point
 * to a full-time job (JobBean) or a part-time job (PartTimeJobBean), along with photos, a
 * commodity list, status codes and times. Each record carries both nested job beans and both ids,
 * jobId and partTimeJobId, side by side. Nothing in the code ties these together or chooses
 * between them, so the caller decides which to read. The nested beans are plain storage: getters
 * return whatever was last set, or the default null, 0 or 0.0.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class CommunicatedListModel {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {

        /**
         * partTimeJob and job are independent nested beans, and either, both or neither may be
         * null, so each needs its own null check before reading inside it.
         */
        private CommunicatedListModel.ResultsBean.PartTimeJobBean partTimeJob;
        private JobBean job;
        /**
         * evPhotos and commodityList are returned as the same list objects that were set, so
         * changing them through a getter also changes this record. An unset list reads as null,
         * not as empty.
         */
        private List<String> evPhotos;
        private List<CommodityListBean> commodityList;
        private int type;
        /**
         * partTimeJobId and jobId are separate ints that default to 0 when unset. Nothing checks
         * them against partTimeJob or job, and those beans hold no id field of their own.
         */
        private int partTimeJobId;
        /**
         * userStatus and enterpriseStatus are raw int codes with no values defined here, and 0 is
         * both the default and a possible stored code.
         */
        private int userStatus;
        private int enterpriseStatus;
        private int jobId;
        private int id;
        /**
         * createTime, chatLastTime and hiringLastLoginTime are Strings kept in whatever form they
         * were set in, so sorting or comparing them as times needs parsing first.
         */
        private String createTime;
        private String chatLastTime;
        private String hiringLastLoginTime;
        /**
         * fullName is a flat String on the record itself, not taken from either nested job bean.
         */
        private String fullName;

        public CommunicatedListModel.ResultsBean.PartTimeJobBean getPartTimeJob() {
            return partTimeJob;
        }

        public void setPartTimeJob(CommunicatedListModel.ResultsBean.PartTimeJobBean partTimeJob) {
            this.partTimeJob = partTimeJob;
        }

        public JobBean getJob() {
            return job;
        }

        public void setJob(JobBean job) {
            this.job = job;
        }

        public List<String> getEvPhotos() {
            return evPhotos;
        }

        public void setEvPhotos(List<String> evPhotos) {
            this.evPhotos = evPhotos;
        }

        public List<CommodityListBean> getCommodityList() {
            return commodityList;
        }

        public void setCommodityList(List<CommodityListBean> commodityList) {
            this.commodityList = commodityList;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPartTimeJobId() {
            return partTimeJobId;
        }

        public void setPartTimeJobId(int partTimeJobId) {
            this.partTimeJobId = partTimeJobId;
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

        public int getJobId() {
            return jobId;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getChatLastTime() {
            return chatLastTime;
        }

        public void setChatLastTime(String chatLastTime) {
            this.chatLastTime = chatLastTime;
        }

        public String getHiringLastLoginTime() {
            return hiringLastLoginTime;
        }

        public void setHiringLastLoginTime(String hiringLastLoginTime) {
            this.hiringLastLoginTime = hiringLastLoginTime;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        /**
         * Describes the part-time side of a record. Pay comes as display Strings (salary,
         * salaryTypeStr, settlementCycleStr), alongside several schedule fields: workCycleType
         * with its display string, daily hours, customCycle, and shortWorkBeginTime with
         * shortWorkEndTime. It also holds the job name, a distance and a district. Nothing here
         * requires any schedule field to be set, so each may be null.
         */
        public static class PartTimeJobBean {

            private int status;
            /**
             * salary is a String here, whereas JobBean keeps its pay figures as ints, so code
             * handling both must convert one form.
             */
            private String salary;
            private String salaryTypeStr;
            private String settlementCycleStr;
            /**
             * partTimeType and workCycleType are raw int codes. workCycleTypeStr is stored
             * separately and not derived from workCycleType, so the two can disagree if only one
             * is set.
             */
            private int partTimeType;
            private int workCycleType;
            private String workCycleTypeStr;
            /**
             * workHoursBegin and workHoursEnd are Strings with no order check, so an end earlier
             * than the begin is stored as given.
             */
            private String workHoursBegin;
            private String workHoursEnd;
            private String customCycle;
            /**
             * shortWorkBeginTime and shortWorkEndTime are likewise unchecked Strings, independent
             * of the daily hours above.
             */
            private String shortWorkBeginTime;
            private String shortWorkEndTime;
            private String jobName;
            /**
             * distance is a double defaulting to 0.0, so an unset distance reads the same as a
             * distance of zero; its unit is not fixed here.
             */
            private double distance;
            private String workDistrictStr;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getSalary() {
                return salary;
            }

            public void setSalary(String salary) {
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

            public String getJobName() {
                return jobName;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public String getWorkDistrictStr() {
                return workDistrictStr;
            }

            public void setWorkDistrictStr(String workDistrictStr) {
                this.workDistrictStr = workDistrictStr;
            }
        }

        /**
         * Describes the full-time side of a record, with pay as ints, a distance, a district and a
         * status code. It shares jobName, distance, workDistrictStr and status with
         * PartTimeJobBean but is a separate type, so values must be copied field by field between
         * them.
         */
        public static class JobBean {

            private int status;
            private String jobName;
            /**
             * baseSalary, salaryMinimum and salaryHighest are stored as given, with no check that
             * the minimum is at most the highest. baseSalaryFlag is a separate int whose values
             * are not defined here.
             */
            private int baseSalary;
            private int salaryMinimum;
            private int salaryHighest;
            private double distance;
            private String workDistrictStr;
            private int baseSalaryFlag;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getJobName() {
                return jobName;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }

            public int getBaseSalary() {
                return baseSalary;
            }

            public void setBaseSalary(int baseSalary) {
                this.baseSalary = baseSalary;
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

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public String getWorkDistrictStr() {
                return workDistrictStr;
            }

            public void setWorkDistrictStr(String workDistrictStr) {
                this.workDistrictStr = workDistrictStr;
            }

            public int getBaseSalaryFlag() {
                return baseSalaryFlag;
            }

            public void setBaseSalaryFlag(int baseSalaryFlag) {
                this.baseSalaryFlag = baseSalaryFlag;
            }
        }

        /**
         * Carries only a name for each commodity entry; a record's commodityList may hold several,
         * kept in list order.
         */
        public static class CommodityListBean {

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
