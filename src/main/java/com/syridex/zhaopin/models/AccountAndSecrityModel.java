/*
 * Plain data holder for an account's linked logins: a phone string plus one nested bean each for
 * wechat, qq and weibo, with every bean holding an openID and a nickName. There is no logic beyond
 * getters and setters, and no field is checked or defaulted.
 */
package com.syridex.zhaopin.models;

public class AccountAndSecrityModel {

    /**
     * Null until set, so callers must null-check getWechat() before reading its openID; the same
     * holds for qq and weibo.
     */
    private WechatBean wechat;
    private QqBean qq;
    private WeiboBean weibo;
    /**
     * A plain string whose format is never checked.
     */
    private String phone;

    public WechatBean getWechat() {
        return wechat;
    }

    public void setWechat(WechatBean wechat) {
        this.wechat = wechat;
    }

    public QqBean getQq() {
        return qq;
    }

    public void setQq(QqBean qq) {
        this.qq = qq;
    }

    public WeiboBean getWeibo() {
        return weibo;
    }

    public void setWeibo(WeiboBean weibo) {
        this.weibo = weibo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The three beans have identical fields yet are separate types, so one cannot stand in for
     * another.
     */
    public static class WechatBean {

        private String openID;
        private String nickName;

        public String getOpenID() {
            return openID;
        }

        public void setOpenID(String openID) {
            this.openID = openID;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }

    public static class QqBean {

        private String openID;
        private String nickName;

        public String getOpenID() {
            return openID;
        }

        public void setOpenID(String openID) {
            this.openID = openID;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }

    public static class WeiboBean {

        private String openID;
        private String nickName;

        public String getOpenID() {
            return openID;
        }

        public void setOpenID(String openID) {
            this.openID = openID;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
