/*
 * Wraps a list of Results entries, each holding a name next to an int field.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class SyridexIndustryModel {

    private List<SyridexIndustryModel.Results> results;

    public List<SyridexIndustryModel.Results> getResults() {
        return results;
    }

    public void setResults(List<SyridexIndustryModel.Results> results) {
        this.results = results;
    }

    /**
     * Named Results even though each instance is a single entry; the outer list holds many of
     * them.
     */
    public static class Results {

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
