/*
 * Has the same outer shape as EnterpriseSeeUserModel: a status int plus a list of ResultsBean.
 * Here, though, each entry nests an EnterpriseBean instead of user and resume data. Every member
 * is stored and returned as given, with no checks, copies or derived values.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class EnterpriseSeeYourselfModel {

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

    public static class ResultsBean {

        private int praiseCount;
        private int seeCount;
        /**
         * This status belongs to one entry and is separate from the outer status field. Setting
         * one never changes the other.
         */
        private int status;
        private EnterpriseBean enterprise;
        private String video;
        private String times;
        private String photo;

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getSeeCount() {
            return seeCount;
        }

        public void setSeeCount(int seeCount) {
            this.seeCount = seeCount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public EnterpriseBean getEnterprise() {
            return enterprise;
        }

        public void setEnterprise(EnterpriseBean enterprise) {
            this.enterprise = enterprise;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        /**
         * Holds only head and shortName. getEnterprise returns null when no EnterpriseBean was
         * set, so callers check for null before reading these fields.
         */
        public static class EnterpriseBean {

            private String head;
            private String shortName;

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
        }
    }
}
