/*
 * Holds a list of filter groups. Each group has a name, a multi-select flag, an int sum and its
 * own list of ScreenCondition items. The accessors only store and return values. No method counts
 * selected items or enforces single selection.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class SiftMoreChoiceModel {

    private List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> siftMoreChoiceModelDemoList;

    public List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> getSiftMoreChoiceModelDemoList() {
        return siftMoreChoiceModelDemoList;
    }

    public void setSiftMoreChoiceModelDemoList(List<SiftMoreChoiceModel.SiftMoreChoiceModelDemo> siftMoreChoiceModelDemoList) {
        this.siftMoreChoiceModelDemoList = siftMoreChoiceModelDemoList;
    }

    public static class SiftMoreChoiceModelDemo {

        private String name;
        /**
         * Only stored. Nothing here stops more than one item from being chosen when the flag is
         * false.
         */
        private boolean moreChoice;
        /**
         * Not kept in step with screenConditionList. For example, after three items are set to
         * chosen it still holds whatever setSum last stored, or 0.
         */
        private int sum;
        /**
         * Null until set. The getter returns the held list, so changes made through it are seen by
         * every holder of that list.
         */
        private List<ScreenCondition> screenConditionList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isMoreChoice() {
            return moreChoice;
        }

        public void setMoreChoice(boolean moreChoice) {
            this.moreChoice = moreChoice;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public List<ScreenCondition> getScreenConditionList() {
            return screenConditionList;
        }

        public void setScreenConditionList(List<ScreenCondition> screenConditionList) {
            this.screenConditionList = screenConditionList;
        }
    }
}
