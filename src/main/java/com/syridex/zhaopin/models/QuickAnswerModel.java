/*
 * Holds a list of question-style entries, each with an id, a title, a subtitle, answer text, a see
 * string and a list of photo strings. Lists at both levels are kept by reference and start null,
 * so check for null before iterating.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class QuickAnswerModel {

    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean {

        /**
         * The photos list is stored as given, so a caller may find either an empty list or null,
         * and the two differ.
         */
        private List<String> photos;
        private int id;
        private String title;
        private String subtitle;
        private String answer;
        /**
         * see is held as a String; nothing here parses or checks it.
         */
        private String see;

        public List<String> getPhotos() {
            return photos;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getSee() {
            return see;
        }

        public void setSee(String see) {
            this.see = see;
        }
    }
}
