/*
 * Holds a list of ResultsBean entries that each carry one String, commodityStr. The list is stored
 * and returned as the same object, so edits made through getResults() change this model.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class CommodityModel {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {

        private String commodityStr;

        public String getCommodityStr() {
            return commodityStr;
        }

        public void setCommodityStr(String commodityStr) {
            this.commodityStr = commodityStr;
        }
    }
}
