/*
 * Holds a list of comment entries plus an int no. Each entry pairs comment fields (id, head, name,
 * content, parent id, time and photo) with a nested video record of type
 * VideoListPLayModel.DetailsBean from this package, stored by reference. Entries hold no
 * references to one another; commentId and parentId are plain ints, and any link between entries
 * has to be built by the caller.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class MyVideoCommentListModel {

    private List<MyVideoCommentListModel.ResultsBean> results;
    private int no;

    public List<MyVideoCommentListModel.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<MyVideoCommentListModel.ResultsBean> results) {
        this.results = results;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public static class ResultsBean {

        /**
         * The nested video record is null until setEnterpriseVideo is called, and videoDelete is a
         * separate int that is not read from that record.
         */
        private VideoListPLayModel.DetailsBean enterpriseVideo;
        private int videoDelete;
        private int commentId;
        private String head;
        private String name;
        /**
         * type is a plain int with no fixed set of values in this class, and it reads 0 when
         * unset.
         */
        private int type;
        private String enterprisePosition;
        private String content;
        private int parentId;
        /**
         * createTime is raw text, so any ordering by it depends on the string format supplied.
         */
        private String createTime;
        /**
         * photo and head are separate strings, and neither falls back to the other when null.
         */
        private String photo;

        public VideoListPLayModel.DetailsBean getEnterpriseVideo() {
            return enterpriseVideo;
        }

        public void setEnterpriseVideo(VideoListPLayModel.DetailsBean enterpriseVideo) {
            this.enterpriseVideo = enterpriseVideo;
        }

        public int getVideoDelete() {
            return videoDelete;
        }

        public void setVideoDelete(int videoDelete) {
            this.videoDelete = videoDelete;
        }

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getEnterprisePosition() {
            return enterprisePosition;
        }

        public void setEnterprisePosition(String enterprisePosition) {
            this.enterprisePosition = enterprisePosition;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
