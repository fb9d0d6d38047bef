/*
 * Holds a list of topic entries with name, id, see count and content but no video list, as plain
 * mutable holders that store and return references unchanged.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class TopicListChooseModel {

    private List<TopicListChooseModel.DetailsBean> details;

    public List<TopicListChooseModel.DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<TopicListChooseModel.DetailsBean> details) {
        this.details = details;
    }

    /**
     * The same four fields appear in TopicListAndVideoModel.DetailsBean, but the two classes are
     * unrelated types, so a value of one cannot be assigned to the other.
     */
    public static class DetailsBean {

        private String name;
        private int id;
        private int seeCount;
        private String content;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSeeCount() {
            return seeCount;
        }

        public void setSeeCount(int seeCount) {
            this.seeCount = seeCount;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
