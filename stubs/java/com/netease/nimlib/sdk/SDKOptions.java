// Stand-in for the NetEase IM (NIM) SDK: the served SDK lacks members the app calls and needs native
// libraries, so this small replacement keeps only what the app uses and stores/delivers messages
// through the project backend stand-in (im/* endpoints).
package com.netease.nimlib.sdk;

/** Start-up settings handed to NIMClient.init. */
public class SDKOptions {
    public String appKey;
    /** where the client keeps its files (thumbnails, downloads); default: the app's files dir + "/nim" */
    public String sdkStorageRootPath;
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public int thumbnailSize;
    public boolean preloadAttach = true;
    public boolean sessionReadAck;
}
