package com.syridex.zhaopin.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexWelcomeActivity;
import com.syridex.zhaopin.company.CompanyMyMessageActivity;
import com.syridex.zhaopin.company.UserMyMessageActivity;
import com.syridex.zhaopin.partactivity.SyridexLoginActivity;
import com.syridex.zhaopin.utils.SyridexUtil;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the account tests share: the login screen from the launcher, codes, the main screen's Mine tab. */
final class Account {
    private Account() {
    }

    /** Drops the screens the app asked to start that the test did not follow. */
    static void drain() {
        // nextStarted is called until it answers null, and each pending start is thrown away.
        while (AppHost.nextStarted() != null) {
            // passed over
        }
    }

    /** Starts the app from the launcher as a returning, logged-out device; returns the login screen. */
    static Activity loginScreen() {
        drain();
        RuntimeEnvironment.getApplication().getSharedPreferences("isfirst", 0).edit()
                .putBoolean("FIRSTRIVACY", false).putBoolean("FIRST", false).commit();
        Robolectric.buildActivity(SyridexWelcomeActivity.class).setup();
        return AppHost.followNext();
    }

    /** Clicks a view of a screen after a second, past the app's double-tap guards (they read the wall clock). */
    static void tap(Activity screen, int id) {
        // idleFor lets delayed main-looper work run, and the real sleep moves the clock the guards
        // actually read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // The interrupt flag is restored rather than swallowed.
            Thread.currentThread().interrupt();
        }
        screen.findViewById(id).performClick();
    }

    /** Types text into a field of a screen. */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits for the code the backend sent to phone after a screen asked for one, and returns it. */
    static String code(String phone, String before) {
        // A code counts only when it differs from the one seen before the request, so a code left
        // from an earlier login of the same phone isn't reused. The result of waitFor isn't
        // checked, so whatever lastCode holds is returned.
        AppHost.waitFor(() -> AppHost.server().lastCode(phone) != null && !AppHost.server().lastCode(phone).equals(before));
        return AppHost.server().lastCode(phone);
    }

    /** Signs in by SMS code from the launcher, as AppHost.signIn, waiting for a fresh code; the screen opened after login. */
    static Activity signIn(String phone) {
        Activity login = loginScreen();
        type(login, R.id.edit_login_number, phone);
        // The last code is read before the request so that code() can tell the new one apart from
        // it.
        String before = AppHost.server().lastCode(phone);
        login.findViewById(R.id.btn_post_code1).performClick();
        type(login, R.id.edit_password, code(phone, before));
        login.findViewById(R.id.btn_login_in).performClick();
        return AppHost.followNext();
    }

    /** Signs in by SMS code and picks a role (R.id.rel_search_work or rel_search_person) on first login. */
    static void signInAs(String phone, int roleCard) {
        Activity select = signIn(phone);
        select.findViewById(roleCard).performClick();
        AppHost.followNext();
        drain();
    }

    /** The Mine tab's screen of the signed-in role, as the main screen hosts it. */
    static Activity mine() {
        drain();
        // SyridexUtil.checkIsCompany picks between the company Mine screen and the seeker Mine
        // screen, according to the signed-in account.
        Class<?> tab = SyridexUtil.checkIsCompany(RuntimeEnvironment.getApplication()) ? CompanyMyMessageActivity.class : UserMyMessageActivity.class;
        Activity mine = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), tab));
        // The condition never holds, so this call only gives the tab's pending work time to run
        // before the screen is used.
        AppHost.waitFor(() -> false);
        return mine;
    }

    /** Settings, opened from the gear of the Mine tab. */
    static Activity settings() {
        mine().findViewById(R.id.iv_setting).performClick();
        Activity settings = AppHost.followNext();
        AppHost.waitFor(() -> false);
        drain();
        return settings;
    }

    /** Settings' log out, confirmed in its dialog: the login screen opens, and the app starts logged out. */
    static void logOut(Activity settings) {
        settings.findViewById(R.id.btn_submit_logout).performClick();
        // rel_goto_shenhe is the confirming control inside the log-out dialog.
        AppHost.dialog().findViewById(R.id.rel_goto_shenhe).performClick();
        assertEquals(SyridexLoginActivity.class, AppHost.followNext().getClass());
        // A fresh launch must land on login as well, which shows the logout outlasts a restart.
        assertEquals(SyridexLoginActivity.class, loginScreen().getClass());
    }

    /** What another device did to the account: a form posted to the backend stand-in; the JSON answer. */
    static JSONObject post(String path, String... kv) {
        return AppHost.post(path, kv);
    }
}
