// Stand-in for the NetEase IM UIKit (a source module, never published): only what the app's yunxin
// code extends or calls, written from those callers, working on top of the IM client stand-in.
package com.netease.nim.uikit.api.model.main;

import com.netease.nimlib.impl.ImCore;
import com.netease.nimlib.sdk.Observer;

/** Tells whether (or when) the history of the current IM login has been fetched. */
public class LoginSyncDataStatusObserver {
    private static final LoginSyncDataStatusObserver INSTANCE = new LoginSyncDataStatusObserver();

    public static LoginSyncDataStatusObserver getInstance() {
        return INSTANCE;
    }

    /**
     * true when already synced (the observer is then not called); otherwise the observer hears one
     * event, on the main thread, when the sync completes.
     */
    public boolean observeSyncDataCompletedEvent(final Observer<Void> observer) {
        if (ImCore.get().isSynced()) {
            return true;
        }
        ImCore.get().addSyncListener(new Runnable() {
            @Override
            public void run() {
                ImCore.get().removeSyncListener(this);
                observer.onEvent(null);
            }
        });
        return false;
    }
}
