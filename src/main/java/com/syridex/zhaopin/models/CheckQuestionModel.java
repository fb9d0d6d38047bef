/*
 * Wraps a single DetailBean, holding an int id and a String title, beside an int no. getDetail()
 * is null until setDetail is called, so check it before reading the id or title.
 */
package com.syridex.zhaopin.models;

public class CheckQuestionModel {

    private CheckQuestionModel.DetailBean detail;
    private int no;

    public CheckQuestionModel.DetailBean getDetail() {
        return detail;
    }

    public void setDetail(CheckQuestionModel.DetailBean detail) {
        this.detail = detail;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public static class DetailBean {

        private int id;
        private String title;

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
    }
}
