// Stand-in for the Umeng push SDK (its AAR needs native libraries that do not load on this host):
// registration hands out a device token kept on the device, a clicked notification reaches
// onMessage, and the static context fields the app reads are set.
package com.umeng.message;

/** Outcome of push registration, on the main thread. */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
