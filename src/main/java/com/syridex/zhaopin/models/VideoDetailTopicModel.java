/*
 * Holds a details list of topic records, each with id, name, content, seeCount and a videoShoot
 * flag, all set and read through plain accessors with no checks. The list is stored by reference
 * and stays null until setDetails is called.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class VideoDetailTopicModel {

    private List<DetailsBean> details;

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * Fields keep Java defaults until set: seeCount and id 0, strings null, videoShoot false.
     */
    public static class DetailsBean {

        private boolean videoShoot;
        private String content;
        private int seeCount;
        private int id;
        private String name;

        public boolean isVideoShoot() {
            return videoShoot;
        }

        public void setVideoShoot(boolean videoShoot) {
            this.videoShoot = videoShoot;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getSeeCount() {
            return seeCount;
        }

        public void setSeeCount(int seeCount) {
            this.seeCount = seeCount;
        }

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
    }
}
