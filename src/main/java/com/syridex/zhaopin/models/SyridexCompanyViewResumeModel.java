/*
 * Groups a resume detail, reusing SyridexMyResumeModelNew.DetailBean, with a user sub-object, a
 * reward message, a list of enterprise entries, a prop-usage result, and several flags and
 * counters. Each sub-object is a nested static bean. Every field is filled only through its
 * setter. Getters return the stored references, so a list taken from a getter is the same object
 * this model holds.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class SyridexCompanyViewResumeModel {

    /**
     * Typed with the resume detail class from SyridexMyResumeModelNew, so adding or removing a
     * field in that DetailBean changes what this model carries too; it is null until setDetail
     * runs.
     */
    private SyridexMyResumeModelNew.DetailBean detail;
    private UserBean user;
    private RewardBeanBean rewardBean;
    /**
     * Nothing here keeps this list in step with enterpriseInvitedCount. The two are set
     * separately, so the count can differ from the list size, and the list can be null while the
     * count is non-zero.
     */
    private List<EnterpriseInvitedListBean> enterpriseInvitedList;
    private SyridexCompanyViewResumeModel.UsePropResultBean usePropResult;
    /**
     * Plain booleans default to false, so a model whose setters never ran reports talked and
     * displayUserPhone as false rather than unknown.
     */
    private boolean talked;
    private boolean displayUserPhone;
    private int no;
    private int fid;
    private int report;
    private int enterpriseInvitedCount;
    /**
     * status and memberShipLevel are raw ints with no range check. 0 is both the default and a
     * value a caller may set, so the two cases can't be told apart here.
     */
    private int status;
    private int memberShipLevel;

    public SyridexMyResumeModelNew.DetailBean getDetail() {
        return detail;
    }

    public void setDetail(SyridexMyResumeModelNew.DetailBean detail) {
        this.detail = detail;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public RewardBeanBean getRewardBean() {
        return rewardBean;
    }

    public void setRewardBean(RewardBeanBean rewardBean) {
        this.rewardBean = rewardBean;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the returned
     * reference changes this model.
     */
    public List<EnterpriseInvitedListBean> getEnterpriseInvitedList() {
        return enterpriseInvitedList;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to it show through
     * getEnterpriseInvitedList.
     */
    public void setEnterpriseInvitedList(List<EnterpriseInvitedListBean> enterpriseInvitedList) {
        this.enterpriseInvitedList = enterpriseInvitedList;
    }

    public SyridexCompanyViewResumeModel.UsePropResultBean getUsePropResult() {
        return usePropResult;
    }

    public void setUsePropResult(SyridexCompanyViewResumeModel.UsePropResultBean usePropResult) {
        this.usePropResult = usePropResult;
    }

    public boolean isTalked() {
        return talked;
    }

    public void setTalked(boolean talked) {
        this.talked = talked;
    }

    public boolean isDisplayUserPhone() {
        return displayUserPhone;
    }

    public void setDisplayUserPhone(boolean displayUserPhone) {
        this.displayUserPhone = displayUserPhone;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getReport() {
        return report;
    }

    public void setReport(int report) {
        this.report = report;
    }

    public int getEnterpriseInvitedCount() {
        return enterpriseInvitedCount;
    }

    public void setEnterpriseInvitedCount(int enterpriseInvitedCount) {
        this.enterpriseInvitedCount = enterpriseInvitedCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMemberShipLevel() {
        return memberShipLevel;
    }

    public void setMemberShipLevel(int memberShipLevel) {
        this.memberShipLevel = memberShipLevel;
    }

    /**
     * Holds two int counters. shareTaskCompleted is an int rather than a boolean, so callers
     * compare it against numbers, and both start at 0.
     */
    public static class UsePropResultBean {

        private int propCount;
        private int shareTaskCompleted;

        public int getPropCount() {
            return propCount;
        }

        public void setPropCount(int propCount) {
            this.propCount = propCount;
        }

        public int getShareTaskCompleted() {
            return shareTaskCompleted;
        }

        public void setShareTaskCompleted(int shareTaskCompleted) {
            this.shareTaskCompleted = shareTaskCompleted;
        }
    }

    /**
     * pubUserPhone is an int kept apart from the outer displayUserPhone boolean, and nothing in
     * this class ties the two together.
     */
    public static class UserBean {

        private int pubUserPhone;
        private int id;
        /**
         * Phone is kept as a String, so no numeric parsing or validation happens in this class.
         */
        private String phone;
        private String uImName;
        private String name;

        public int getPubUserPhone() {
            return pubUserPhone;
        }

        public void setPubUserPhone(int pubUserPhone) {
            this.pubUserPhone = pubUserPhone;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * The accessor names keep the field's lowercase first letter (getuImName, setuImName), so
         * a search for getUImName finds nothing.
         */
        public String getuImName() {
            return uImName;
        }

        public void setuImName(String uImName) {
            this.uImName = uImName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Three text fields with no behaviour; each stays null until its setter is called.
     */
    public static class RewardBeanBean {

        private String title;
        private String content;
        private String operation;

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

        public String getOperation() {
            return operation;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }
    }

    /**
     * Each entry carries only a head string, and the outer list holds one per enterprise item.
     */
    public static class EnterpriseInvitedListBean {

        private String head;

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }
    }
}
