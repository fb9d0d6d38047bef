/*
 * Holds a list of topic rows plus a set of counters. Each DetailsBean in details carries a list of
 * VideoListPLayModel.DetailsBean videos, noticeUserHead strings and topic data, while the outer
 * fields are plain ints. Every member is a simple stored value except topicId and topicName, whose
 * setters append to lazily created lists instead of replacing them. Repeated calls can therefore
 * gather several topics into one DetailsBean.
 */
package com.syridex.zhaopin.models;

import java.util.ArrayList;
import java.util.List;

public class CompanyTopicVideosModel {

    private List<CompanyTopicVideosModel.DetailsBean> details;
    /**
     * A stored int that reads 0 until set; nothing here changes it.
     */
    private int no;
    /**
     * The "new" counts and the plain counts are independent ints; nothing derives one from the
     * other, adds them or resets them.
     */
    private int newPraiseCount;
    private int newCommentCount;
    private int newAttentionCount;
    private int newFansCount;
    private int commentCount;
    private int fansCount;
    private int attentionCount;
    private int praiseCount;
    /**
     * An int here but a boolean inside DetailsBean; the two fields share a name but are unrelated.
     */
    private int showType;

    public List<CompanyTopicVideosModel.DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<CompanyTopicVideosModel.DetailsBean> details) {
        this.details = details;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getNewPraiseCount() {
        return newPraiseCount;
    }

    public void setNewPraiseCount(int newPraiseCount) {
        this.newPraiseCount = newPraiseCount;
    }

    public int getNewCommentCount() {
        return newCommentCount;
    }

    public void setNewCommentCount(int newCommentCount) {
        this.newCommentCount = newCommentCount;
    }

    public int getNewAttentionCount() {
        return newAttentionCount;
    }

    public void setNewAttentionCount(int newAttentionCount) {
        this.newAttentionCount = newAttentionCount;
    }

    public int getNewFansCount() {
        return newFansCount;
    }

    public void setNewFansCount(int newFansCount) {
        this.newFansCount = newFansCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public static class DetailsBean {

        /**
         * A boolean read through getShowType rather than isShowType; it is false until set.
         */
        private boolean showType;
        private int id;
        private List<VideoListPLayModel.DetailsBean> videoList;
        private List<String> noticeUserHead;
        private String name;
        /**
         * Stored separately from noticeUserHead, so it need not equal that list's size.
         */
        private int noticeUserHeadCount;
        /**
         * topicId and topicName start as null and are filled only by their appending setters;
         * nothing replaces or clears them.
         */
        private List<Integer> topicId;
        private List<String> topicName;

        public boolean getShowType() {
            return showType;
        }

        public void setShowType(boolean showType) {
            this.showType = showType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<VideoListPLayModel.DetailsBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListPLayModel.DetailsBean> videoList) {
            this.videoList = videoList;
        }

        public List<String> getNoticeUserHead() {
            return noticeUserHead;
        }

        public void setNoticeUserHead(List<String> noticeUserHead) {
            this.noticeUserHead = noticeUserHead;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNoticeUserHeadCount() {
            return noticeUserHeadCount;
        }

        public void setNoticeUserHeadCount(int noticeUserHeadCount) {
            this.noticeUserHeadCount = noticeUserHeadCount;
        }

        /**
         * Returns the live list, or null if setTopicId was never called, so changes to the
         * returned list change this bean.
         */
        public List<Integer> getTopicId() {
            return topicId;
        }

        public List<String> getTopicName() {
            return topicName;
        }

        /**
         * 提醒行汇总多个暂无视频的话题：每次设置追加一个话题 id。
         */
        public void setTopicId(int topicId) {
            // The list is created on first use, so a bean with no topics returns null rather than
            // an empty list. For example, setTopicId(3) then setTopicId(7) leaves [3, 7]. A second
            // setTopicId(3) would add another 3, since duplicates are kept.
            if (this.topicId == null) {
                this.topicId = new ArrayList<>();
            }
            this.topicId.add(topicId);
        }

        /**
         * Works like setTopicId, but on its own list. The two lists line up by index only if
         * callers always call both setters together and in the same order; otherwise the name at
         * index 1 need not belong to the id at index 1.
         */
        public void setTopicName(String topicName) {
            if (this.topicName == null) {
                this.topicName = new ArrayList<>();
            }
            this.topicName.add(topicName);
        }
    }
}
