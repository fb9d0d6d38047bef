/*
 * Packages a list of VideoListPLayModel.DetailsBean items with the paging and context values that
 * go with it: passPosition, pageIndex, loadType, fromType, ep, up, order, topicId and commentId.
 * Each field has its own accessor pair, and nothing validates or relates them; the ints default to
 * 0, and the list and fromType stay null until set.
 */
package com.syridex.zhaopin.event;

import com.syridex.zhaopin.models.VideoListPLayModel;

import java.util.List;

public class VideoListPLayModelEvent {
    private List<VideoListPLayModel.DetailsBean> detail;

    public List<VideoListPLayModel.DetailsBean> getDetail() {
        return detail;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are
     * visible through getDetail.
     */
    public void setDetail(List<VideoListPLayModel.DetailsBean> detail) {
        this.detail = detail;
    }

    private int passPosition;
    private int pageIndex;
    private int loadType;
    private String fromType;
    private int ep;
    private int up;
    private int order;
    private int topicId;
    private int commentId;

    public int getPassPosition() {
        return passPosition;
    }

    public void setPassPosition(int passPosition) {
        this.passPosition = passPosition;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getLoadType() {
        return loadType;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public int getEp() {
        return ep;
    }

    public void setEp(int ep) {
        this.ep = ep;
    }

    public int getUp() {
        return up;
    }

    public void setUp(int up) {
        this.up = up;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }
}
