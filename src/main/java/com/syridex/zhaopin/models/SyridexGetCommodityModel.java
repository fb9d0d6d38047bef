/*
 * Holds a list of commodity options with an int status; each option keeps its own selection flag,
 * which can be set directly or flipped.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class SyridexGetCommodityModel {

    private List<SyridexGetCommodityModel.ResultsBean> results;
    private int status;

    public List<SyridexGetCommodityModel.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<SyridexGetCommodityModel.ResultsBean> results) {
        this.results = results;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultsBean {

        /**
         * Defaults to false, so a newly built option starts unselected.
         */
        private boolean select;
        private String name;
        private int id;
        private int index;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * 切换选中状态.
         */
        public void setSelect() {
            // The result depends on the current state: false becomes true, and a second call
            // brings it back to false, whereas setSelect(boolean) overwrites whatever was there.
            this.select = !this.select;
        }
    }
}
