/*
 * Holds a user's current grade details together with a list of per-grade rules, as mutable
 * JavaBean-style holders. Getters return fields as stored, and setters overwrite them without
 * checks. DetailsBean and RuleBean are independent: nothing looks up a rule by grade or compares
 * nextGrade with any rule entry.
 */
package com.syridex.zhaopin.models;

import java.util.List;

/**
 * Fresh instances have no at 0 and details and rule at null, so a chain like
 * getDetails().getGrade() needs a null check first.
 */
public class GradeRewardModel {

    private int no;
    private DetailsBean details;
    /**
     * Stored by reference: setRule keeps the caller's list, so later changes to that list show
     * through getRule.
     */
    private List<RuleBean> rule;

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public DetailsBean getDetails() {
        return details;
    }

    public void setDetails(DetailsBean details) {
        this.details = details;
    }

    public List<RuleBean> getRule() {
        return rule;
    }

    public void setRule(List<RuleBean> rule) {
        this.rule = rule;
    }

    public static class DetailsBean {

        private int grade;
        /**
         * grade and nextGrade are set separately and neither is derived from the other, so
         * setGrade(3) leaves nextGrade at its previous value.
         */
        private int nextGrade;
        private String name;
        private String gradeHead;
        private String userName;
        private String userHead;
        /**
         * Each condition has a current count, a total and a message. No code clamps the count to
         * the total, so conOneCount 7 with totalConOneCount 5 is stored as given, and a ratio
         * computed by a caller can exceed 1, or divide by zero while the total is unset.
         */
        private int conOneCount;
        private int totalConOneCount;
        private String conOneMsg;
        private int conTwoCount;
        private int totalConTwoCount;
        private String conTwoMsg;
        /**
         * Both lists are kept by reference and read null until set; an empty list and null are
         * stored as given.
         */
        private List<String> prerogative;
        private List<String> nextPrerogative;

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public int getNextGrade() {
            return nextGrade;
        }

        public void setNextGrade(int nextGrade) {
            this.nextGrade = nextGrade;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGradeHead() {
            return gradeHead;
        }

        public void setGradeHead(String gradeHead) {
            this.gradeHead = gradeHead;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserHead() {
            return userHead;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }

        public int getConOneCount() {
            return conOneCount;
        }

        public void setConOneCount(int conOneCount) {
            this.conOneCount = conOneCount;
        }

        public int getTotalConOneCount() {
            return totalConOneCount;
        }

        public void setTotalConOneCount(int totalConOneCount) {
            this.totalConOneCount = totalConOneCount;
        }

        public String getConOneMsg() {
            return conOneMsg;
        }

        public void setConOneMsg(String conOneMsg) {
            this.conOneMsg = conOneMsg;
        }

        public int getConTwoCount() {
            return conTwoCount;
        }

        public void setConTwoCount(int conTwoCount) {
            this.conTwoCount = conTwoCount;
        }

        public int getTotalConTwoCount() {
            return totalConTwoCount;
        }

        public void setTotalConTwoCount(int totalConTwoCount) {
            this.totalConTwoCount = totalConTwoCount;
        }

        public String getConTwoMsg() {
            return conTwoMsg;
        }

        public void setConTwoMsg(String conTwoMsg) {
            this.conTwoMsg = conTwoMsg;
        }

        public List<String> getPrerogative() {
            return prerogative;
        }

        public void setPrerogative(List<String> prerogative) {
            this.prerogative = prerogative;
        }

        public List<String> getNextPrerogative() {
            return nextPrerogative;
        }

        public void setNextPrerogative(List<String> nextPrerogative) {
            this.nextPrerogative = nextPrerogative;
        }
    }

    /**
     * Describes one element of the outer rule list. gradeConditions is taken as given, and
     * duplicate grades across entries are not detected.
     */
    public static class RuleBean {

        private int grade;
        private String name;
        private List<String> gradeConditions;

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getGradeConditions() {
            return gradeConditions;
        }

        public void setGradeConditions(List<String> gradeConditions) {
            this.gradeConditions = gradeConditions;
        }
    }
}
