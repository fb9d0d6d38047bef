/*
 * Holds a name and two independent flags, check and click; both start false, and setting one never
 * changes the other.
 */
package com.syridex.zhaopin.models;

public class VideoRecordChoice {

    private boolean check;
    private boolean click;
    private String name;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
