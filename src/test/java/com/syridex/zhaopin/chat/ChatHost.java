/*
 * Builds chat test scenarios in two ways: backend state comes from posting the same forms the
 * app's screens send (account first, then employer or seeker on top of it), and the device side is
 * driven through real activities, signing in through the welcome and SMS login screens and taking
 * each started screen with AppHost.followNext. Screens are searched by their visible text: seek
 * gathers every visible RecyclerView that has an adapter, scrolls each from its last row to its
 * first, and re-lays out the window after each scroll so find walks rows that are actually bound.
 * newDevice clears per-process static state, and the tests call logOut or newDevice before main
 * signs in another user on the same device.
 */
package com.syridex.zhaopin.chat;

import android.app.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexWelcomeActivity;
import com.syridex.zhaopin.company.CompanyMyMessageActivity;
import com.syridex.zhaopin.partactivity.SsbPushActivity;
import com.syridex.zhaopin.company.UserMyMessageActivity;
import com.syridex.zhaopin.models.MainWorkPLazaTab;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceCityManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps the chat tests share: the other side of a chat made ready on the backend the way the app's
 * screens post it (an employer with a company and a position, a job seeker with a resume), and
 * signing in through the app's own login to the main screen.
 */
final class ChatHost {
    private ChatHost() {
    }

    /** Posts a form to the backend as the app does; returns its JSON answer. */
    static JSONObject post(String path, String... kv) {
        // kv holds alternating field names and values, as every call here passes them.
        return AppHost.post(path, kv);
    }

    /** A user of that role (1 job seeker, 2 employer) as the backend knows it after the code login; returns the login answer. */
    static JSONObject account(String phone, int identity) throws Exception {
        // The code is requested first so the server holds one for this phone; lastCode then reads
        // it back for the login form.
        post("verifycode/sendCode.do", "phone", phone);
        JSONObject login = post("api/user/verifyCodeLoginV351.do", "phone", phone, "code", AppHost.server().lastCode(phone));
        // The role is set only after login, on the uid the login answer carries: employer passes 2
        // and seeker passes 1.
        post("api/user/updateIdentities.do", "uid", login.getJSONObject("user").getString("id"), "identities", String.valueOf(identity));
        return login;
    }

    /** An employer with a company in Beijing and one full-time position; returns {uid, enterpriseId, jobId}. */
    static int[] employer(String phone, String company, String jobName) throws Exception {
        String uid = account(phone, 2).getJSONObject("user").getString("id");
        // The company is registered under the user's id, and its answer carries the enterpriseId
        // that the position below must reference.
        JSONObject ent = post("api/enterprise/enterpriseEntryProcess.do", "uid", uid, "name", "王经理", "fullName", company,
                "provinceStr", "北京", "cityStr", "北京市", "districtStr", "朝阳区", "street", "建国路88号", "lat", "39.9", "lng", "116.46");
        String eid = ent.getString("enterpriseId");
        JSONObject job = post("api/job/insert.do", "uid", uid, "enterpriseId", eid, "jobName", jobName,
                "position", "销售", "position1", "销售代表", "positionId", "1000", "positionId1", "1001",
                "workProvinceStr", "北京", "workCityStr", "北京市", "workDistrictStr", "朝阳区", "Street", "建国路88号",
                "lat", "39.9", "lng", "116.46", "recruitNum", "3", "exp", "1", "degree", "3",
                "description", jobName + "，负责客户拜访", "salaryMinimum", "6000", "salaryHighest", "9000", "phone", phone);
        // Each id is parsed to int, so a non-numeric id from the backend fails here with
        // NumberFormatException; callers read hr[0] as the uid and hr[2] as the job id.
        return new int[]{Integer.parseInt(uid), Integer.parseInt(eid), job.getInt("id")};
    }

    /** A job seeker with a completed full-time resume, as the resume screens save it; returns the uid. */
    static int seeker(String phone, String name) throws Exception {
        String uid = account(phone, 1).getJSONObject("user").getString("id");
        // type 1 with completed 1 saves a finished full-time resume; a test may post to the same
        // path again to add expected positions and regions.
        post("api/user/updateResumeInfoV391", "uid", uid, "type", "1", "completed", "1", "name", name, "gender", "1",
                "birthday", "1995-05", "exp", "2", "degree", "3");
        return Integer.parseInt(uid);
    }

