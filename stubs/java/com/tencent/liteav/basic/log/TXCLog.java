// Stand-in for the Tencent short-video SDK (LiteAV UGC): the served AAR needs native arm libraries
// that do not load on this host. Camera and renderer are left out (preview does nothing); recording
// and editing produce real small files where the app expects its output, so publishing can upload them.
package com.tencent.liteav.basic.log;

import android.util.Log;

/** SDK log: writes to android.util.Log. */
public class TXCLog {
    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
