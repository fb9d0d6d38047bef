/*
 * Holds a list of strings and an int status. The list is stored and returned as the same
 * reference, and it is null until setResults runs.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class CorporateNameModel {

    private List<String> results;
    private int status;

    public List<String> getResults() {
        return results;
    }

    public void setResults(List<String> results) {
        this.results = results;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
