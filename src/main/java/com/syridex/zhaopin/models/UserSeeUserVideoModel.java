/*
 * Holds a list of user video entries, each with praise and see counts, an isPraise int, video,
 * times and photo strings, and a nested user with a head and name. All classes store and return
 * values unchanged, so the list given to setResults is the one getResults returns.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class UserSeeUserVideoModel {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {

        private int praiseCount;
        private int seeCount;
        /**
         * isPraise is an int rather than a boolean, so any value can be stored; with no setter
         * call it reads 0. Its accessors give the bean property name isPraise.
         */
        private int isPraise;
        /**
         * user is null until setUser is called, so calling getUser().getName() on a fresh entry
         * throws NullPointerException.
         */
        private UserBean user;
        private String video;
        private String times;
        private String photo;

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getSeeCount() {
            return seeCount;
        }

        public void setSeeCount(int seeCount) {
            this.seeCount = seeCount;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public static class UserBean {

            private String head;
            private String name;

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
