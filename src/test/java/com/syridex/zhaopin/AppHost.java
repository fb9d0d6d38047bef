/*
 * Drives the app end to end in Robolectric tests, acting as both user and system. It starts a
 * local backend once and points the app at it through a system property. It opens screens the app
 * asks to start from parcel-copied intents, and types and taps through real views. The flows build
 * on each other: signIn goes from the welcome screen through SMS login; employer and seeker
 * continue from there through onboarding; postFullTime starts from an employer's main screen.
 * waitFor advances the main looper and real time wherever a step depends on a server answer or a
 * worker thread.
 */
package com.syridex.zhaopin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app here: the backend stand-in on a free port of this machine
 * with the app's server setting pointed at it, the clock and main looper run while answers come
 * in, and each screen that the app starts opened the way the system would.
 */
public final class AppHost {
    /**
     * One server per JVM, shared by every test that runs in it.
     */
    private static BackendServer server;

    private AppHost() {
    }

    /** Starts the backend once per JVM, before the app reads its server setting. */
    public static BackendServer server() {
        if (server == null) {
            // Port 0 lets the system pick a free port, which port() then reports. The property is
            // set before server() returns, so the app reads the right address only after the first
            // call.
            server = BackendServer.start(0);
            System.setProperty("syridex.server", "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }

    /** Runs the main looper and the clock until the condition holds or ten app seconds pass. */
    public static boolean waitFor(BooleanSupplier condition) {
        // 200 rounds of 50 ms looper time make the ten app seconds. Each round also sleeps 10 ms
        // of real time so background threads such as network calls can finish. The condition is
        // checked once more after the loop.
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored rather than swallowed.
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    /** Whether the app shows the toast text while the looper and clock run (false when it doesn't come). */
    public static boolean toasted(String text) {
        // Compares only the latest toast, so an earlier toast with the same text also counts.
        return waitFor(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** The next screen of the app's own that it asked to start, or null (system screens are passed over). */
    public static Intent nextStarted() {
        Intent intent;
        // Drains Robolectric's queue of started screens. Intents without a component, such as
        // implicit system screens, are taken off and dropped.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }

    /** Waits for the app to start a screen and opens it; null when it starts none. */
    public static Activity followNext() {
        // An array lets the lambda store the intent it found. Up to three rounds of waitFor give
        // up to thirty app seconds.
        Intent[] next = new Intent[1];
        // A busy machine can take longer than one wait to answer the request a screen waits on.
        for (int round = 0; round < 3 && next[0] == null; round++) {
            waitFor(() -> (next[0] = nextStarted()) != null);
        }
        return next[0] == null ? null : open(next[0]);
    }

    /**
     * Opens the screen an intent names, as the system would: the extras arrive as a copy (they
     * cross a process boundary there), not as the very lists the starting screen keeps using.
     */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Writing the intent to a parcel and reading it back after rewinding to position 0
            // makes an independent copy of its extras. The parcel is recycled once the copy
            // exists.
            android.os.Parcel parcel = android.os.Parcel.obtain();
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            // setup drives the new activity through create, start and resume, as the system does
            // on launch.
            return Robolectric.buildActivity(type, copy).setup().get();
        } catch (ClassNotFoundException e) {
            // A component class that cannot be found fails the test.
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the app from the launcher as a returning device (consent given, onboarding seen) and
     * signs in with an SMS code, the way a user does; returns the screen the app opens after login.
     */
    public static Activity signIn(String phone) {
        // commit writes synchronously, so the welcome screen already reads these flags when it
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("isfirst", 0).edit()
                .putBoolean("FIRSTRIVACY", false).putBoolean("FIRST", false).commit();
        Robolectric.buildActivity(com.syridex.zhaopin.bases.SyridexWelcomeActivity.class).setup();
        Activity login = followNext();
        EditText number = login.findViewById(R.id.edit_login_number);
        number.setText(phone);
        // The code is recorded before the click, so one left from an earlier sign-in with the same
        // number is not taken as the new one.
        String before = server().lastCode(phone);
        login.findViewById(R.id.btn_post_code1).performClick();
        if (!waitFor(() -> server().lastCode(phone) != null && !server().lastCode(phone).equals(before))) {
            throw new AssertionError("no code sent to " + phone);
        }
        EditText code = login.findViewById(R.id.edit_password);
        code.setText(server().lastCode(phone));
        login.findViewById(R.id.btn_login_in).performClick();
        return followNext();
    }

    /** Logs out from the main screen the way a user does: Mine tab, settings gear, log out, confirmed. */
    public static void logOut(Activity main) {
        // tab returns the hosted Mine screen, whose own views hold the settings gear.
        tab(main, R.id.ll_tab_mine).findViewById(R.id.iv_setting).performClick();
        Activity settings = followNext();
        settings.findViewById(R.id.btn_submit_logout).performClick();
        // Confirms the logout dialog through its confirm button.
        dialog().findViewById(R.id.rel_goto_shenhe).performClick();
        followNext();
    }

    /** Clicks a view a second after the last tap, past the app's double-tap guards (wall clock, looper). */
    public static void tap(View view) {
        try {
            // Just over one second of real time passes before the click, past guards that compare
            // wall-clock time. Idling the looper runs pending posts first.
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    public static void giveResult(Activity parent, Activity child) {
        // Robolectric matches the child's starting intent to find the request code the parent
        // used.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * Signs in as a new employer and goes through the app's own onboarding: recruiter and company
     * info (the map search being AMap's service, the picked address is handed back as the picker
     * does), licence photo submitted (in review until a test calls setEnterpriseAuth), environment
     * video skipped; returns the main screen.
     */
    public static Activity employer(String phone, String company) {
        Activity info = employerInfo(phone, company);
        tap(info.findViewById(R.id.text_top_regist));
        Activity check = followNext();
        // When no screen follows, the latest toast usually carries the app's reason, so it goes
        // into the failure message.
        if (check == null) {
            throw new AssertionError("info not submitted: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        submitLicence(check);
        Activity video = followNext();
        tap(video.findViewById(R.id.text_top_right1));
        return followNext();
    }

    /** Clicks a tab of the main screen and returns the screen shown in it (its views are its own), or null for a fragment tab. */
    public static Activity tab(Activity main, int tabId) {
        main.findViewById(tabId).performClick();
        // The condition is never true, so this always runs the full ten app seconds and lets the
        // tab's screen load.
        waitFor(() -> false);
        try {
            // Hosted tab screens are found in the main screen's private localActivityManager under
            // "tab" plus the current tab index, e.g. "tab3". A fragment tab has no activity there,
            // so null comes back.
            java.lang.reflect.Field f = main.getClass().getDeclaredField("localActivityManager");
            f.setAccessible(true);
            int shown = ((com.syridex.zhaopin.partactivity.SyridexMainActivity2) main).getCurrentTab();
            return ((android.app.LocalActivityManager) f.get(main)).getActivity("tab" + shown);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** On the licence screen: picks a licence photo from the album and submits it for audit. */
    public static void submitLicence(Activity check) {
        // Granting storage permissions up front lets the album path proceed without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(check.findViewById(R.id.rel_business_licence));
        dialog().findViewById(R.id.txt_choose_gallary1).performClick();
        pickImage(check);
        TextView retake = check.findViewById(R.id.text_top_right1);
        // The retake label on the top-right button shows once the screen has taken the picked
        // photo.
        waitFor(() -> "重拍".contentEquals(retake.getText()));
        tap(check.findViewById(R.id.btn_com_check_two));
    }

    /** Answers the album picker a screen opened with a small photo file. */
    public static void pickImage(Activity screen) {
        // An 8×8 JPEG at quality 90 is just enough to be a valid image file.
        java.io.File photo = new java.io.File(screen.getCacheDir(), "picked.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // Delivered as the answer to an ACTION_PICK request for images, with the file's URI as
        // data.
        shadowOf(screen).receiveResult(new Intent(Intent.ACTION_PICK).setType("image/*"), Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo)));
    }

    /**
     * From the employer's main screen: Mine → position management → post → full-time → first
     * position type, then the form (title, salary 4000-6000 base 3000, experience, education,
     * highlight, description, work address as the map picker hands it back) published. Returns
     * the screen the app shows after publishing: the job's share poster when the share box is
     * ticked (or null).
     */
    public static Activity postFullTime(Activity main, String title) {
        return postFullTime(main, title, null);
    }

    /** The same, with the number of hires typed on the form (left as the form has it when null). */
    public static Activity postFullTime(Activity main, String title, String hires) {
        // Each screen is taken from the queue in the order the clicks start them.
        tap(tab(main, R.id.ll_tab_mine).findViewById(R.id.lin_position_manager));
        Activity manage = followNext();
        tap(manage.findViewById(R.id.btn_fabu_position));
        Activity type = followNext();
        type.findViewById(R.id.iv_quanzhi).performClick();
        Activity types = followNext();
        android.support.v7.widget.RecyclerView kinds = types.findViewById(R.id.recycler_position1);
        waitFor(() -> kinds.getChildCount() > 0);
        kinds.getChildAt(0).findViewById(R.id.rel_position).performClick();
        Activity form = followNext();
        ((EditText) form.findViewById(R.id.edit_position_name)).setText(title);
        if (hires != null) {
            ((EditText) form.findViewById(R.id.edit_position_people_num)).setText(hires);
        }
        ((EditText) form.findViewById(R.id.edit_salary_low)).setText("4000");
        ((EditText) form.findViewById(R.id.edit_salary_high)).setText("6000");
        ((EditText) form.findViewById(R.id.edit_dixin)).setText("3000");
        // Picker dialogs are confirmed with whatever value they preselect.
        form.findViewById(R.id.rel_com_position_change_exp).performClick();
        dialog().findViewById(R.id.tv_sure).performClick();
        form.findViewById(R.id.rel_com_position_change_education).performClick();
        dialog().findViewById(R.id.tv_sure).performClick();
        form.findViewById(R.id.rel_com_position_highlight).performClick();
        Activity highlight = followNext();
        ((EditText) highlight.findViewById(R.id.ed_change_com_home_introduce)).setText("五险一金，周末双休");
        highlight.findViewById(R.id.text_top_right1).performClick();
        // The child set its result on the click above; only now is it handed back to the form.
        giveResult(form, highlight);
        form.findViewById(R.id.rel_com_position_change_describe).performClick();
        Activity describe = followNext();
        ((EditText) describe.findViewById(R.id.ed_change_com_home_introduce)).setText("负责门店日常运营与客户接待。");
        describe.findViewById(R.id.text_top_regist).performClick();
        giveResult(form, describe);
        form.findViewById(R.id.rel_com_position_change_city).performClick();
        Activity address = followNext();
        // Only the address picker screen gets the address handed back; other screens the click
        // opens are left alone.
        if (address.getClass().getSimpleName().equals("SyridexChangeAddressActivity")) {
            giveAddress(form, address);
        }
        // Read before submitting, because it decides whether to wait for the poster.
        boolean share = ((android.widget.CheckBox) form.findViewById(R.id.check_check_weixin)).isChecked();
        tap(form.findViewById(R.id.btn_company_issue_submit));
        dialog().findViewById(R.id.txt_enter).performClick();
        waitFor(form::isFinishing);
        // With the share box ticked the poster opens from a worker thread, beside the first-job
        // reward screen: every screen started is taken, the poster (else the first) opened.
        List<Intent> started = new ArrayList<>();
        waitFor(() -> {
            // Each round drains every started screen, since the poster may arrive late from a
            // worker thread. With the share box unticked the condition holds after the first
            // drain.
            for (Intent next; (next = nextStarted()) != null; ) {
                started.add(next);
            }
            return !share || started.stream().anyMatch(i -> i.getComponent().getClassName().endsWith("SharePosterActivity"));
        });
        // [reward, poster] opens the poster, [reward] opens the reward screen, and an empty list
        // gives null.
        Intent shown = started.stream().filter(i -> i.getComponent().getClassName().endsWith("SharePosterActivity"))
                .findFirst().orElse(started.isEmpty() ? null : started.get(0));
        return shown == null ? null : open(shown);
    }

    /** Signs in as a new employer and fills the recruiter and company form without submitting it. */
    public static Activity employerInfo(String phone, String company) {
        // The sign-in result is the role choice screen; this button takes the employer path.
        signIn(phone).findViewById(R.id.rel_search_person).performClick();
        Activity info = followNext();
        // The screen fills itself from the server (and this device's last submission) when that
        // answer comes; the form is filled after it, as a user types after the screen has loaded.
        waitFor(() -> {
            try {
                // infoModel is set when the server answer arrives; filling the form earlier would
                // be overwritten when that answer lands.
                java.lang.reflect.Field f = info.getClass().getDeclaredField("infoModel");
                f.setAccessible(true);
                return f.get(info) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        ((EditText) info.findViewById(R.id.edit_name)).setText("张经理");
        info.findViewById(R.id.layout_company_edit_position).performClick();
        Activity position = followNext();
        ((EditText) position.findViewById(R.id.et_my_position)).setText("人事经理");
        position.findViewById(R.id.text_top_regist).performClick();
        giveResult(info, position);
        info.findViewById(R.id.layout_company_edit_full_name).performClick();
        Activity name = followNext();
        ((EditText) name.findViewById(R.id.edit_company_name_monitor)).setText(company);
        name.findViewById(R.id.text_top_regist).performClick();
        // The name screen finishes only after its own checks, so by then it has set its result.
        waitFor(name::isFinishing);
        giveResult(info, name);
        info.findViewById(R.id.layout_company_edit_commodity).performClick();
        Activity welfare = followNext();
        ViewGroup tags = welfare.findViewById(R.id.flow_layout);
        // The tags load from the server; at least two must be present before the first two are
        // ticked.
        waitFor(() -> tags.getChildCount() > 1);
        tags.getChildAt(0).performClick();
        tags.getChildAt(1).performClick();
        welfare.findViewById(R.id.text_top_right1).performClick();
        giveResult(info, welfare);
        tap(info.findViewById(R.id.layout_company_edit_address));
        giveAddress(info, followNext());
        return info;
    }

    /** Hands back the address the map picker gives when a user picks one (AMap's search is a service). */
    private static void giveAddress(Activity form, Activity picker) {
        // Result code 25 and these extras are delivered against the picker's own starting intent,
        // so they reach the form under the request code it used.
        shadowOf(form).receiveResult(picker.getIntent(), 25, new Intent().putExtra("provinceStr", "山东省")
                .putExtra("cityStr", "青岛市").putExtra("districtStr", "市南区").putExtra("street", "香港中路")
                .putExtra("address", "10号").putExtra("lat", "36.06").putExtra("lng", "120.38"));
    }

    /**
     * Signs a new job seeker in and creates a full-time resume through the app's own screens:
     * role choice, the first resume step (name, the offered birth year, degree and experience,
     * city 上海) and the expected-position picker (普工, 服务员). Returns the main screen it opens.
     */
    public static Activity seeker(String phone, String name) {
        return seeker(phone, name, "上海");
    }

    /** The same, with the resume's city picked through the given levels (e.g. 山东省, 青岛市). */
    public static Activity seeker(String phone, String name, String... place) {
        Activity picker = resumePicker(phone, name, place);
        tapText(picker.getWindow().getDecorView(), "普工");
        tapText(picker.getWindow().getDecorView(), "服务员");
        tap(picker.findViewById(R.id.text_top_right1));
        return followNext();
    }

    /** As seeker, up to the expected-position picker that follows the first resume step. */
    public static Activity resumePicker(String phone, String name, String... place) {
        signIn(phone).findViewById(R.id.rel_search_work).performClick();
        Activity create = followNext();
        ((EditText) create.findViewById(R.id.edit_name)).setText(name);
        // Each row opens a picker dialog, confirmed with its default value.
        for (int row : new int[]{R.id.rel_birthday, R.id.rel_education, R.id.rel_experience}) {
            create.findViewById(row).performClick();
            dialog().findViewById(R.id.tv_sure).performClick();
        }
        tap(create.findViewById(R.id.rel_city));
        for (String level : place) {
            // For each level, waits until the dialog shows it, scrolling its lists inside the
            // condition so each round tries again.
            waitFor(() -> texts(dialog().getWindow().getDecorView()).contains(level) || reveal(dialog().getWindow().getDecorView(), level));
            tapText(dialog().getWindow().getDecorView(), level);
        }
        dialog().findViewById(R.id.tv_sure).performClick();
        ((android.widget.CheckBox) create.findViewById(R.id.cb_full_time_job)).setChecked(true);
        tap(create.findViewById(R.id.create_resume_next));
        Activity picker = followNext();
        // The picker's options load asynchronously; "服务员" appearing shows they are there.
        waitFor(() -> texts(picker.getWindow().getDecorView()).contains("服务员"));
        return picker;
    }

    /** Scrolls the lists in a view tree row by row until one shows the text; false when none does. */
    public static boolean reveal(View root, String text) {
        List<android.support.v7.widget.RecyclerView> lists = new ArrayList<>();
        collectLists(root, lists);
        for (android.support.v7.widget.RecyclerView list : lists) {
            // Stops scrolling a list as soon as the text appears anywhere in the tree.
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < count && findText(root, text) == null; i++) {
                list.scrollToPosition(i);
                // Measuring and laying out again at the same size makes the RecyclerView bind the
                // rows for the new position before the next search.
                root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
                root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
            }
        }
        return findText(root, text) != null;
    }

    private static void collectLists(View view, List<android.support.v7.widget.RecyclerView> lists) {
        if (view instanceof android.support.v7.widget.RecyclerView) {
            lists.add((android.support.v7.widget.RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    /** Taps the shown view with exactly this text, or the nearest enclosing view that takes taps. */
    public static void tapText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text + " in " + texts(root));
        }
        // Walks up to the nearest ancestor that has a click listener; if none has one, it stops at
        // the topmost view and clicks that.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The first shown view in a tree whose text is exactly this, or null. */
    public static View findText(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree. Text is trimmed before the exact
        // comparison.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What another device or account did: a form posted to the backend stand-in as the app posts it; the JSON answer. */
    public static org.json.JSONObject post(String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            // Arguments are read as key/value pairs, and a trailing odd key is ignored.
            // ("a","1","b","x y") becomes a=1&b=x+y.
            for (int i = 0; i + 1 < kv.length; i += 2) {
                body.append(body.length() == 0 ? "" : "&").append(java.net.URLEncoder.encode(kv[i], "UTF-8"))
                        .append('=').append(java.net.URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + server().port() + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (java.io.OutputStream o = c.getOutputStream()) {
                o.write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            // A response with an error status makes getInputStream throw, which ends up as an
            // AssertionError.
            try (java.io.InputStream in = c.getInputStream()) {
                return new org.json.JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Forgets the app's event bus, as a new process would: screens of earlier tests hear no more events. */
    public static void freshEventBus() {
        try {
            // Clearing the static defaultInstance makes the next EventBus.getDefault build a new
            // bus with no subscribers.
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The dialog showing on top, or null. */
    public static Dialog dialog() {
        // Only the latest dialog is considered; once it is dismissed this returns null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Every shown text in a view tree, in drawing order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Depth first, skipping subtrees that are not VISIBLE and texts that are blank after
        // trimming.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
