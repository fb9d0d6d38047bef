// Stand-in for the Umeng push SDK (its AAR needs native libraries that do not load on this host):
// registration hands out a device token kept on the device, a clicked notification reaches
// onMessage, and the static context fields the app reads are set.
package com.taobao.agoo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.accs.ACCSManager;

/**
 * Activity opened by a tap on a push notification. An intent carrying a message (its JSON in the
 * "body" extra) is handed to onMessage, on creation and on a new intent alike.
 */
public abstract class BaseNotifyClickActivity extends Activity {
    public static final String EXTRA_BODY = "body";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACCSManager.setContext(this);
        dispatch(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        dispatch(intent);
    }

    private void dispatch(Intent intent) {
        if (intent != null && intent.hasExtra(EXTRA_BODY)) {
            onMessage(intent);
        }
    }

    /** a clicked notification's message; intent's "body" extra holds it */
    public void onMessage(Intent intent) {
    }
}
