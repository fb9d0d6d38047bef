/*
 * Answers false for every intent the sandbox authority is asked about, so LocalActivityManager's
 * launch path takes its ordinary route and never reaches the unanswered package-manager call.
 */
package com.syridex.zhaopin;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The main screen runs its tabs through LocalActivityManager, whose launch path on SDK 35 asks the
 * package manager for the SDK sandbox's package, a call Robolectric doesn't answer: no tab is a
 * sandbox activity. Registered for every test in robolectric.properties.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSandboxAuthority {
    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        // Context and intent are ignored, because no screen the tests start is meant for the
        // sandbox.
        return false;
    }
}
