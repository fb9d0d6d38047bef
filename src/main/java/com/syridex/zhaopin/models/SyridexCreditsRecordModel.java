/*
 * Wraps a list of credit record entries with an int status; each entry carries a score, a flag, a
 * source text and a creation time.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class SyridexCreditsRecordModel {

    /**
     * Null until setResults runs, and the getter hands back the same list reference it stores.
     */
    private List<SyridexCreditsRecordModel.ResultsBean> results;
    private int status;

    public List<SyridexCreditsRecordModel.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<SyridexCreditsRecordModel.ResultsBean> results) {
        this.results = results;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultsBean {

        private int id;
        /**
         * createTime stays a String, so any date parsing or sorting by time is left to callers;
         * score and flag are plain ints with no sign or range check.
         */
        private String createTime;
        private String fromStr;
        private int score;
        private int flag;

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

        public String getFromStr() {
            return fromStr;
        }

        public void setFromStr(String fromStr) {
            this.fromStr = fromStr;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }
}
