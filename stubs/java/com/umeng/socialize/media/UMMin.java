// Stand-in for the Umeng share / social sign-in SDK (not served here): sharing and third-party
// sign-in hand over to the WeChat, QQ or Weibo app, which is not on this device, so every request
// ends in the listener's onError with the reason, and the app's own handling of that runs.
package com.umeng.socialize.media;

/** A WeChat mini-program card: page path and program user name, with a web page url as fallback. */
public class UMMin extends BaseMediaObject {
    private String path;
    private String userName;

    public UMMin(String fallbackUrl) {
        super(fallbackUrl);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
