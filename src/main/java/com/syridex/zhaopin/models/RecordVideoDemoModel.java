/*
 * Holds an int status and a list of entries, each pairing a video string with a photo string. The
 * two strings are set independently, so an entry may carry one without the other.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class RecordVideoDemoModel {

    private List<RecordVideoDemoModel.ResultsBean> results;
    /**
     * Defaults to 0 when unset, and nothing ties it to results.
     */
    private int status;

    public List<RecordVideoDemoModel.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<RecordVideoDemoModel.ResultsBean> results) {
        this.results = results;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultsBean {

        private String video;
        private String photo;

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
