/*
 * Holds a list of VideoListPLayModel.DetailsBean entries and an int no as plain stored fields; the
 * list is null and no is 0 until set.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class CompanyVideoModel {

    private List<VideoListPLayModel.DetailsBean> list;
    private int no;

    public List<VideoListPLayModel.DetailsBean> getList() {
        return list;
    }

    public void setList(List<VideoListPLayModel.DetailsBean> list) {
        this.list = list;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }
}
