/*
 * Wraps one nested class, ResultsEntity, which holds a comment's content, a labels string, a
 * creation time and a UserBean with head and name strings; the outer class itself has no fields or
 * methods.
 */
package com.syridex.zhaopin.models;

public class SyridexCompanyCommentModel {

    public static class ResultsEntity {

        private UserBean user;
        /**
         * Kept as one string; nothing here splits it into separate labels.
         */
        private String labelsStr;
        private String content;
        private String createTime;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getLabelsStr() {
            return labelsStr;
        }

        public void setLabelsStr(String labelsStr) {
            this.labelsStr = labelsStr;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Static nested, so it can be built without a ResultsEntity instance; its fields stay null
         * until set.
         */
        public static class UserBean {

            private String head;
            private String name;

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
        }
    }
}
