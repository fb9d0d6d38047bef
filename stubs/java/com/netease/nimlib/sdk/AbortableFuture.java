// Stand-in for the NetEase IM (NIM) SDK: the served SDK lacks members the app calls and needs native
// libraries, so this small replacement keeps only what the app uses and stores/delivers messages
// through the project backend stand-in (im/* endpoints).
package com.netease.nimlib.sdk;

/** An {@link InvocationFuture} that can be abandoned: after abort() its callback is not called. */
public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
