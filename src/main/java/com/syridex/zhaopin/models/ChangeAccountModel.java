/*
 * Groups five independent parts. oldUser and conUser each hold a name, phone and head, while the
 * three third-party beans (wechat, weibo, qq) each hold a nickName and thirdPartyHead. Every part
 * is its own nested type even where the shapes match, so values move between them only by copying
 * field by field. Nothing sets a default, so any part may be null and each getter's result needs a
 * check before reading inside it.
 */
package com.syridex.zhaopin.models;

public class ChangeAccountModel {

    /**
     * OldUserBean and ConUserBean have identical fields but are distinct classes, so one cannot be
     * assigned to the other.
     */
    private OldUserBean oldUser;
    private ConUserBean conUser;
    /**
     * Each third-party field is independent of the others: a null wechat says nothing about weibo
     * or qq.
     */
    private WechatBean wechat;
    private WeiboBean weibo;
    private QqBean qq;

    public OldUserBean getOldUser() {
        return oldUser;
    }

    public void setOldUser(OldUserBean oldUser) {
        this.oldUser = oldUser;
    }

    public ConUserBean getConUser() {
        return conUser;
    }

    public void setConUser(ConUserBean conUser) {
        this.conUser = conUser;
    }

    public WechatBean getWechat() {
        return wechat;
    }

    public void setWechat(WechatBean wechat) {
        this.wechat = wechat;
    }

    public WeiboBean getWeibo() {
        return weibo;
    }

    public void setWeibo(WeiboBean weibo) {
        this.weibo = weibo;
    }

    public QqBean getQq() {
        return qq;
    }

    public void setQq(QqBean qq) {
        this.qq = qq;
    }

    /**
     * WeiboBean, WechatBean and QqBean share the same two String fields, but a change to one class
     * is not carried into the others, so they must be kept in step by hand if they are to match.
     */
    public static class WeiboBean {

        private String nickName;
        private String thirdPartyHead;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getThirdPartyHead() {
            return thirdPartyHead;
        }

        public void setThirdPartyHead(String thirdPartyHead) {
            this.thirdPartyHead = thirdPartyHead;
        }
    }

    public static class WechatBean {

        private String nickName;
        private String thirdPartyHead;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getThirdPartyHead() {
            return thirdPartyHead;
        }

        public void setThirdPartyHead(String thirdPartyHead) {
            this.thirdPartyHead = thirdPartyHead;
        }
    }

    public static class QqBean {

        private String nickName;
        private String thirdPartyHead;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getThirdPartyHead() {
            return thirdPartyHead;
        }

        public void setThirdPartyHead(String thirdPartyHead) {
            this.thirdPartyHead = thirdPartyHead;
        }
    }

    /**
     * Holds name, phone and head for oldUser; all three start as null.
     */
    public static class OldUserBean {

        private String name;
        private String phone;
        private String head;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }
    }

    /**
     * Same fields as OldUserBean, filled independently for conUser.
     */
    public static class ConUserBean {

        private String name;
        private String phone;
        private String head;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }
    }
}
