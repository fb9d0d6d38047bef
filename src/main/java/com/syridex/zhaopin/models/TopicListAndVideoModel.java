/*
 * Holds a list of topic entries, each with a name, content, see count, id, a videoShoot flag and a
 * video list whose element type is VideoListPLayModel.DetailsBean. All state passes straight
 * through setters and getters, so returned lists are the stored ones.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class TopicListAndVideoModel {

    private List<TopicListAndVideoModel.DetailsBean> details;

    public List<TopicListAndVideoModel.DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<TopicListAndVideoModel.DetailsBean> details) {
        this.details = details;
    }

    public static class DetailsBean {

        /**
         * videoShoot reads false until set; its getter uses the is prefix, giving the bean
         * property name videoShoot.
         */
        private boolean videoShoot;
        private String name;
        private String content;
        private int seeCount;
        private int id;
        /**
         * videoList stays null until set, so a topic whose list was never set and one set with an
         * empty list look different to callers.
         */
        private List<VideoListPLayModel.DetailsBean> videoList;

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

        public List<VideoListPLayModel.DetailsBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListPLayModel.DetailsBean> videoList) {
            this.videoList = videoList;
        }
    }

    public static class VideoListBean {
    }
}
