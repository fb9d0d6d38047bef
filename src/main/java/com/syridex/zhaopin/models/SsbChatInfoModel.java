/*
 * Holds one DetailsBean wrapped with an int no. DetailsBean has slots for a full-time job, a
 * part-time job, an enterprise, a résumé and a part-time résumé, plus two int ids. Every nested
 * class only holds data: setters store the given reference or value as is, and getters return it
 * without copying or deriving anything. Reference fields stay null until set, and numbers start at
 * 0 or 0.0. Nothing ties the slots together, so any mix of them may be filled, and readers must
 * null-check each one.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class SsbChatInfoModel {

    /**
     * A single object, not a list as in the other models in this package. It is null until
     * setDetails is called.
     */
    private SsbChatInfoModel.DetailsBean details;
    private int no;

    public SsbChatInfoModel.DetailsBean getDetails() {
        return details;
    }

    public void setDetails(SsbChatInfoModel.DetailsBean details) {
        this.details = details;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    /**
     * Holds the full-time and part-time variants side by side. None of them is filled in or
     * cleared by this class, so a DetailsBean can hold both, either or neither. Each getter here
     * can return null.
     */
    public static class DetailsBean {

        /**
         * Independent of partTimeJob. Setting one does not clear or change the other.
         */
        private SsbChatInfoModel.DetailsBean.JobBean job;
        private SsbChatInfoModel.DetailsBean.PartTimeJobBean partTimeJob;
        /**
         * Same type as JobBean's enterprise, but a separate reference. Setting it does not set
         * job.enterprise, and setting job.enterprise does not set this. The two may differ, or one
         * may be null while the other is not.
         */
        private SsbChatInfoModel.DetailsBean.JobBean.EnterpriseBean enterprise;
        private SsbChatInfoModel.DetailsBean.ResumeBean resume;
        private SsbChatInfoModel.DetailsBean.PartTimeResumeBean partTimeResume;
        /**
         * These ints start at 0. JobBean and PartTimeJobBean have no id field of their own, so
         * nothing checks that these ids match the held objects.
         */
        private int jobId;
        private int partTimeJobId;

        public SsbChatInfoModel.DetailsBean.JobBean getJob() {
            return job;
        }

        public void setJob(SsbChatInfoModel.DetailsBean.JobBean job) {
            this.job = job;
        }

        public SsbChatInfoModel.DetailsBean.PartTimeJobBean getPartTimeJob() {
            return partTimeJob;
        }

        public void setPartTimeJob(SsbChatInfoModel.DetailsBean.PartTimeJobBean partTimeJob) {
            this.partTimeJob = partTimeJob;
        }

        /**
         * Returns only this bean's own field. It never falls back to getJob().getEnterprise(), so
         * it can return null even when the job holds an enterprise.
         */
        public SsbChatInfoModel.DetailsBean.JobBean.EnterpriseBean getEnterprise() {
            return enterprise;
        }

        public void setEnterprise(SsbChatInfoModel.DetailsBean.JobBean.EnterpriseBean enterprise) {
            this.enterprise = enterprise;
        }

        public SsbChatInfoModel.DetailsBean.ResumeBean getResume() {
            return resume;
        }

        public void setResume(SsbChatInfoModel.DetailsBean.ResumeBean resume) {
            this.resume = resume;
        }

        public SsbChatInfoModel.DetailsBean.PartTimeResumeBean getPartTimeResume() {
            return partTimeResume;
        }

        public void setPartTimeResume(SsbChatInfoModel.DetailsBean.PartTimeResumeBean partTimeResume) {
            this.partTimeResume = partTimeResume;
        }

        public int getJobId() {
            return jobId;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
        }

        public int getPartTimeJobId() {
            return partTimeJobId;
        }

        public void setPartTimeJobId(int partTimeJobId) {
            this.partTimeJobId = partTimeJobId;
        }

        /**
         * Full-time job data. The three salary values are separate ints with no order enforced:
         * setting salaryMinimum to 8000 and salaryHighest to 5000 stores both unchanged. No range
         * or average is derived.
         */
        public static class JobBean {

            private SsbChatInfoModel.DetailsBean.JobBean.EnterpriseBean enterprise;
            /**
             * Double that starts at 0.0. No unit conversion or rounding happens here.
             */
            private double distance;
            private int salaryHighest;
            private int salaryMinimum;
            private int baseSalary;
            private String jobName;
            /**
             * Stored as an unparsed String.
             */
            private String workDistrictStr;

            public SsbChatInfoModel.DetailsBean.JobBean.EnterpriseBean getEnterprise() {
                return enterprise;
            }

            public void setEnterprise(SsbChatInfoModel.DetailsBean.JobBean.EnterpriseBean enterprise) {
                this.enterprise = enterprise;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public int getSalaryHighest() {
                return salaryHighest;
            }

            public void setSalaryHighest(int salaryHighest) {
                this.salaryHighest = salaryHighest;
            }

            public int getSalaryMinimum() {
                return salaryMinimum;
            }

            public void setSalaryMinimum(int salaryMinimum) {
                this.salaryMinimum = salaryMinimum;
            }

            public int getBaseSalary() {
                return baseSalary;
            }

            public void setBaseSalary(int baseSalary) {
                this.baseSalary = baseSalary;
            }

            public String getJobName() {
                return jobName;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }

            public String getWorkDistrictStr() {
                return workDistrictStr;
            }

            public void setWorkDistrictStr(String workDistrictStr) {
                this.workDistrictStr = workDistrictStr;
            }

            /**
             * Used both by DetailsBean.enterprise and by JobBean.enterprise. If the same instance
             * is stored in both, a setter called on it is seen through both paths.
             */
            public static class EnterpriseBean {

                private String fullName;
                private String enterpriseCommoditiesStr;
                /**
                 * An int that starts at 0. It is not tied to any list in this model.
                 */
                private int videoCount;

                public String getFullName() {
                    return fullName;
                }

                public void setFullName(String fullName) {
                    this.fullName = fullName;
                }

                public String getEnterpriseCommoditiesStr() {
                    return enterpriseCommoditiesStr;
                }

                public void setEnterpriseCommoditiesStr(String enterpriseCommoditiesStr) {
                    this.enterpriseCommoditiesStr = enterpriseCommoditiesStr;
                }

                public int getVideoCount() {
                    return videoCount;
                }

                public void setVideoCount(int videoCount) {
                    this.videoCount = videoCount;
                }
            }
        }

        /**
         * Part-time job data. Unlike JobBean, salary is a String alongside salaryTypeStr and
         * settlementCycleStr, so numeric comparison needs parsing elsewhere. This class has no
         * enterprise slot.
         */
        public static class PartTimeJobBean {

            private String jobName;
            private double distance;
            private String workDistrictStr;
            private String salary;
            private String salaryTypeStr;
            private String settlementCycleStr;
            /**
             * Both ints start at 0. workCycleType and workCycleTypeStr are set separately, so
             * nothing keeps the int and its String in step.
             */
            private int partTimeType;
            private int workCycleType;
            private String workCycleTypeStr;
            /**
             * Stored as given. No check ties its presence to the value of workCycleType.
             */
            private String customCycle;
            /**
             * All four time fields are unparsed Strings. Nothing checks that a begin time comes
             * before its end time, so a begin of "18:00" with an end of "09:00" is kept as given.
             */
            private String workHoursBegin;
            private String workHoursEnd;
            private String shortWorkBeginTime;
            private String shortWorkEndTime;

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

            public String getCustomCycle() {
                return customCycle;
            }

            public void setCustomCycle(String customCycle) {
                this.customCycle = customCycle;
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
        }

        /**
         * Full-time résumé data. Age is an int here, while ReminderListModel holds age as a
         * String. Degree and experience stay as Strings.
         */
        public static class ResumeBean {

            /**
             * Both lists are null until set. The getters return the held lists themselves, so
             * entries added or removed through them change this bean.
             */
            private List<SsbChatInfoModel.DetailsBean.ResumeBean.ResumeExpectRegionsBean> resumeExpectRegions;
            private List<SsbChatInfoModel.DetailsBean.ResumeBean.ResumeExpectPositionsBean> resumeExpectPositions;
            private String name;
            private String head;
            private int videoCount;
            /**
             * Double that starts at 0.0. It is not computed from any region entry.
             */
            private double distance;
            private int gender;
            private int age;
            private String degreeStr;
            private String expStr;
            /**
             * A single String stored separately from resumeExpectPositions. Nothing builds it from
             * that list or updates it when the list changes.
             */
            private String expect;

            public List<SsbChatInfoModel.DetailsBean.ResumeBean.ResumeExpectRegionsBean> getResumeExpectRegions() {
                return resumeExpectRegions;
            }

            public void setResumeExpectRegions(List<SsbChatInfoModel.DetailsBean.ResumeBean.ResumeExpectRegionsBean> resumeExpectRegions) {
                this.resumeExpectRegions = resumeExpectRegions;
            }

            public List<SsbChatInfoModel.DetailsBean.ResumeBean.ResumeExpectPositionsBean> getResumeExpectPositions() {
                return resumeExpectPositions;
            }

            public void setResumeExpectPositions(List<SsbChatInfoModel.DetailsBean.ResumeBean.ResumeExpectPositionsBean> resumeExpectPositions) {
                this.resumeExpectPositions = resumeExpectPositions;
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

            public int getVideoCount() {
                return videoCount;
            }

            public void setVideoCount(int videoCount) {
                this.videoCount = videoCount;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getDegreeStr() {
                return degreeStr;
            }

            public void setDegreeStr(String degreeStr) {
                this.degreeStr = degreeStr;
            }

            public String getExpStr() {
                return expStr;
            }

            public void setExpStr(String expStr) {
                this.expStr = expStr;
            }

            public String getExpect() {
                return expect;
            }

            public void setExpect(String expect) {
                this.expect = expect;
            }

            /**
             * Also used as the element type of PartTimeResumeBean's region list. A field added
             * here therefore appears in both lists.
             */
            public static class ResumeExpectRegionsBean {

                private String districtStr;

                public String getDistrictStr() {
                    return districtStr;
                }

                public void setDistrictStr(String districtStr) {
                    this.districtStr = districtStr;
                }
            }

            /**
             * Holds only position1. It differs from ReminderListModel's class of the same simple
             * name, which also carries match flags and an id.
             */
            public static class ResumeExpectPositionsBean {

                private String position1;

                public String getPosition1() {
                    return position1;
                }

                public void setPosition1(String position1) {
                    this.position1 = position1;
                }
            }
        }

        /**
         * Part-time résumé data. Name, head, video count, gender and age sit in the nested
         * UserBean rather than on this class, so they are reached through getUser(), which is null
         * until setUser is called. Distance and degreeStr stay at this level.
         */
        public static class PartTimeResumeBean {

            private SsbChatInfoModel.DetailsBean.PartTimeResumeBean.UserBean user;
            /**
             * Reuses ResumeBean's region element type rather than declaring its own. Null until
             * set.
             */
            private List<SsbChatInfoModel.DetailsBean.ResumeBean.ResumeExpectRegionsBean> partTimeResumeExpectRegions;
            /**
             * Its element type comes from SyridexMyResumeModelNew.DetailBean, so what each entry
             * holds is decided by that class, not this file.
             */
            private List<SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean> partTimeResumeExpectPositions;
            private double distance;
            private String degreeStr;

            public SsbChatInfoModel.DetailsBean.PartTimeResumeBean.UserBean getUser() {
                return user;
            }

            public void setUser(SsbChatInfoModel.DetailsBean.PartTimeResumeBean.UserBean user) {
                this.user = user;
            }

            public List<SsbChatInfoModel.DetailsBean.ResumeBean.ResumeExpectRegionsBean> getPartTimeResumeExpectRegions() {
                return partTimeResumeExpectRegions;
            }

            public void setPartTimeResumeExpectRegions(List<SsbChatInfoModel.DetailsBean.ResumeBean.ResumeExpectRegionsBean> partTimeResumeExpectRegions) {
                this.partTimeResumeExpectRegions = partTimeResumeExpectRegions;
            }

            public List<SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean> getPartTimeResumeExpectPositions() {
                return partTimeResumeExpectPositions;
            }

            public void setPartTimeResumeExpectPositions(List<SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean> partTimeResumeExpectPositions) {
                this.partTimeResumeExpectPositions = partTimeResumeExpectPositions;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public String getDegreeStr() {
                return degreeStr;
            }

            public void setDegreeStr(String degreeStr) {
                this.degreeStr = degreeStr;
            }

            /**
             * Has the same personal fields as ResumeBean plus socialIdentity. No code copies
             * values between the two, so both must be filled in separately.
             */
            public static class UserBean {

                private String name;
                private String head;
                private int videoCount;
                private int gender;
                private int age;
                /**
                 * An int that starts at 0. Nothing here validates its value.
                 */
                private int socialIdentity;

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

                public int getVideoCount() {
                    return videoCount;
                }

                public void setVideoCount(int videoCount) {
                    this.videoCount = videoCount;
                }

                public int getGender() {
                    return gender;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public int getSocialIdentity() {
                    return socialIdentity;
                }

                public void setSocialIdentity(int socialIdentity) {
                    this.socialIdentity = socialIdentity;
                }
            }
        }
    }
}
