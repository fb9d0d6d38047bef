/*
 * Wraps a list of SyridexMyInteviewResultsModel entries with an int status; the list is null until
 * setResults runs and is handed out by reference, not copied.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class SyridexMyInteviewRootModel {

    private List<SyridexMyInteviewResultsModel> results;
    private int status;

    public List<SyridexMyInteviewResultsModel> getResults() {
        return results;
    }

    public void setResults(List<SyridexMyInteviewResultsModel> results) {
        this.results = results;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
