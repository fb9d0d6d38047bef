/*
 * Holds a list of job result entries, each a flat bean of text fields for job name, salary bounds,
 * experience, education, work city and district, and update time. Values are stored and returned
 * exactly as given, with nothing parsed, converted or checked.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class SyridexOtherWorkModel {

    /**
     * Kept by reference and null until setResults is called, so callers must check for null before
     * iterating.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Unlike the resume beans, neither this class nor its outer class implements Serializable, so
     * they cannot be written with Java serialization.
     */
    public static class ResultsBean {

        private String jobName;
        /**
         * Salary bounds are strings, so numeric comparison needs parsing first; compared as text,
         * "10000" sorts before "9000", and nothing ties the minimum to the highest.
         */
        private String salaryMinimum;
        private String salaryHighest;
        private String experienceStr;
        private String educationStr;
        private String workCityStr;
        private String workDistrictStr;
        /**
         * updateTime is plain text whose format is whatever the caller supplied; ordering results
         * by it as strings works only if that format sorts correctly as text.
         */
        private String updateTime;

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
    }
}
