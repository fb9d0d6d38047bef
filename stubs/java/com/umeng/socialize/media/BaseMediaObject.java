// Stand-in for the Umeng share / social sign-in SDK (not served here): sharing and third-party
// sign-in hand over to the WeChat, QQ or Weibo app, which is not on this device, so every request
// ends in the listener's onError with the reason, and the app's own handling of that runs.
package com.umeng.socialize.media;

/** Common part of shared content: title, description, thumbnail. */
public abstract class BaseMediaObject {
    protected String url;
    protected String title;
    protected String description;
    protected UMImage thumb;

    protected BaseMediaObject() {
    }

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public UMImage getThumbImage() {
        return thumb;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
