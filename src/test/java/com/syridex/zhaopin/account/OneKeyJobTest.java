/*
 * Opens the one-key screen directly and taps its one-key button with phone-state permission
 * granted. It then checks that code login starts and that the one-key screen finishes itself.
 */
package com.syridex.zhaopin.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.LoginActivity;
import com.syridex.zhaopin.partactivity.SyridexLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One-key (carrier number) sign-in, from the one-key screen's button: the carrier
 * service is not available on this device, and the screen hands the user on to code login.
 * Nothing in the app opens the one-key screen itself, so the test opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyJobTest {
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    @Test
    public void oneKeyUnavailableHandsOnToCodeLogin() {
        // The permission is granted up front so the tap isn't held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity oneKey = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        oneKey.findViewById(R.id.img_login_yj).performClick();
        assertEquals(SyridexLoginActivity.class, AppHost.followNext().getClass());
        // Finishing keeps back from returning to the one-key screen.
        assertTrue(oneKey.isFinishing());
    }
}
