/*
 * Holds a list of search results, each pairing an int enterpriseId with a fullName, next to an int
 * no. The accessors store and return their fields unchanged.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class SearchEnterpriseModel {

    /**
     * Null until setResults is called. The getter returns this same list object.
     */
    private List<SearchEnterpriseModel.ResultsBean> results;
    private int no;

    public List<SearchEnterpriseModel.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<SearchEnterpriseModel.ResultsBean> results) {
        this.results = results;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public static class ResultsBean {

        private int enterpriseId;
        private String fullName;

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }
    }
}
