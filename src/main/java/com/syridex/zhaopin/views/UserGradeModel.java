/*
 * Holds the parsed grade response in plain fields with getters and setters and contains no logic.
 * The outer object carries the status number, the user's own details and the list of rules. Nested
 * beans hold the bonus, the privileges and each grade's conditions. Fields never set stay 0 or
 * null, so callers must check objects and lists before use.
 */
package com.syridex.zhaopin.views;

import java.util.List;

/**
 * Answer of api/userGrade/getUserGradeById.do: the user's grade page (no = 1 on success).
 * details: the user's own grade, ranking, bonus and privileges and the progress towards the next
 * grade; rule: every grade with its name and conditions.
 */
public class UserGradeModel {

    private int no;
    /**
     * Null if the response had no details, so read the nested values only after checking it.
     */
    private DetailsBean details;
    /**
     * One entry per grade; the list order is whatever was set.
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
        private String userHead;
        private int grade;
        /** Percentage of users with a lower grade. */
        private int ranking;
        /**
         * Null when no bonus object was set.
         */
        private ScoreAddBean scoreAdd;
        /**
         * May be null or empty; each entry has a name, an image reference and a value.
         */
        private List<PrerogativesBean> prerogatives;
        /**
         * conOneCount and totalConOneCount are kept separately, so any ratio such as 3 of 5 is
         * computed by the caller. Check that the total is not 0 before dividing.
         */
        private int conOneCount;
        private int totalConOneCount;
        private String conOneMsg;
        /**
         * Second count/total/message triple, with the same shape and the same zero-total caution
         * as the first.
         */
        private int conTwoCount;
        private int totalConTwoCount;
        private String conTwoMsg;

        public String getUserHead() {
            return userHead;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public ScoreAddBean getScoreAdd() {
            return scoreAdd;
        }

        public void setScoreAdd(ScoreAddBean scoreAdd) {
            this.scoreAdd = scoreAdd;
        }

        public List<PrerogativesBean> getPrerogatives() {
            return prerogatives;
        }

        public void setPrerogatives(List<PrerogativesBean> prerogatives) {
            this.prerogatives = prerogatives;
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

        /**
         * Grade bonus: unlocked from grade {@code condition}; {@code value} 0 means already taken.
         */
        public static class ScoreAddBean {
            private String msg;
            private int value;
            private int condition;

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public int getCondition() {
                return condition;
            }

            public void setCondition(int condition) {
                this.condition = condition;
            }
        }

        /**
         * Plain holder for one privilege; value is an int and defaults to 0 when unset.
         */
        public static class PrerogativesBean {
            private String name;
            private String img;
            private int value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }

    /**
     * One grade of the rule list: its number, its name and its conditions as display strings.
     */
    public static class RuleBean {
        private int grade;
        private String name;
        /**
         * Null when unset; callers iterate it directly.
         */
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
