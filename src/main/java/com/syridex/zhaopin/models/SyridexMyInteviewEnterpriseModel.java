/*
 * Holds a name with a cImName string; both are null until set, and the accessors keep the
 * lowercase c, as in getcImName.
 */
package com.syridex.zhaopin.models;

public class SyridexMyInteviewEnterpriseModel {

    private String name;
    private String cImName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getcImName() {
        return cImName;
    }

    public void setcImName(String cImName) {
        this.cImName = cImName;
    }
}
