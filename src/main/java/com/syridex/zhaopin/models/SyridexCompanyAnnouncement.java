/*
 * Holds a status value and a list of ResultsBean entries. Each entry describes one record with
 * ids, a job type, a creation time, a position and job name, a nested ResumeBean and a list of
 * ResumeExpectPositionsBean. All classes are plain holders. Nothing validates or converts values;
 * strings and nested objects stay null and numbers zero until set.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class SyridexCompanyAnnouncement {

    /**
     * Null until setResults; getResults returns this same list, so a caller that changes the
     * returned list changes the model itself.
     */
    private List<ResultsBean> results;
    private int status;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One entry of results; id and uid are separate ints, and nothing here ties uid to the nested
     * resume.
     */
    public static class ResultsBean {

        private ResumeBean resume;
        /**
         * Null until set; each element carries only a position1 string.
         */
        private List<SyridexCompanyAnnouncement.ResultsBean.ResumeExpectPositionsBean> resumeExpectPositions;
        private int id;
        private int uid;
        private int jobType;
        /**
         * Kept as the raw string it was set with; no parsing or date formatting happens here.
         */
        private String createTime;
        private String position;
        private String jobName;

        public ResumeBean getResume() {
            return resume;
        }

        public void setResume(ResumeBean resume) {
            this.resume = resume;
        }

        public List<SyridexCompanyAnnouncement.ResultsBean.ResumeExpectPositionsBean> getResumeExpectPositions() {
            return resumeExpectPositions;
        }

        public void setResumeExpectPositions(List<SyridexCompanyAnnouncement.ResultsBean.ResumeExpectPositionsBean> resumeExpectPositions) {
            this.resumeExpectPositions = resumeExpectPositions;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getJobType() {
            return jobType;
        }

        public void setJobType(int jobType) {
            this.jobType = jobType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public static class ResumeExpectPositionsBean {

            private String position1;

            public String getPosition1() {
                return position1;
            }

            public void setPosition1(String position1) {
                this.position1 = position1;
            }
        }

        /**
         * Personal details for the record; gender and age are plain ints with no range check and
         * default to 0 until set, while head, name, degreeStr and expStr stay null until set.
         */
        public static class ResumeBean {

            private String head;
            private String name;
            private int gender;
            private int age;
            private String degreeStr;
            private String expStr;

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
        }
    }
}
