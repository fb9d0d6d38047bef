/*
 * Pairs a list of BannerResult entries with an int status; the list stays null until setResults is
 * called, and the getter returns it without copying.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class Banner {

    private List<BannerResult> results;
    private int status;

    public List<BannerResult> getResults() {
        return results;
    }

    public void setResults(List<BannerResult> results) {
        this.results = results;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
