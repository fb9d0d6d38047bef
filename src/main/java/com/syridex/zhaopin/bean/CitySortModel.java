/*
 * Plain bean pairing a name with a sortLetters string; both stay null until set.
 */
package com.syridex.zhaopin.bean;

public class CitySortModel {

    private String name;
    /**
     * Stored on its own; nothing in this class derives it from name.
     */
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
