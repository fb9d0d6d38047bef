/*
 * Wraps the results list of VideoRecordChoice items; the list is null until setResults stores it
 * by reference.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class VideoRecordChoiceModel {

    private List<VideoRecordChoice> results;

    public List<VideoRecordChoice> getResults() {
        return results;
    }

    public void setResults(List<VideoRecordChoice> results) {
        this.results = results;
    }
}
