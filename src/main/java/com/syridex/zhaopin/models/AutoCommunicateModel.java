/*
 * Carries a list of per-job entries with two int codes, no and status, whose values the code does
 * not define. Each JobListBean pairs a job id and name with its communication counters. Every
 * field is plain storage reached through accessors, with no checks and no defaults beyond Java's
 * zero and null.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class AutoCommunicateModel {

    /**
     * Null until setJobList is called; the getter returns this same list object, so changes made
     * through it are seen here too.
     */
    private List<AutoCommunicateModel.JobListBean> jobList;
    private int no;
    private int status;

    public List<AutoCommunicateModel.JobListBean> getJobList() {
        return jobList;
    }

    public void setJobList(List<AutoCommunicateModel.JobListBean> jobList) {
        this.jobList = jobList;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class JobListBean {

        private int id;
        private int communicateStatus;
        private String jobName;
        /**
         * communicateNumToday is a String while communicateCount is an int, so any arithmetic
         * between them needs a parse first.
         */
        private String communicateNumToday;
        private int communicateCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCommunicateStatus() {
            return communicateStatus;
        }

        public void setCommunicateStatus(int communicateStatus) {
            this.communicateStatus = communicateStatus;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getCommunicateNumToday() {
            return communicateNumToday;
        }

        public void setCommunicateNumToday(String communicateNumToday) {
            this.communicateNumToday = communicateNumToday;
        }

        public int getCommunicateCount() {
            return communicateCount;
        }

        public void setCommunicateCount(int communicateCount) {
            this.communicateCount = communicateCount;
        }
    }
}
