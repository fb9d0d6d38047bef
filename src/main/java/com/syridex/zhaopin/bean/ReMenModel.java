/*
 * Plain bean for a response that carries a list of strings and an int status.
 */
package com.syridex.zhaopin.bean;

import java.util.List;

public class ReMenModel {

    /**
     * The setter stores the given list reference and the getter returns that same reference.
     */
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
