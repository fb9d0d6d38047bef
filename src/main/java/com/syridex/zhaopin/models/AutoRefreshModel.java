/*
 * Holds a list of refreshable jobs plus refreshJobCount, an int stored on its own and never
 * recomputed from results.size(), so the two can differ. Each ResultsBean stores a job's id, name,
 * refreshCount and salary bounds.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class AutoRefreshModel {

    private List<ResultsBean> results;
    private int refreshJobCount;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public int getRefreshJobCount() {
        return refreshJobCount;
    }

    public void setRefreshJobCount(int refreshJobCount) {
        this.refreshJobCount = refreshJobCount;
    }

    public static class ResultsBean {

        private int refreshCount;
        private int id;
        private String jobName;
        /**
         * The salary bounds are Strings here, unlike the int salary fields in
         * CommunicatedListModel.JobBean, so comparing salaryMinimum with salaryHighest needs
         * parsing first.
         */
        private String salaryMinimum;
        private String salaryHighest;

        public int getRefreshCount() {
            return refreshCount;
        }

        public void setRefreshCount(int refreshCount) {
            this.refreshCount = refreshCount;
        }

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
    }
}
