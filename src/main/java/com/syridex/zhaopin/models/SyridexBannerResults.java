/*
 * Holds a status value and a list of SyridexBannerWelfare items, with plain getters and setters;
 * the list stays null until setResults is called.
 */
package com.syridex.zhaopin.models;

import java.util.ArrayList;
import java.util.List;

public class SyridexBannerResults {

    private ArrayList<SyridexBannerWelfare> results;
    private int status;

    public ArrayList<SyridexBannerWelfare> getResults() {
        return results;
    }

    public void setResults(ArrayList<SyridexBannerWelfare> results) {
        this.results = results;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
