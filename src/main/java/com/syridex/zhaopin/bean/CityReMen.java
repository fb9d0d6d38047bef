/*
 * Plain bean holding one name string, which stays null until setName is called.
 */
package com.syridex.zhaopin.bean;

public class CityReMen {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
