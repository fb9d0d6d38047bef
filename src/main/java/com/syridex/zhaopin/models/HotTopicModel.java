/*
 * Holds a list of DetailsBean entries, each with one boolean, two ints and three Strings, all
 * stored and returned unchanged.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class HotTopicModel {

    private List<HotTopicModel.DetailsBean> details;

    public List<HotTopicModel.DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<HotTopicModel.DetailsBean> details) {
        this.details = details;
    }

    /**
     * A separate type from DeliveryModelC.DetailsBean despite the shared name. Refer to it as
     * HotTopicModel.DetailsBean when both are imported.
     */
    public static class DetailsBean {

        /**
         * Because this is a boolean property, its getter is isVideoShoot rather than
         * getVideoShoot, following the JavaBeans convention. It reads false until set.
         */
        private boolean videoShoot;
        private String name;
        private String content;
        private int seeCount;
        private int id;
        private String image;

        public boolean isVideoShoot() {
            return videoShoot;
        }

        public void setVideoShoot(boolean videoShoot) {
            this.videoShoot = videoShoot;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
