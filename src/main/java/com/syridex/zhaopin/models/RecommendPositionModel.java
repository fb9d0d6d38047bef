/*
 * The outer class holds no state. Its nested bean pairs a name with a select flag, which starts
 * false and changes only through setSelect(boolean).
 */
package com.syridex.zhaopin.models;

public class RecommendPositionModel {

    public static class RecommendPositionBean {

        private boolean select;
        private String name;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
