// Stand-in for the NetEase IM (NIM) SDK: the served SDK lacks members the app calls and needs native
// libraries, so this small replacement keeps only what the app uses and stores/delivers messages
// through the project backend stand-in (im/* endpoints).
package com.netease.nimlib.sdk;

import java.io.Serializable;

/** Listener for events the IM client pushes (new messages, status changes); called on the main thread. */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
