/*
 * Pairs a status int with a list of result beans reused from SyridexWorkListRootModel, stored and
 * returned by reference; an unset list reads as null and status as 0.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class SyridexOtherSimilarPositionModel1 {

    private List<SyridexWorkListRootModel.ResultsBean> results;
    private int status;

    public List<SyridexWorkListRootModel.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<SyridexWorkListRootModel.ResultsBean> results) {
        this.results = results;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
