/*
 * Stores two Strings for one banner entry, addr and cover, written and read only through plain
 * accessors with no checks.
 */
package com.syridex.zhaopin.models;

public class BannerResult {

    private String addr;
    private String cover;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