    /**
     * A new device, a new app process: the preference files the app opens once per process are
     * this device's (empty) ones, and the home tab's pages, kept once per process on their tab
     * constants, are not an earlier user's.
     */
    static void newDevice() {
        AppHost.freshEventBus();
        try {
            // Each preference manager keeps its instance in the static field mPreferencemManager;
            // clearing it before calling init makes init build a new one against the current
            // application.
            for (Class<?> prefs : new Class<?>[]{SyridexPreferenceManager.class, SyridexPreferenceCityManager.class}) {
                java.lang.reflect.Field f = prefs.getDeclaredField("mPreferencemManager");
                f.setAccessible(true);
                f.set(null, null);
                prefs.getMethod("init", android.content.Context.class).invoke(null, RuntimeEnvironment.getApplication());
            }
            // Every MainWorkPLazaTab constant holds a fragment field; nulling it on all constants
            // stops a previous user's home page from being reused.
            java.lang.reflect.Field f = MainWorkPLazaTab.class.getDeclaredField("fragment");
            f.setAccessible(true);
            for (MainWorkPLazaTab tab : MainWorkPLazaTab.values()) {
                f.set(tab, null);
            }
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field becomes a test failure rather than a silent skip.
            throw new AssertionError(e);
        }
    }

    /** Signs in through the app's SMS login as a user whose role is set; returns the main screen. */
    static Activity main(String phone) {
        // Drains screens started earlier and never followed, so the followNext below returns the
        // screen this welcome screen opens rather than a stale one.
        while (AppHost.nextStarted() != null) {
            // screens the test did not follow
        }
        // Both first-run flags are stored false before the welcome screen starts, so it starts as
        // on a returning install.
        RuntimeEnvironment.getApplication().getSharedPreferences("isfirst", 0).edit()
                .putBoolean("FIRSTRIVACY", false).putBoolean("FIRST", false).commit();
        Robolectric.buildActivity(SyridexWelcomeActivity.class).setup();
        Activity login = AppHost.followNext();
        // The previous code is kept so the wait below can tell when the send-code tap has produced
        // a new one; String.valueOf turns a missing first code into "null", so a null compares
        // like any other value.
        String old = AppHost.server().lastCode(phone);
        ((EditText) login.findViewById(R.id.edit_login_number)).setText(phone);
        login.findViewById(R.id.btn_post_code1).performClick();
        AppHost.waitFor(() -> !String.valueOf(AppHost.server().lastCode(phone)).equals(String.valueOf(old)));
        ((EditText) login.findViewById(R.id.edit_password)).setText(AppHost.server().lastCode(phone));
        login.findViewById(R.id.btn_login_in).performClick();
        return AppHost.followNext();
    }

