/*
 * Holds a list of ResultsBean entries, each an int id with a String name. There is no status
 * field, and the list is returned without copying and stays null until setResults runs.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class CollectionUserModel {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
