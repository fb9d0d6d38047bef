// Stand-in for the Umeng push SDK (its AAR needs native libraries that do not load on this host):
// registration hands out a device token kept on the device, a clicked notification reaches
// onMessage, and the static context fields the app reads are set.
package com.taobao.accs;

/** Holder of the application context, set when the push client starts. */
public class ACCSManager {
    public static volatile android.content.Context mContext;

    /** keeps the application context of ctx in both static context fields */
    public static void setContext(android.content.Context ctx) {
        if (ctx == null) {
            return;
        }
        android.content.Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (mContext == null) {
            mContext = app;
        }
        if (anet.channel.util.Utils.context == null) {
            anet.channel.util.Utils.context = app;
        }
    }
}
