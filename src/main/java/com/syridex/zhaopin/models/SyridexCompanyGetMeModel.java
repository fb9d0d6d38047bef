/*
 * Holds several flat values: enterpriseAuth, auth and enterpriseCompleted as ints, and msg and
 * frozenReason as strings. It also holds a list of RefusesBean entries, each with a reasonStr and
 * an other string. All of it is plain storage with getters and setters. Ints default to 0, and the
 * strings and the list to null, until set, and no member derives one value from another.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class SyridexCompanyGetMeModel {

    private List<RefusesBean> refuses;
    private int enterpriseAuth;
    private String msg;
    private int auth;
    private int enterpriseCompleted;
    private String frozenReason;

    public List<RefusesBean> getRefuses() {
        return refuses;
    }

    public void setRefuses(List<RefusesBean> refuses) {
        this.refuses = refuses;
    }

    public int getEnterpriseAuth() {
        return enterpriseAuth;
    }

    public void setEnterpriseAuth(int enterpriseAuth) {
        this.enterpriseAuth = enterpriseAuth;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public int getEnterpriseCompleted() {
        return enterpriseCompleted;
    }

    public void setEnterpriseCompleted(int enterpriseCompleted) {
        this.enterpriseCompleted = enterpriseCompleted;
    }

    public String getFrozenReason() {
        return frozenReason;
    }

    public void setFrozenReason(String frozenReason) {
        this.frozenReason = frozenReason;
    }

    /**
     * Each entry keeps two separate strings, and nothing here combines reasonStr with other.
     */
    public static class RefusesBean {

        private String reasonStr;
        private String other;

        public String getReasonStr() {
            return reasonStr;
        }

        public void setReasonStr(String reasonStr) {
            this.reasonStr = reasonStr;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }
    }
}
