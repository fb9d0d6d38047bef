/*
 * Holds a list of released part-time jobs, a props bean of a CompanyPositionRoot nested type, an
 * int and a job count. Each job entry keeps a name, the first and second category names, the
 * second-level category id and its own id.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class ReleasePartTimeJobsModel {

    private List<ReleasePartTimeJobsModel.ResultsBean> results;
    /**
     * Stored by reference and null until set.
     */
    private CompanyPositionRoot.UsePropResultsBean.ReleasejobPropsBean releaseJobProps;
    private int no;
    /**
     * The count is stored as given and is not computed from results, so it can differ from
     * results.size().
     */
    private int releaseJobCount;

    public List<ReleasePartTimeJobsModel.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ReleasePartTimeJobsModel.ResultsBean> results) {
        this.results = results;
    }

    public CompanyPositionRoot.UsePropResultsBean.ReleasejobPropsBean getReleaseJobProps() {
        return releaseJobProps;
    }

    public void setReleaseJobProps(CompanyPositionRoot.UsePropResultsBean.ReleasejobPropsBean releaseJobProps) {
        this.releaseJobProps = releaseJobProps;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getReleaseJobCount() {
        return releaseJobCount;
    }

    public void setReleaseJobCount(int releaseJobCount) {
        this.releaseJobCount = releaseJobCount;
    }

    public static class ResultsBean {

        private String jobName;
        private String positionSecondName;
        private String positionFirstName;
        /**
         * Only the second-level category has an id here; the first level is kept by name alone, so
         * matching on it means comparing strings.
         */
        private int positionSecond;
        private int id;

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getPositionSecondName() {
            return positionSecondName;
        }

        public void setPositionSecondName(String positionSecondName) {
            this.positionSecondName = positionSecondName;
        }

        public String getPositionFirstName() {
            return positionFirstName;
        }

        public void setPositionFirstName(String positionFirstName) {
            this.positionFirstName = positionFirstName;
        }

        public int getPositionSecond() {
            return positionSecond;
        }

        public void setPositionSecond(int positionSecond) {
            this.positionSecond = positionSecond;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
