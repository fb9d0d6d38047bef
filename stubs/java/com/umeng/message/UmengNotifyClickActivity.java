// Stand-in for the Umeng push SDK (its AAR needs native libraries that do not load on this host):
// registration hands out a device token kept on the device, a clicked notification reaches
// onMessage, and the static context fields the app reads are set.
package com.umeng.message;

import com.taobao.agoo.BaseNotifyClickActivity;

/** Base of the app's notification-click screens: onMessage(Intent) hears the clicked message. */
public class UmengNotifyClickActivity extends BaseNotifyClickActivity {
}
