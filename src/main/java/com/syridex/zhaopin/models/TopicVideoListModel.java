/*
 * Holds a list of VideoListPLayModel.DetailsBean entries, a list of head strings, and two ints, no
 * and noticeUserHeadCount.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class TopicVideoListModel {

    private List<VideoListPLayModel.DetailsBean> list;
    /**
     * noticeUserHeadCount is stored apart from noticeUserHead, so it need not equal that list's
     * size: a list of 3 heads can sit beside a count of 10.
     */
    private List<String> noticeUserHead;
    private int no;
    private int noticeUserHeadCount;

    public List<VideoListPLayModel.DetailsBean> getList() {
        return list;
    }

    public void setList(List<VideoListPLayModel.DetailsBean> list) {
        this.list = list;
    }

    public List<String> getNoticeUserHead() {
        return noticeUserHead;
    }

    public void setNoticeUserHead(List<String> noticeUserHead) {
        this.noticeUserHead = noticeUserHead;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getNoticeUserHeadCount() {
        return noticeUserHeadCount;
    }

    public void setNoticeUserHeadCount(int noticeUserHeadCount) {
        this.noticeUserHeadCount = noticeUserHeadCount;
    }
}
