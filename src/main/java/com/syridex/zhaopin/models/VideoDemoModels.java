/*
 * Wraps a list of VideoDemoModel items; the list is null until setVideos stores it by reference.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class VideoDemoModels {

    private List<VideoDemoModel> videos;

    public List<VideoDemoModel> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoDemoModel> videos) {
        this.videos = videos;
    }
}
