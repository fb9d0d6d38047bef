// Stand-in for the NetEase IM (NIM) SDK: the served SDK lacks members the app calls and needs native
// libraries, so this small replacement keeps only what the app uses and stores/delivers messages
// through the project backend stand-in (im/* endpoints).
package com.netease.nimlib.sdk;

import android.app.Activity;

/** Settings for new-message notifications; the quiet-hours fields are synced to MixPushService. */
public class StatusBarNotificationConfig {
    public boolean ring = true;
    public boolean vibrate = true;
    public String notificationSound;
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
    public boolean hideContent;
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
    public boolean titleOnlyShowAppName;
    /** quiet hours on/off, and their begin/end as "HH:mm" */
    public boolean downTimeToggle;
    public String downTimeBegin;
    public String downTimeEnd;
    public boolean downTimeEnableNotification = true;
}
