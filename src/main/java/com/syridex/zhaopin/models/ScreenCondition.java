/*
 * Holds one selectable filter item: a choice flag, title and content text, an int type, a String
 * upParam and three int values. Each accessor only stores or returns its field, with no validation
 * or link between fields.
 */
package com.syridex.zhaopin.models;

public class ScreenCondition {

    /**
     * Starts at false. Toggling it changes no other field.
     */
    private boolean choice;
    private String title;
    private String content;
    private int type;
    /**
     * Stored as given and null until set. Nothing derives it from title, content or type.
     */
    private String upParam;
    private int i;
    private int j;
    private int jobId;

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUpParam() {
        return upParam;
    }

    public void setUpParam(String upParam) {
        this.upParam = upParam;
    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }

    public int getJ() {
        return j;
    }

    public void setJ(int j) {
        this.j = j;
    }

    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }
}
