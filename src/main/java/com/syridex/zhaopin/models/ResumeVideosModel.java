/*
 * Pairs an int with a list whose element type comes from VideoListPLayModel, so what each entry
 * holds is set by that class.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class ResumeVideosModel {

    /**
     * Null until set. The getter returns the same list reference.
     */
    private List<VideoListPLayModel.DetailsBean> detail;
    private int no;

    public List<VideoListPLayModel.DetailsBean> getDetail() {
        return detail;
    }

    public void setDetail(List<VideoListPLayModel.DetailsBean> detail) {
        this.detail = detail;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }
}
