// Stand-in for the Umeng share / social sign-in SDK (not served here): sharing and third-party
// sign-in hand over to the WeChat, QQ or Weibo app, which is not on this device, so every request
// ends in the listener's onError with the reason, and the app's own handling of that runs.
package com.umeng.socialize.bean;

/** Share / sign-in targets, with the package of the app each one needs. */
public enum SHARE_MEDIA {
    /**
     * Only six targets here; Umeng's SHARE_MEDIA has many more, such as EMAIL and SMS.
     */
    WEIXIN("com.tencent.mm", "微信"),
    WEIXIN_CIRCLE("com.tencent.mm", "微信朋友圈"),
    WEIXIN_FAVORITE("com.tencent.mm", "微信收藏"),
    QQ("com.tencent.mobileqq", "QQ"),
    QZONE("com.tencent.mobileqq", "QQ空间"),
    SINA("com.sina.weibo", "新浪微博");

    private final String appPackage;
    private final String label;

    SHARE_MEDIA(String appPackage, String label) {
        this.appPackage = appPackage;
        this.label = label;
    }

    /** package name of the app this target goes through */
    public String getAppPackage() {
        return appPackage;
    }

    @Override
    public String toString() {
        return label;
    }
}
