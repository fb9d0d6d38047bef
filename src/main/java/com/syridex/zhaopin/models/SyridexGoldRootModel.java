/*
 * Wraps a list of SyridexGoldDataModel rows; the list is null until setResults runs and is
 * returned by reference.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class SyridexGoldRootModel {

    private List<SyridexGoldDataModel> results;

    public List<SyridexGoldDataModel> getResults() {
        return results;
    }

    public void setResults(List<SyridexGoldDataModel> results) {
        this.results = results;
    }
}
