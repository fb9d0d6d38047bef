/*
 * Makes Activity.getParent fall back to the parent the framework attached, so a screen hosted as a
 * tab can reach its host even when no test called setParent.
 */
package com.syridex.zhaopin;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * The main screen runs its tabs through LocalActivityManager, which starts each tab's screen with
 * the main screen as its parent (ActivityThread.startActivityNow hands it to Activity.attach).
 * Robolectric's own getParent answers only what a test set with setParent, so a tab's screen had
 * none; this answers the parent the framework attached when no test set one. Registered for every
 * test in robolectric.properties.
 */
@Implements(Activity.class)
public class ShadowEmbeddedActivity extends ShadowActivity {
    @Implementation
    @Override
    protected Activity getParent() {
        Activity set = super.getParent();
        // A parent set by a test wins; otherwise the private mParent field filled by
        // Activity.attach is read by reflection. It stays null for a screen started on its own.
        return set != null ? set : ReflectionHelpers.getField(realActivity, "mParent");
    }
}
