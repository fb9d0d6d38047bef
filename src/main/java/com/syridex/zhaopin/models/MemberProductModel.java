/*
 * Bundles one top-level int, one UserBean and a list of MembersBean entries into a single mutable
 * object tree. Every class here only stores fields behind getter and setter pairs: nothing is
 * computed, checked or converted, so whatever a setter receives is exactly what the matching
 * getter returns. Both nested classes are static, so instances can be created alone and then
 * attached to the outer object with setUser and setMembers, in any order.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class MemberProductModel {



    private int no;
    /**
     * Stays null until setUser is called, so a caller chaining getUser().getName() must handle
     * that case first.
     */
    private UserBean user;
    /**
     * The list is kept by reference: setMembers does not copy it and getMembers returns the same
     * instance, so adding or removing elements through either side changes what this model holds.
     * It is null until set, and an empty list and null are distinct states.
     */
    private List<MembersBean> members;

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<MembersBean> getMembers() {
        return members;
    }

    public void setMembers(List<MembersBean> members) {
        this.members = members;
    }

    /**
     * A separate type from MyEnterpriseFansModel.DetailsBean.UserBean even though many fields
     * share names. The two are not interchangeable and differ in field types, such as
     * enterpriseScore.
     */
    public static class UserBean {

        /**
         * Every int field in this class defaults to 0 when unset, so a value that was never set
         * and a real 0 look the same to readers.
         */
        private int id;
        /**
         * Both strings default to null, not to an empty string.
         */
        private String name;
        private String head;
        private int age;
        private int identities;
        /**
         * The only float in this class, so it keeps fractional values such as 4.5. The same-named
         * field in the fans model is an int and holds only whole numbers.
         */
        private float enterpriseScore;
        private int userScore;
        private int iflag;
        private int sigExpireTime;
        private int loginType;
        private int enterpriseId;
        private int quit;
        private int jobId;
        private int pubUserPhone;
        private int memberId;
        private int enterpriseVideoAuth;
        private int enterpriseLicenseAuth;
        private int enterpriseEntryAuthStatus;
        private int isRobot;
        private int deviceType;
        private int videoCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getIdentities() {
            return identities;
        }

        public void setIdentities(int identities) {
            this.identities = identities;
        }

        public float getEnterpriseScore() {
            return enterpriseScore;
        }

        public void setEnterpriseScore(float enterpriseScore) {
            this.enterpriseScore = enterpriseScore;
        }

        public int getUserScore() {
            return userScore;
        }

        public void setUserScore(int userScore) {
            this.userScore = userScore;
        }

        public int getIflag() {
            return iflag;
        }

        public void setIflag(int iflag) {
            this.iflag = iflag;
        }

        public int getSigExpireTime() {
            return sigExpireTime;
        }

        public void setSigExpireTime(int sigExpireTime) {
            this.sigExpireTime = sigExpireTime;
        }

        public int getLoginType() {
            return loginType;
        }

        public void setLoginType(int loginType) {
            this.loginType = loginType;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public int getQuit() {
            return quit;
        }

        public void setQuit(int quit) {
            this.quit = quit;
        }

        public int getJobId() {
            return jobId;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
        }

        public int getPubUserPhone() {
            return pubUserPhone;
        }

        public void setPubUserPhone(int pubUserPhone) {
            this.pubUserPhone = pubUserPhone;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public int getEnterpriseVideoAuth() {
            return enterpriseVideoAuth;
        }

        public void setEnterpriseVideoAuth(int enterpriseVideoAuth) {
            this.enterpriseVideoAuth = enterpriseVideoAuth;
        }

        public int getEnterpriseLicenseAuth() {
            return enterpriseLicenseAuth;
        }

        public void setEnterpriseLicenseAuth(int enterpriseLicenseAuth) {
            this.enterpriseLicenseAuth = enterpriseLicenseAuth;
        }

        public int getEnterpriseEntryAuthStatus() {
            return enterpriseEntryAuthStatus;
        }

        public void setEnterpriseEntryAuthStatus(int enterpriseEntryAuthStatus) {
            this.enterpriseEntryAuthStatus = enterpriseEntryAuthStatus;
        }

        public int getIsRobot() {
            return isRobot;
        }

        public void setIsRobot(int isRobot) {
            this.isRobot = isRobot;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public void setVideoCount(int videoCount) {
            this.videoCount = videoCount;
        }
    }

    /**
     * One entry of the members list. Like the outer class, it only carries values and enforces no
     * rule between them.
     */
    public static class MembersBean {

        /**
         * id and memberLevelId are independent ints. Nothing here links an entry to a level or
         * keeps ids unique across the list.
         */
        private int id;
        private int memberLevelId;
        private String memberName;
        /**
         * Both prices are float and are stored as given. This class never compares them or derives
         * one from the other, so nothing here guarantees that presentPrice is at most
         * originalPrice.
         */
        private float presentPrice;
        private float originalPrice;
        /**
         * Two separate ints with no unit given in the code, and neither is derived from the other.
         */
        private int validityTime;
        private int serviceLife;
        /**
         * Null when unset, and kept as one string that is never split or parsed here.
         */
        private String specialOffer;


        /**
         * Declared apart from the other fields, with its accessors placed ahead of getId. This has
         * no effect in Java, since member order does not change behaviour.
         */
        private String memberProductImg;

        public String getMemberProductImg() {
            return memberProductImg;
        }

        public void setMemberProductImg(String memberProductImg) {
            this.memberProductImg = memberProductImg;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMemberLevelId() {
            return memberLevelId;
        }

        public void setMemberLevelId(int memberLevelId) {
            this.memberLevelId = memberLevelId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public float getPresentPrice() {
            return presentPrice;
        }

        public void setPresentPrice(float presentPrice) {
            this.presentPrice = presentPrice;
        }

        public float getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(float originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getValidityTime() {
            return validityTime;
        }

        public void setValidityTime(int validityTime) {
            this.validityTime = validityTime;
        }

        public int getServiceLife() {
            return serviceLife;
        }

        public void setServiceLife(int serviceLife) {
            this.serviceLife = serviceLife;
        }

        public String getSpecialOffer() {
            return specialOffer;
        }

        public void setSpecialOffer(String specialOffer) {
            this.specialOffer = specialOffer;
        }
    }
}
