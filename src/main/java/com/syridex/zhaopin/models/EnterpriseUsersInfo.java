/*
 * Holds a list of ResultsBean entries, each with three text fields, and has no status field and no
 * logic. The list is null until setResults is called. getResults returns the stored reference, so
 * changes made through it show up here.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class EnterpriseUsersInfo {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {

        private String head;
        private String name;
        private String phone;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
