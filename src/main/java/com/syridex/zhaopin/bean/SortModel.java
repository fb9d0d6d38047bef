/*
 * Plain bean with the same id, parent, name and parentName fields as RegionInfo, plus a
 * sortLetters string and an int count.
 */
package com.syridex.zhaopin.bean;

public class SortModel {

    /**
     * Stored as given; no method here fills it from name.
     */
    private String sortLetters;
    /**
     * Defaults to 0 until setCount is called; the class never changes it by itself.
     */
    private int count;
    private int id;
    private int parent;
    private String name;
    private String parentName;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParent() {
        return parent;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
