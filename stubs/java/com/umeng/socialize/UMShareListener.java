// Stand-in for the Umeng share / social sign-in SDK (not served here): sharing and third-party
// sign-in hand over to the WeChat, QQ or Weibo app, which is not on this device, so every request
// ends in the listener's onError with the reason, and the app's own handling of that runs.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Outcome of a share, on the main thread. */
public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
