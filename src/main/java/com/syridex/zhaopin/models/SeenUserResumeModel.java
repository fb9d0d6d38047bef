/*
 * Holds one result record as plain mutable state: a few scalar values and two flags on the outer
 * object, plus two nested holders, one with three text fields and one with counts, prices and
 * descriptive text. Each getter returns its own field unchanged and each setter overwrites only
 * that field, with no checks, conversion or link between fields. No call order is required, and no
 * state is shared between instances. Fields that were never set keep Java defaults: 0 for int,
 * false for boolean and null for the nested objects and strings.
 */
package com.syridex.zhaopin.models;

public class SeenUserResumeModel {

    /**
     * Plain int with no range check, so negative or zero values are kept exactly as set; a fresh
     * instance reads 0 here until setNo is called.
     */
    private int no;
    /**
     * Stays null until setReward is called, so callers that read getReward().getTitle() must check
     * for null first or they will get a NullPointerException.
     */
    private RewardBean reward;
    /**
     * This flag and displayUserPhonePartTime are independent booleans; setting one never changes
     * the other, and both read false on a new instance.
     */
    private boolean displayUserPhone;
    private int membershipLevel;
    private UsePropResultBean usePropResult;
    private boolean displayUserPhonePartTime;

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public RewardBean getReward() {
        return reward;
    }

    public void setReward(RewardBean reward) {
        this.reward = reward;
    }

    public boolean isDisplayUserPhone() {
        return displayUserPhone;
    }

    public void setDisplayUserPhone(boolean displayUserPhone) {
        this.displayUserPhone = displayUserPhone;
    }

    public int getMembershipLevel() {
        return membershipLevel;
    }

    public void setMembershipLevel(int membershipLevel) {
        this.membershipLevel = membershipLevel;
    }

    public UsePropResultBean getUsePropResult() {
        return usePropResult;
    }

    public void setUsePropResult(UsePropResultBean usePropResult) {
        this.usePropResult = usePropResult;
    }

    public boolean isDisplayUserPhonePartTime() {
        return displayUserPhonePartTime;
    }

    public void setDisplayUserPhonePartTime(boolean displayUserPhonePartTime) {
        this.displayUserPhonePartTime = displayUserPhonePartTime;
    }

    /**
     * Static nested class, so it can be created on its own without an outer instance; all three
     * strings start as null and are stored exactly as passed, with no trimming or empty-string
     * handling.
     */
    public static class RewardBean {

        private String operation;
        private String title;
        private String content;

        public String getOperation() {
            return operation;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Holds eleven values: seven ints that default to 0 and four strings that default to null;
     * none is computed from another, so for example propPrize is not derived from propCount or
     * score.
     */
    public static class UsePropResultBean {

        /**
         * propCount and propNum are separate fields with no synchronisation, so a caller that
         * updates one must update the other itself if both should agree.
         */
        private int propCount;
        private int score;
        private int serviceLife;
        private String unit;
        private String description;
        private int propNum;
        private String name;
        private String specifications;
        /**
         * Kept as an int rather than a boolean, so any integer is stored as given; code reading it
         * must decide for itself which values count as completed.
         */
        private int shareTaskCompleted;
        private int goodsID;
        private int propPrize;

        public int getShareTaskCompleted() {
            return shareTaskCompleted;
        }

        public void setShareTaskCompleted(int shareTaskCompleted) {
            this.shareTaskCompleted = shareTaskCompleted;
        }

        public int getPropPrize() {
            return propPrize;
        }

        public void setPropPrize(int propPrize) {
            this.propPrize = propPrize;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getPropCount() {
            return propCount;
        }

        public void setPropCount(int propCount) {
            this.propCount = propCount;
        }

        public int getPropNum() {
            return propNum;
        }

        public void setPropNum(int propNum) {
            this.propNum = propNum;
        }

        public int getGoodsID() {
            return goodsID;
        }

        public void setGoodsID(int goodsID) {
            this.goodsID = goodsID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getServiceLife() {
            return serviceLife;
        }

        public void setServiceLife(int serviceLife) {
            this.serviceLife = serviceLife;
        }
    }
}
