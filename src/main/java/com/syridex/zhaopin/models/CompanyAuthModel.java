/*
 * Holds authorization results: a list of ERefusesBean entries (each a reasonStr with an other
 * text), a single uResusesBean with a reason, and three int codes, status, eAuth and uVideoAuth.
 * Every field is stored as given, with no validation.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class CompanyAuthModel {

    private List<CompanyAuthModel.ERefusesBean> eRefuses;
    /**
     * uResuses is one bean rather than a list, unlike eRefuses, and is null until setuResuses
     * runs.
     */
    private uResusesBean uResuses;
    private int status;
    private int eAuth;
    private int uVideoAuth;

    /**
     * geteRefuses and getERefuses both return the same eRefuses list, so either spelling reads the
     * same value; only seteRefuses writes it.
     */
    public List<CompanyAuthModel.ERefusesBean> geteRefuses() {
        return eRefuses;
    }

    public List<CompanyAuthModel.ERefusesBean> getERefuses() {
        return eRefuses;
    }

    public void seteRefuses(List<CompanyAuthModel.ERefusesBean> eRefuses) {
        this.eRefuses = eRefuses;
    }

    public uResusesBean getuResuses() {
        return uResuses;
    }

    public void setuResuses(uResusesBean uResuses) {
        this.uResuses = uResuses;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * geteAuth and getEAuth likewise read one field, as do getuVideoAuth and getUVideoAuth below,
     * each pair with a single setter.
     */
    public int geteAuth() {
        return eAuth;
    }

    public int getEAuth() {
        return eAuth;
    }

    public void seteAuth(int eAuth) {
        this.eAuth = eAuth;
    }

    public int getuVideoAuth() {
        return uVideoAuth;
    }

    public int getUVideoAuth() {
        return uVideoAuth;
    }

    public void setuVideoAuth(int uVideoAuth) {
        this.uVideoAuth = uVideoAuth;
    }

    public static class ERefusesBean {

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

    public static class uResusesBean {

        private String reason;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
