/*
 * Holds one page of reminder entries as a list of DetailsBean, each of which holds its own list of
 * expected-position entries. Every class here only holds data: each setter stores the given value
 * or list reference as it is, and each getter returns it. No method checks, sorts or copies
 * anything. Reference fields stay null until they are set. Primitive fields start at 0 or false,
 * so an unset number cannot be told apart from an explicit zero.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class ReminderListModel {

    /**
     * Null until setDetails is called. The getter returns this same list object, so adding or
     * removing entries through it changes the model.
     */
    private List<ReminderListModel.DetailsBean> details;
    /**
     * Plain int that starts at 0. No code here ties it to the size of details or updates it when
     * that list changes.
     */
    private int no;

    public List<ReminderListModel.DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<ReminderListModel.DetailsBean> details) {
        this.details = details;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    /**
     * One entry in the list. Age, experience, degree and topic are kept as Strings, so any numeric
     * comparison needs parsing elsewhere. Gender is an int, so an unset gender reads as 0.
     */
    public static class DetailsBean {

        /**
         * Null until set. Its element type is the nested class below, not the class of the same
         * simple name in SsbChatInfoModel.
         */
        private List<ReminderListModel.DetailsBean.ResumeExpectPositionsBean> resumeExpectPositions;
        private int id;
        /**
         * Stored as an unparsed String. Nothing here checks its format, so any date handling has
         * to be done by callers.
         */
        private String createTime;
        private String head;
        private String name;
        private int gender;
        private String ageStr;
        private String expStr;
        private String degreeStr;
        private String topicStr;

        public List<ReminderListModel.DetailsBean.ResumeExpectPositionsBean> getResumeExpectPositions() {
            return resumeExpectPositions;
        }

        public void setResumeExpectPositions(List<ReminderListModel.DetailsBean.ResumeExpectPositionsBean> resumeExpectPositions) {
            this.resumeExpectPositions = resumeExpectPositions;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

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

        public String getAgeStr() {
            return ageStr;
        }

        public void setAgeStr(String ageStr) {
            this.ageStr = ageStr;
        }

        public String getExpStr() {
            return expStr;
        }

        public void setExpStr(String expStr) {
            this.expStr = expStr;
        }

        public String getDegreeStr() {
            return degreeStr;
        }

        public void setDegreeStr(String degreeStr) {
            this.degreeStr = degreeStr;
        }

        public String getTopicStr() {
            return topicStr;
        }

        public void setTopicStr(String topicStr) {
            this.topicStr = topicStr;
        }

        /**
         * Two independent flags plus an id and a text. Nothing stops both flags from being true or
         * both false. This class shares its simple name with
         * SsbChatInfoModel.DetailsBean.ResumeBean.ResumeExpectPositionsBean, which has only
         * position1, so imports must name the right outer class.
         */
        public static class ResumeExpectPositionsBean {

            private boolean allMatch;
            private boolean singleMatch;
            /**
             * Set separately from position1. Nothing keeps the id and the text in step, so a
             * caller that changes one must also change the other.
             */
            private int positionId1;
            private String position1;

            public boolean isAllMatch() {
                return allMatch;
            }

            public void setAllMatch(boolean allMatch) {
                this.allMatch = allMatch;
            }

            public boolean isSingleMatch() {
                return singleMatch;
            }

            public void setSingleMatch(boolean singleMatch) {
                this.singleMatch = singleMatch;
            }

            public int getPositionId1() {
                return positionId1;
            }

            public void setPositionId1(int positionId1) {
                this.positionId1 = positionId1;
            }

            public String getPosition1() {
                return position1;
            }

            public void setPosition1(String position1) {
                this.position1 = position1;
            }
        }
    }
}
