// Stand-in for the NetEase IM (NIM) SDK: the served SDK lacks members the app calls and needs native
// libraries, so this small replacement keeps only what the app uses and stores/delivers messages
// through the project backend stand-in (im/* endpoints).
package com.netease.nimlib.sdk;

/** Result codes handed to {@link RequestCallback#onFailed(int)}. */
public interface ResponseCode {
    int RES_SUCCESS = 200;
    /** wrong account or token */
    int RES_EUNAUTHORIZED = 302;
    /** not logged in */
    int RES_FORBIDDEN = 403;
    /** the server could not be reached or answered nonsense */
    int RES_ETIMEOUT = 408;
    int RES_EXCEPTION = 1000;
}
