// Stand-in for the NetEase AVChatKit (a source module, never published): audio/video calls need the
// real-time media SDK and a device, which this build does not have, so a call reports that it
// cannot start.
package com.netease.nim.avchatkit;

/** Whether a call is going on: never, here. */
public class AVChatProfile {
    private static final AVChatProfile INSTANCE = new AVChatProfile();

    public static AVChatProfile getInstance() {
        return INSTANCE;
    }

    public boolean isAVChatting() {
        return false;
    }

    /**
     * The real profile stores this flag; here it is dropped.
     */
    public void setAVChatting(boolean chatting) {
        // calls never start here
    }
}
