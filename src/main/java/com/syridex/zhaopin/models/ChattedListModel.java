/*
 * Holds a list of DetailBean rows beside an int no. Each row describes one chat partner: the last
 * chat time, profile facts such as gender, age, degree and experience, and the related job's name
 * and jobDelFlag. Some facts arrive as display Strings (genderStr, degreeStr, expStr) and others
 * as raw int codes (workStatus, type, userStatus, socialIdentity, jobDelFlag), so only the Strings
 * are ready to show. Nothing is derived or validated; each getter returns what its setter last
 * stored, or zero or null.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class ChattedListModel {

    private List<ChattedListModel.DetailBean> detail;
    private int no;

    public List<ChattedListModel.DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<ChattedListModel.DetailBean> detail) {
        this.detail = detail;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public static class DetailBean {

        private int workStatus;
        /**
         * userId is a String here, while BookUnAttentionModel stores its userId as an int.
         */
        private String userId;
        private int type;
        private String userHead;
        private String userName;
        /**
         * chatLastTime is kept as an unparsed String, so sorting rows by it compares text rather
         * than time unless it is parsed first.
         */
        private String chatLastTime;
        private int userStatus;
        private String genderStr;
        /**
         * An entry with no age set reads as 0, which cannot be told apart from a stored 0.
         */
        private int age;
        private String degreeStr;
        private int socialIdentity;
        private String expStr;
        /**
         * jobDelFlag is stored independently of jobName, so jobName may be set whatever the flag
         * holds.
         */
        private int jobDelFlag;
        private String jobName;

        public int getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUserHead() {
            return userHead;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getChatLastTime() {
            return chatLastTime;
        }

        public void setChatLastTime(String chatLastTime) {
            this.chatLastTime = chatLastTime;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }

        public String getGenderStr() {
            return genderStr;
        }

        public void setGenderStr(String genderStr) {
            this.genderStr = genderStr;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getDegreeStr() {
            return degreeStr;
        }

        public void setDegreeStr(String degreeStr) {
            this.degreeStr = degreeStr;
        }

        public int getSocialIdentity() {
            return socialIdentity;
        }

        public void setSocialIdentity(int socialIdentity) {
            this.socialIdentity = socialIdentity;
        }

        public String getExpStr() {
            return expStr;
        }

        public void setExpStr(String expStr) {
            this.expStr = expStr;
        }

        public int getJobDelFlag() {
            return jobDelFlag;
        }

        public void setJobDelFlag(int jobDelFlag) {
            this.jobDelFlag = jobDelFlag;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }
    }
}
