/*
 * Models a list of company entries in three nested layers: each entry holds an id, a cover string
 * and an enterprise summary, and the summary holds a list of job records with salary bounds. All
 * classes are plain mutable holders whose setters store references unchanged and whose getters
 * return them, so a list read from one layer can be edited in place. Nested objects and lists stay
 * null until set, while ints default to 0.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class SyridexWellKnownCompanyModel2 {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {

        /**
         * The entry has its own id and a separate enterpriseId; both are plain ints with no link
         * enforced between them or to the enterprise object.
         */
        private EnterpriseBean enterprise;
        private int id;
        private String cover;
        private int enterpriseId;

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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public static class EnterpriseBean {

            /**
             * jobs holds structured JobsBean records; null means setJobs was never called, while
             * an empty list means it was called with one.
             */
            private List<JobsBean> jobs;
            private String head;
            private String shortName;
            /**
             * Address, industry, scale and district are kept as ready strings; no code here builds
             * them from other fields.
             */
            private String showAddress;
            private String industryStr;
            private String scaleStr;
            private String districtStr;

            public List<JobsBean> getJobs() {
                return jobs;
            }

            public void setJobs(List<JobsBean> jobs) {
                this.jobs = jobs;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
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

            public String getIndustryStr() {
                return industryStr;
            }

            public void setIndustryStr(String industryStr) {
                this.industryStr = industryStr;
            }

            public String getScaleStr() {
                return scaleStr;
            }

            public void setScaleStr(String scaleStr) {
                this.scaleStr = scaleStr;
            }

            public String getDistrictStr() {
                return districtStr;
            }

            public void setDistrictStr(String districtStr) {
                this.districtStr = districtStr;
            }

            public static class JobsBean {

                private int id;
                private String jobName;
                /**
                 * The salary bounds are independent ints with no ordering check: setting
                 * salaryMinimum to 8000 and salaryHighest to 5000 stores both unchanged, so
                 * anything formatting them as a range sees exactly those values.
                 */
                private int salaryMinimum;
                private int salaryHighest;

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
            }
        }
    }
}
