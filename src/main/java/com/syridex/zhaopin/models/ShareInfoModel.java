/*
 * Holds one DetailBean plus a msg String. DetailBean carries a share log id, display strings and
 * two ints, all set and read through plain accessors with no checks.
 */
package com.syridex.zhaopin.models;

public class ShareInfoModel {

    /**
     * Null until setDetail is called. A caller that reads fields through it without setting it
     * gets a NullPointerException.
     */
    private ShareInfoModel.DetailBean detail;
    private String msg;

    public ShareInfoModel.DetailBean getDetail() {
        return detail;
    }

    public void setDetail(ShareInfoModel.DetailBean detail) {
        this.detail = detail;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Here degree and exp are ints, while other models hold degree and experience as Strings.
     * Converting between them has to happen outside these classes. An unset value reads as 0.
     */
    public static class DetailBean {

        private int shareLogId;
        private String head;
        private String name;
        private String job;
        private String enterprise;
        private String address;
        private int degree;
        private int exp;
        private String highlight;

        public int getShareLogId() {
            return shareLogId;
        }

        public void setShareLogId(int shareLogId) {
            this.shareLogId = shareLogId;
        }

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

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getEnterprise() {
            return enterprise;
        }

        public void setEnterprise(String enterprise) {
            this.enterprise = enterprise;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getDegree() {
            return degree;
        }

        public void setDegree(int degree) {
            this.degree = degree;
        }

        public int getExp() {
            return exp;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public String getHighlight() {
            return highlight;
        }

        public void setHighlight(String highlight) {
            this.highlight = highlight;
        }
    }
}
