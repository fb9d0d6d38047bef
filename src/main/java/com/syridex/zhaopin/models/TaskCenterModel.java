/*
 * Gathers task data: five task groups that all share TaskBean, plus the ints no, score, rank and
 * grade and a city string. Four groups are lists while invitationFriend is a single TaskBean, so
 * code walking every task has to add that one object to the lists itself. All fields are mutable
 * and read back exactly as set, with lists null and ints 0 until set.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class TaskCenterModel {

    private List<TaskCenterModel.TaskBean> gradeTask;
    private List<TaskCenterModel.TaskBean> infoTask;
    private List<TaskCenterModel.TaskBean> everyDayTask;
    /**
     * Unlike the neighbouring groups this is one TaskBean, not a list; it reads null when unset.
     */
    private TaskCenterModel.TaskBean invitationFriend;
    private List<TaskCenterModel.TaskBean> achievementTask;
    /**
     * no, score, rank and grade are unchecked ints; a rank of 0 is also what an unset rank reads.
     */
    private int no;
    private int score;
    private int rank;
    private int grade;
    private String city;

    public List<TaskCenterModel.TaskBean> getGradeTask() {
        return gradeTask;
    }

    public void setGradeTask(List<TaskCenterModel.TaskBean> gradeTask) {
        this.gradeTask = gradeTask;
    }

    public List<TaskCenterModel.TaskBean> getInfoTask() {
        return infoTask;
    }

    public void setInfoTask(List<TaskCenterModel.TaskBean> infoTask) {
        this.infoTask = infoTask;
    }

    public List<TaskCenterModel.TaskBean> getEveryDayTask() {
        return everyDayTask;
    }

    public void setEveryDayTask(List<TaskCenterModel.TaskBean> everyDayTask) {
        this.everyDayTask = everyDayTask;
    }

    public TaskCenterModel.TaskBean getInvitationFriend() {
        return invitationFriend;
    }

    public void setInvitationFriend(TaskCenterModel.TaskBean invitationFriend) {
        this.invitationFriend = invitationFriend;
    }

    public List<TaskCenterModel.TaskBean> getAchievementTask() {
        return achievementTask;
    }

    public void setAchievementTask(List<TaskCenterModel.TaskBean> achievementTask) {
        this.achievementTask = achievementTask;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * One task of any group; since every group uses this same class, the taskType string is the
     * only field that tells kinds apart.
     */
    public static class TaskBean {

        /**
         * rewards is a list of strings kept apart from the single reward string; setting one
         * leaves the other unchanged.
         */
        private List<String> rewards;
        private String taskType;
        /**
         * isFinished is an int, not a boolean, so values other than 0 and 1 can be stored; its
         * accessors getIsFinished and setIsFinished give a bean property named isFinished.
         */
        private int isFinished;
        private String msg;
        private String reward;
        private int auth;
        /**
         * checkInDays, currentNumber and nextNumber are stored as given; nothing compares
         * currentNumber with nextNumber, so 5 and 3 are kept as they are.
         */
        private int checkInDays;
        private int currentNumber;
        private int nextNumber;

        public List<String> getRewards() {
            return rewards;
        }

        public void setRewards(List<String> rewards) {
            this.rewards = rewards;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public int getIsFinished() {
            return isFinished;
        }

        public void setIsFinished(int isFinished) {
            this.isFinished = isFinished;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public int getAuth() {
            return auth;
        }

        public void setAuth(int auth) {
            this.auth = auth;
        }

        public int getCheckInDays() {
            return checkInDays;
        }

        public void setCheckInDays(int checkInDays) {
            this.checkInDays = checkInDays;
        }

        public int getCurrentNumber() {
            return currentNumber;
        }

        public void setCurrentNumber(int currentNumber) {
            this.currentNumber = currentNumber;
        }

        public int getNextNumber() {
            return nextNumber;
        }

        public void setNextNumber(int nextNumber) {
            this.nextNumber = nextNumber;
        }
    }
}
