/*
 * Holds one summary row: a name, an int roseCount, and two text values, completion and total.
 */
package com.syridex.zhaopin.models;

public class SyridexGoldDataModel {

    private String name;
    private int roseCount;
    /**
     * completion and total are Strings, so no arithmetic happens here and a caller needing numbers
     * must parse them first.
     */
    private String completion;
    private String total;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRoseCount() {
        return roseCount;
    }

    public void setRoseCount(int roseCount) {
        this.roseCount = roseCount;
    }

    public String getCompletion() {
        return completion;
    }

    public void setCompletion(String completion) {
        this.completion = completion;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