    /** Logs out the way the user does: the Mine tab's settings gear, log out, confirmed. */
    static void logOut() {
        // The Mine screen opened depends on the stored role: the company screen when
        // checkIsCompany is true, the job seeker's otherwise.
        Class<?> tab = SyridexUtil.checkIsCompany(RuntimeEnvironment.getApplication()) ? CompanyMyMessageActivity.class : UserMyMessageActivity.class;
        Activity mine = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), tab));
        mine.findViewById(R.id.iv_setting).performClick();
        Activity settings = AppHost.followNext();
        settings.findViewById(R.id.btn_submit_logout).performClick();
        // The confirmation is a dialog, and its rel_goto_shenhe row is the confirming tap.
        AppHost.dialog().findViewById(R.id.rel_goto_shenhe).performClick();
        // The condition is never true, so this call only pauses for pending work and its result is
        // ignored.
        AppHost.waitFor(() -> false);
    }

    /** A new job seeker who creates a resume through the app's screens (AppHost.seeker) and opens a job's page. */
    static Activity seekerOnJob(String phone, String name, int jobId) {
        Activity main = AppHost.seeker(phone, name);
        SyridexJumpUtils.doJumpToActivityJobDetail(main, jobId, "北京市");
        Activity detail = AppHost.followNext();
        // Returns only once the page shows the 聊工作 label, which chatFromJob taps next.
        AppHost.waitFor(() -> AppHost.texts(detail.getWindow().getDecorView()).contains("聊工作"));
        return detail;
    }

    /** The chat the job page's "聊工作" opens. */
    static Activity chatFromJob(Activity detail) {
        AppHost.tap(detail.findViewById(R.id.rel_review_resume));
        Activity chat = AppHost.followNext();
        AppHost.waitFor(() -> false);
        return chat;
    }

    /** Types a message in a chat and sends it. */
    static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText(text);
        // The send button is found by its label rather than by an id.
        AppHost.tapText(chat.getWindow().getDecorView(), "发送");
        AppHost.waitFor(() -> false);
    }

    /** Whether the screen shows the text, its lists scrolled as far as a finger would to find it. */
    static boolean shows(Activity screen, String text) {
        return seek(screen.getWindow().getDecorView(), text) != null;
    }

    /** Taps the row showing the text (the nearest clickable view around it), as a finger would. */
    static void clickText(View root, String text) {
        View v = seek(root, text);
        // Climbs from the matched text view to the first ancestor with a click listener; with
        // none, v stops at the top view. If seek found nothing, v is null and performClick throws,
        // so the text must be on screen.
        while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The view showing the text, scrolling each list of the screen through its rows until it is shown. */
    private static View seek(View root, String text) {
        // Starting from the root view lets a search begun from any view cover the whole hierarchy.
        View top = root.getRootView();
        List<RecyclerView> lists = new ArrayList<>();
        collectLists(top, lists);
        for (RecyclerView list : lists) {
            // Lists reporting more than 100 items are never scrolled; one reporting 1000 would
            // otherwise take 1000 scroll and layout rounds.
            if (list.getAdapter().getItemCount() > 100) continue; // an endless banner, not a list
            // Checks before each scroll, going from the last row to row 0: with 3 rows it checks
            // the current state, then the states after scrolling to 2 and to 1. The state after
            // scrolling to 0 is checked by the next list or by the final find.
            for (int i = list.getAdapter().getItemCount() - 1; i >= 0; i--) {
                View v = find(top, text);
                if (v != null) return v;
                list.scrollToPosition(i);
                // scrollToPosition only asks for a layout; measuring and laying out the root at
                // once binds the new rows so find can see them.
                relayout(top);
            }
        }
        // The final pass also covers screens that have no lists at all.
        relayout(top);
        return find(top, text);
    }

    private static void relayout(View top) {
        // EXACTLY specs at the current width and height keep the window's size, so only its
        // children are laid out anew.
        top.measure(View.MeasureSpec.makeMeasureSpec(top.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(top.getHeight(), View.MeasureSpec.EXACTLY));
        top.layout(top.getLeft(), top.getTop(), top.getRight(), top.getBottom());
    }

    private static void collectLists(View v, List<RecyclerView> lists) {
        // Hidden subtrees are skipped, so a list in a hidden tab is never scrolled.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) lists.add((RecyclerView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectLists(((ViewGroup) v).getChildAt(i), lists);
        }
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // Compares the whole text after trimming: a label with surrounding spaces matches, but one
        // that only contains the text does not.
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The user's settings, opened from the gear of the Mine tab. */
    static Activity settings() {
        Class<?> tab = SyridexUtil.checkIsCompany(RuntimeEnvironment.getApplication()) ? CompanyMyMessageActivity.class : UserMyMessageActivity.class;
        Activity mine = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), tab));
        mine.findViewById(R.id.iv_setting).performClick();
        return AppHost.followNext();
    }

    /** Taps a push notification carrying the message (its extra's JSON); returns the screens the app opens. */
    static List<Activity> push(String extra) {
        // The extra is pasted into the body without escaping, so the caller must pass valid JSON.
        AppHost.open(new Intent(RuntimeEnvironment.getApplication(), SsbPushActivity.class).putExtra("body", "{\"extra\":" + extra + "}"));
        List<Activity> opened = new ArrayList<>();
        // Collects every screen the push started, stopping when followNext returns null.
        for (Activity a; (a = AppHost.followNext()) != null; ) {
            opened.add(a);
        }
        AppHost.waitFor(() -> false);
        return opened;
    }
}
