/*
 * Holds a list of Results entries, each with an int id, a photo string and an int pos; the list is
 * null until set and is returned by reference.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class SyridexCompanyPhotoModel {

    private List<SyridexCompanyPhotoModel.Results> results;

    public List<SyridexCompanyPhotoModel.Results> getResults() {
        return results;
    }

    public void setResults(List<SyridexCompanyPhotoModel.Results> results) {
        this.results = results;
    }

    public static class Results {

        private int id;
        private String photo;
        /**
         * Defaults to 0; the list is not ordered by pos here.
         */
        private int pos;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }
    }
}
