/*
 * Drives the app's start flow under Robolectric against a local backend that AppHost.server starts
 * once for the class. Each test builds a real activity, presses its buttons, and uses AppHost
 * helpers to wait for a dialog, read its texts and follow the next started activity. The update
 * tests post a sticky UpdateEvent before building SyridexUpdateActivity, so the event is already
 * there when the screen is created.
 */
package com.syridex.zhaopin;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.app.AlertDialog;
import android.content.Intent;

import com.syridex.zhaopin.bases.SyridexSplashActivity;
import com.syridex.zhaopin.bases.SyridexWelcomeActivity;
import com.syridex.zhaopin.event.UpdateEvent;
import com.syridex.zhaopin.models.SyridexUpdateModel2;
import com.syridex.zhaopin.partactivity.SyridexCreateResumeActivity;
import com.syridex.zhaopin.partactivity.SyridexLoginActivity;
import com.syridex.zhaopin.partactivity.SyridexStartSelectActivity;
import com.syridex.zhaopin.partactivity.SyridexUpdateActivity;
import com.syridex.zhaopin.service.UpdateService;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start job: privacy consent and onboarding on a first start, the login screen when logged
 * out, and after the code login a new user's role choice.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    @BeforeClass
    public static void backend() {
        // Started once, before any test in the class runs.
        AppHost.server();
    }

    @Test
    public void firstStartAsksConsentThenShowsOnboarding() {
        Robolectric.buildActivity(SyridexWelcomeActivity.class).setup();
        // The consent dialog may appear only after asynchronous work, so the test polls for it
        // instead of checking at once.
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null));
        Dialog consent = AppHost.dialog();
        assertTrue(AppHost.texts(consent.getWindow().getDecorView()).contains("同意"));
        ((AlertDialog) consent).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Activity next = AppHost.followNext();
        assertNotNull(next);
        assertEquals(SyridexSplashActivity.class, next.getClass());
    }

    @Test
    public void loggedOutStartOpensLogin() {
        // Marks privacy consent and the first start as done, so the welcome screen goes straight
        // to its login check; commit writes before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("isfirst", 0).edit()
                .putBoolean("FIRSTRIVACY", false).putBoolean("FIRST", false).commit();
        SyridexWelcomeActivity welcome = Robolectric.buildActivity(SyridexWelcomeActivity.class).setup().get();

        // The update check sends the app's version; while it is current no update prompt comes first.
        assertEquals("1.0", welcome.getVername());
        Activity next = AppHost.followNext();
        assertNotNull(next);
        assertEquals(SyridexLoginActivity.class, next.getClass());
    }

    @Test
    public void newUserChoosesRoleAfterLogin() {
        // signIn returns the screen shown after the code login; for this number it is the role
        // choice.
        Activity select = AppHost.signIn("13800000003");
        assertEquals(SyridexStartSelectActivity.class, select.getClass());
        // Choosing to look for work leads the new job seeker to create a resume.
        select.findViewById(R.id.rel_search_work).performClick();
        assertEquals(SyridexCreateResumeActivity.class, AppHost.followNext().getClass());
    }

    /** A forced update prompt is still shown after the device turns and the screen is made again. */
    @Test
    public void forcedUpdatePromptSurvivesRotation() {
        SyridexUpdateModel2 update = new SyridexUpdateModel2();
        update.setStatus(1);
        update.setButtonType(1);
        update.setVersionStr("2.0");
        // Posted sticky so the event is still there when the update screen is built afterwards.
        EventBus.getDefault().postSticky(new UpdateEvent(update));
        ActivityController<SyridexUpdateActivity> screen = Robolectric.buildActivity(SyridexUpdateActivity.class).setup();
        assertNotNull(AppHost.dialog());
        // recreate destroys and rebuilds the activity as a rotation would, so the prompt checked
        // next comes from the new instance.
        screen.recreate();
        Dialog prompt = AppHost.dialog();
        assertNotNull(prompt);
        assertTrue(AppHost.texts(prompt.getWindow().getDecorView()).contains("退出应用"));
    }

    /** The downloaded update reaches the installer as a content: address, which Android 7 and later need. */
    @Test
    public void downloadedUpdateOpensTheInstallerWithAContentAddress() throws Exception {
        SyridexUpdateModel2 update = new SyridexUpdateModel2();
        update.setStatus(1);
        update.setButtonType(1);
        update.setVersionStr("2.0");
        // Asks the test backend which download address it gives version "0.1", so the download
        // below is served by that backend.
        update.setDownloadAddress(AppHost.post("common/checkAPPVersion.do", "v", "0.1").getString("downloadAddress"));
        EventBus.getDefault().postSticky(new UpdateEvent(update));
        Robolectric.buildActivity(SyridexUpdateActivity.class).setup();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.dialog().findViewById(R.id.rel_goto_update).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric only records started services, so the test builds UpdateService from the
        // recorded intent and runs its start command itself.
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        // A one-element array lets the lambda below store the intent it finds, because a lambda
        // cannot assign a local variable.
        Intent[] install = new Intent[1];
        assertTrue(AppHost.waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("content", install[0].getData().getScheme());
    }
}
