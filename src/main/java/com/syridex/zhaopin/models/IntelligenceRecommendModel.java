/*
 * Nests data three levels deep. The outer object holds the ints no and isPopUp plus a list of
 * MyTradeCatalogsBean. Each catalog holds its own list of TradePositionsBean, and each position is
 * a flat record. Data enters only through setters and leaves through getters without conversion,
 * so each list is the very object passed in and stays null until set. To visit every position,
 * iterate the outer list and then each catalog's tradePositions, checking for null at both levels.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class IntelligenceRecommendModel {

    private List<IntelligenceRecommendModel.MyTradeCatalogsBean> myTradeCatalogs;
    private int no;
    /**
     * isPopUp is an int, not a boolean, so its accessors are getIsPopUp and setIsPopUp, and no
     * value range is enforced.
     */
    private int isPopUp;

    public List<IntelligenceRecommendModel.MyTradeCatalogsBean> getMyTradeCatalogs() {
        return myTradeCatalogs;
    }

    public void setMyTradeCatalogs(List<IntelligenceRecommendModel.MyTradeCatalogsBean> myTradeCatalogs) {
        this.myTradeCatalogs = myTradeCatalogs;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getIsPopUp() {
        return isPopUp;
    }

    public void setIsPopUp(int isPopUp) {
        this.isPopUp = isPopUp;
    }

    public static class MyTradeCatalogsBean {

        private List<IntelligenceRecommendModel.MyTradeCatalogsBean.TradePositionsBean> tradePositions;
        /**
         * head1 and head2 are independent Strings, and neither stands in for the other when null.
         */
        private String head1;
        private String name;
        private String intro;
        private String description;
        private String head2;

        public List<IntelligenceRecommendModel.MyTradeCatalogsBean.TradePositionsBean> getTradePositions() {
            return tradePositions;
        }

        public void setTradePositions(List<IntelligenceRecommendModel.MyTradeCatalogsBean.TradePositionsBean> tradePositions) {
            this.tradePositions = tradePositions;
        }

        public String getHead1() {
            return head1;
        }

        public void setHead1(String head1) {
            this.head1 = head1;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getHead2() {
            return head2;
        }

        public void setHead2(String head2) {
            this.head2 = head2;
        }

        public static class TradePositionsBean {

            private String positionName;
            private int positionId;
            /**
             * Both ratios and all three salary averages are Strings, so they arrive and leave as
             * text. Summing or comparing them numerically requires parsing first.
             */
            private String expectPositionRatio;
            private String positionAmountRatio;
            /**
             * cityStr belongs to each position, so positions in the same catalog can each carry a
             * different city.
             */
            private String cityStr;
            private String baseSalaryAvg;
            private String salaryMinimumAvg;
            private String salaryHighestAvg;
            private String workContent;
            /**
             * An int with no bounds enforced, and the only whole-number measure in the record
             * besides the ids.
             */
            private int positionHeat;
            /**
             * The parent position is stored flat as an id and a name, not as a linked object.
             * Updating one does not update the other, and nothing checks that they agree.
             */
            private int parentPositionId;
            private String parentPositionName;

            public String getPositionName() {
                return positionName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public int getPositionId() {
                return positionId;
            }

            public void setPositionId(int positionId) {
                this.positionId = positionId;
            }

            public String getExpectPositionRatio() {
                return expectPositionRatio;
            }

            public void setExpectPositionRatio(String expectPositionRatio) {
                this.expectPositionRatio = expectPositionRatio;
            }

            public String getPositionAmountRatio() {
                return positionAmountRatio;
            }

            public void setPositionAmountRatio(String positionAmountRatio) {
                this.positionAmountRatio = positionAmountRatio;
            }

            public String getCityStr() {
                return cityStr;
            }

            public void setCityStr(String cityStr) {
                this.cityStr = cityStr;
            }

            public String getBaseSalaryAvg() {
                return baseSalaryAvg;
            }

            public void setBaseSalaryAvg(String baseSalaryAvg) {
                this.baseSalaryAvg = baseSalaryAvg;
            }

            public String getSalaryMinimumAvg() {
                return salaryMinimumAvg;
            }

            public void setSalaryMinimumAvg(String salaryMinimumAvg) {
                this.salaryMinimumAvg = salaryMinimumAvg;
            }

            public String getSalaryHighestAvg() {
                return salaryHighestAvg;
            }

            public void setSalaryHighestAvg(String salaryHighestAvg) {
                this.salaryHighestAvg = salaryHighestAvg;
            }

            public String getWorkContent() {
                return workContent;
            }

            public void setWorkContent(String workContent) {
                this.workContent = workContent;
            }

            public int getPositionHeat() {
                return positionHeat;
            }

            public void setPositionHeat(int positionHeat) {
                this.positionHeat = positionHeat;
            }

            public int getParentPositionId() {
                return parentPositionId;
            }

            public void setParentPositionId(int parentPositionId) {
                this.parentPositionId = parentPositionId;
            }

            public String getParentPositionName() {
                return parentPositionName;
            }

            public void setParentPositionName(String parentPositionName) {
                this.parentPositionName = parentPositionName;
            }
        }
    }
}
