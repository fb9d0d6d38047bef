/*
 * Models a result made of a status int and a list of ResultsBean entries. Each entry nests a
 * UserBean and a ResumeBean alongside counters and text fields. Data flows in through setters and
 * out through getters, and no method derives one field from another. A freshly built object has
 * null for the list, the nested beans and every String, and 0 for every int. Readers therefore
 * null-check results, user and resume before reading inside them.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class EnterpriseSeeUserModel {

    private List<ResultsBean> results;
    private int status;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Despite the shared name, this is not the same type as
     * EnterpriseSeeYourselfModel.ResultsBean. Qualify the name whenever both are in scope.
     */
    public static class ResultsBean {

        private int praiseCount;
        private int seeCount;
        /**
         * isPraise is an int, not a boolean, so its JavaBeans accessors are getIsPraise and
         * setIsPraise. praiseCount is a separate field and does not change when isPraise does.
         */
        private int isPraise;
        private UserBean user;
        private ResumeBean resume;
        private String video;
        /**
         * times is stored as text, and nothing here converts it to a number or a time.
         */
        private String times;
        private String photo;
        private int uid;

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

        public ResumeBean getResume() {
            return resume;
        }

        public void setResume(ResumeBean resume) {
            this.resume = resume;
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

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * Age is held here as an int, while DeliveryModelC keeps age as ageStr text. The two
         * record shapes cannot be used in place of each other.
         */
        public static class UserBean {

            private String head;
            private String name;
            private int gender;
            private int age;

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

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }
        }

        /**
         * Carries only degreeStr and expStr. Each ResultsBean holds at most one ResumeBean
         * reference.
         */
        public static class ResumeBean {

            private String degreeStr;
            private String expStr;

            public String getDegreeStr() {
                return degreeStr;
            }

            public void setDegreeStr(String degreeStr) {
                this.degreeStr = degreeStr;
            }

            public String getExpStr() {
                return expStr;
            }

            public void setExpStr(String expStr) {
                this.expStr = expStr;
            }
        }
    }
}
