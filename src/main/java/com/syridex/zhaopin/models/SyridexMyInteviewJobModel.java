/*
 * Holds a job name with a minimum and a highest salary, all three as Strings.
 */
package com.syridex.zhaopin.models;

public class SyridexMyInteviewJobModel {

    private String jobName;
    /**
     * Because the salaries are Strings, comparing them needs parsing first, and nothing here
     * checks that the minimum does not exceed the highest.
     */
    private String salaryMinimum;
    private String salaryHighest;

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
