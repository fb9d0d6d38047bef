/*
 * Holds a details list of topic entries and the int no; each entry has an id, a name and a choice
 * flag that callers can flip through setChoice.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class VideoTopicsModel {

    private List<VideoTopicsModel.DetailsBean> details;
    private int no;

    public List<VideoTopicsModel.DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<VideoTopicsModel.DetailsBean> details) {
        this.details = details;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public static class DetailsBean {

        private int id;
        private String name;
        /**
         * Starts false and changes only through setChoice; nothing here limits how many entries in
         * a list are chosen at once.
         */
        private boolean choice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }
    }
}
