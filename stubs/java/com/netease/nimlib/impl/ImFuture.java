// Stand-in for the NetEase IM (NIM) SDK: the served SDK lacks members the app calls and needs native
// libraries, so this small replacement keeps only what the app uses and stores/delivers messages
// through the project backend stand-in (im/* endpoints).
package com.netease.nimlib.impl;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

/**
 * Result holder of one IM call. The worker thread completes it; the callback always runs on the
 * main looper, whether it was set before or after completion.
 */
public class ImFuture<T> implements AbortableFuture<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RequestCallback<T> callback;
    private boolean done;
    private boolean aborted;
    private int code;
    private T result;
    private Throwable exception;

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        if (done) {
            deliver();
        }
    }

    @Override
    public synchronized boolean abort() {
        if (done) {
            return false;
        }
        aborted = true;
        return true;
    }

    public synchronized void success(T value) {
        finish(200, value, null);
    }

    public synchronized void failed(int failCode) {
        finish(failCode, null, null);
    }

    public synchronized void exception(Throwable e) {
        finish(1000, null, e);
    }

    private void finish(int c, T value, Throwable e) {
        if (done) {
            return;
        }
        done = true;
        code = c;
        result = value;
        exception = e;
        if (callback != null) {
            deliver();
        }
    }

    private void deliver() {
        final RequestCallback<T> cb = callback;
        final int c = code;
        final T r = result;
        final Throwable e = exception;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (aborted || cb == null) {
                    return;
                }
                if (e != null) {
                    cb.onException(e);
                } else if (c == 200) {
                    cb.onSuccess(r);
                } else {
                    cb.onFailed(c);
                }
            }
        });
    }
}
