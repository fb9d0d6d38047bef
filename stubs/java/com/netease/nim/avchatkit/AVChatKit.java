// Stand-in for the NetEase AVChatKit (a source module, never published): audio/video calls need the
// real-time media SDK and a device, which this build does not have, so a call reports that it
// cannot start.
package com.netease.nim.avchatkit;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/** Starts calls: each attempt is refused with a notice, as this device has no call service. */
public class AVChatKit {
    public static final String CANNOT_CALL = "当前设备不支持音视频通话";
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }

    /** callType: AVChatType value; source: where the call was started from */
    public static void outgoingCall(Context context, String account, String displayName, int callType, int source) {
        // The real kit opens AVChatActivity here; this stub only logs, toasts, and ignores
        // displayName and source.
        Log.w("AVChatKit", "call to " + account + " (type " + callType + ") cannot start: no call service");
        Toast.makeText(context, CANNOT_CALL, Toast.LENGTH_SHORT).show();
    }
}
