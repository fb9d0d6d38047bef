/*
 * Plain mutable holder for three integer counts (count, propCount, shareTaskCompleted) and a
 * JSONObject; each field has its own getter and setter, nothing relates them to each other, and a
 * field never set reads as 0 or null.
 */
package com.syridex.zhaopin.event;

import org.json.JSONObject;

public class RefreshCountEvent {
    private int count;
    private JSONObject jsonObject;
    private int propCount;
    private int shareTaskCompleted;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPropCount() {
        return propCount;
    }

    public void setPropCount(int propCount) {
        this.propCount = propCount;
    }

    public int getShareTaskCompleted() {
        return shareTaskCompleted;
    }

    public void setShareTaskCompleted(int shareTaskCompleted) {
        this.shareTaskCompleted = shareTaskCompleted;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    /**
     * Keeps the caller's reference, so later edits to that same JSONObject show through
     * getJsonObject.
     */
    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
