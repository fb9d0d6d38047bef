/*
 * Holds a label name with its choice flag. The explicit two-argument constructor removes Java's
 * implicit no-argument one, so every instance starts from the name and flag it was given.
 */
package com.syridex.zhaopin.models;

public class SyridexLabelsChoiceModel {

    private String name;
    private boolean choice;

    public SyridexLabelsChoiceModel(String name, boolean choice) {
        this.name = name;
        this.choice = choice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
