/*
 * Holds a list of entries, each with a fullName and an id, alongside an int size. Size is stored
 * separately and is never computed from the list.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class ShieldListModel {

    private List<ResultsBean> results;
    /**
     * Independent of results.size(). Replacing or changing the list leaves this value as it was
     * until setSize is called.
     */
    private int size;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public static class ResultsBean {

        private String fullName;
        private int id;

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
