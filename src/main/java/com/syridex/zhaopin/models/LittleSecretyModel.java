/*
 * Holds a list of result entries, each a flat record of text, button, flag and level fields. The
 * outer class only stores and returns that list by reference, and it is null until setResults is
 * called. Nothing here filters, sorts or parses the entries.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class LittleSecretyModel {

    private List<LittleSecretyModel.ResultsBean> results;

    public List<LittleSecretyModel.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<LittleSecretyModel.ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {

        private String custom;
        /**
         * btnType and btnText are separate strings, and nothing ties a type to its text.
         */
        private String btnType;
        /**
         * readDelete and membershipLevel are plain ints with no range check, and each reads 0 when
         * unset.
         */
        private int readDelete;
        private int id;
        private String btnText;
        private String content;
        /**
         * createTime is kept as raw text and never parsed here, so any ordering by it depends on
         * the string format supplied.
         */
        private String createTime;
        private int membershipLevel;

        public String getCustom() {
            return custom;
        }

        public void setCustom(String custom) {
            this.custom = custom;
        }

        public String getBtnType() {
            return btnType;
        }

        public void setBtnType(String btnType) {
            this.btnType = btnType;
        }

        public int getReadDelete() {
            return readDelete;
        }

        public void setReadDelete(int readDelete) {
            this.readDelete = readDelete;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBtnText() {
            return btnText;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getMembershipLevel() {
            return membershipLevel;
        }

        public void setMembershipLevel(int membershipLevel) {
            this.membershipLevel = membershipLevel;
        }
    }
}
