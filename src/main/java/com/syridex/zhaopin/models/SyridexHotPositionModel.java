/*
 * Holds a list of position entries, each with a name, a parent name, a search flag and three int
 * identifiers.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class SyridexHotPositionModel {

    private List<SyridexHotPositionModel.ResultsBean> results;

    public List<SyridexHotPositionModel.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<SyridexHotPositionModel.ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {

        private String name;
        private String parentName;
        /**
         * search defaults to false and changes only through setSearch; nothing else in this class
         * writes it.
         */
        private boolean search;
        private int id;
        /**
         * id, positionId and positionId1 are three separate ints with no relation enforced here,
         * and each is 0 until set.
         */
        private int positionId;
        private int positionId1;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public boolean isSearch() {
            return search;
        }

        public void setSearch(boolean search) {
            this.search = search;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPositionId() {
            return positionId;
        }

        public void setPositionId(int positionId) {
            this.positionId = positionId;
        }

        public int getPositionId1() {
            return positionId1;
        }

        public void setPositionId1(int positionId1) {
            this.positionId1 = positionId1;
        }
    }
}
