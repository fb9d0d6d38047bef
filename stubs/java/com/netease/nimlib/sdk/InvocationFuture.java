// Stand-in for the NetEase IM (NIM) SDK: the served SDK lacks members the app calls and needs native
// libraries, so this small replacement keeps only what the app uses and stores/delivers messages
// through the project backend stand-in (im/* endpoints).
package com.netease.nimlib.sdk;

/** Pending result of an IM call; the callback may be set before or after the result arrives. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
