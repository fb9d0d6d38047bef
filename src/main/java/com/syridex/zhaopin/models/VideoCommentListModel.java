/*
 * Carries one page of video comments: a results list plus the int fields no and count, each
 * reached through plain getters and setters with no other logic. Each ResultsBean is one comment
 * with its author's name, head and enterprisePosition, its content, and the ids commentId, userId,
 * parentId and type. A ResultsBean may also hold a ParentPOJOBean, a smaller record with the same
 * author and content fields plus isDelete. Nothing is checked or derived, so unset strings and
 * lists stay null and unset ints stay 0.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class VideoCommentListModel {

    /**
     * setResults stores this reference and getResults returns it as is, so a caller that changes
     * the list changes this model; it is null until set.
     */
    private List<VideoCommentListModel.ResultsBean> results;
    private int no;
    private int count;

    public List<VideoCommentListModel.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<VideoCommentListModel.ResultsBean> results) {
        this.results = results;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static class ResultsBean {

        /**
         * Null unless setParentPOJO was called, so code reading its fields must check it first;
         * nothing here ties it to parentId, and the two are set separately.
         */
        private VideoCommentListModel.ResultsBean.ParentPOJOBean parentPOJO;
        private int userId;
        private int type;
        private String name;
        private int commentId;
        private String head;
        private String enterprisePosition;
        private String content;
        private int parentId;

        public VideoCommentListModel.ResultsBean.ParentPOJOBean getParentPOJO() {
            return parentPOJO;
        }

        public void setParentPOJO(VideoCommentListModel.ResultsBean.ParentPOJOBean parentPOJO) {
            this.parentPOJO = parentPOJO;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        /**
         * Has no id fields, only the display fields and isDelete, so this class alone cannot match
         * it back to another ResultsBean.
         */
        public static class ParentPOJOBean {

            private String head;
            private String name;
            private String enterprisePosition;
            /**
             * Kept as the int it was set to; nothing here turns it into a boolean or tests it.
             */
            private int isDelete;
            private String content;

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

            public String getEnterprisePosition() {
                return enterprisePosition;
            }

            public void setEnterprisePosition(String enterprisePosition) {
                this.enterprisePosition = enterprisePosition;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
