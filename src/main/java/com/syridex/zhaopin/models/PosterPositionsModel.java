/*
 * Wraps a list of CompanyPositionResults with an int and a message string; the list is stored and
 * returned by reference and is null until set.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class PosterPositionsModel {

    private List<CompanyPositionResults> details;
    private int no;
    private String msg;

    public List<CompanyPositionResults> getDetails() {
        return details;
    }

    public void setDetails(List<CompanyPositionResults> details) {
        this.details = details;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
