/*
 * Holds a single DetailBean that carries two position strings, each behind a plain getter and
 * setter.
 */
package com.syridex.zhaopin.models;

public class CompanyRecruitPosition {

    private DetailBean detail;

    /**
     * Returns null until setDetail runs, so a chained getDetail().getPosition() on an empty
     * wrapper throws NullPointerException.
     */
    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public static class DetailBean {

        private String position;
        private String position1;

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPosition1() {
            return position1;
        }

        public void setPosition1(String position1) {
            this.position1 = position1;
        }
    }
}
