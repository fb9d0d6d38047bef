/*
 * Wraps one list of SyridexPingjiaResultsModel2 entries; the list stays null until setResults is
 * called, and getResults returns that same reference.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class SyridexPingjiaRootModel {

    private List<SyridexPingjiaResultsModel2> results;

    public List<SyridexPingjiaResultsModel2> getResults() {
        return results;
    }

    public void setResults(List<SyridexPingjiaResultsModel2> results) {
        this.results = results;
    }
}
