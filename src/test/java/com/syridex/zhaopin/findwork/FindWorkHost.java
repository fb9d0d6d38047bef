/*
 * Shared steps for the finding-work tests, in two layers. The backend layer posts the same forms
 * the employer screens post: it signs an employer in by SMS code, gives it the employer role and a
 * company, and inserts positions. It keeps that employer's id in lastEmployer for later posts. The
 * view layer lays out undrawn view trees on a tall fixed-size surface, finds visible TextViews by
 * exact trimmed text, and taps them as a finger would, through the nearest clickable ancestor or
 * an adapter view's item click. Most view helpers poll with AppHost.waitFor and call relayout
 * first, so every poll sees a fresh layout.
 */
package com.syridex.zhaopin.findwork;

import android.app.Activity;
import android.view.View;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;

import org.json.JSONObject;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** Steps the finding-work tests share: a job seeker with a resume on the main screen, an employer's posted positions. */
final class FindWorkHost {
    private FindWorkHost() {
    }

    /** The user id of the employer employerPosts signed in last. */
    static int lastEmployer;

    /** Posts a form to the backend as the app does; returns its JSON answer. */
    static JSONObject post(String path, String... kv) {
        return AppHost.post(path, kv);
    }

    /** The last employer (employerPosts) posts a part-time position in Shanghai, as the part-time form posts it. */
    static int partTimePost(String jobName) throws Exception {
        // The position is owned by lastEmployer, so this only works after employerPosts has signed
        // an employer in; the id comes from the answer's id field.
        return post("api/partTimeJob/insert", "userId", String.valueOf(lastEmployer), "jobName", jobName, "recruitNum", "5",
                "description", jobName + "，周末两天", "positionFirstName", "促销/导购", "positionSecondName", "促销员",
                "positionFirst", "2000", "positionSecond", "2001", "salary", "150", "salaryType", "1", "settlementCycle", "1",
                "sex", "0", "identity", "0", "degree", "0", "ageMinimum", "18", "ageHighest", "40", "healthCertificate", "0",
                "partTimeType", "1", "workCycleType", "3", "workHoursBegin", "09:00", "workHoursEnd", "18:00",
                "workProvinceStr", "上海", "workCityStr", "上海市", "workDistrictStr", "黄浦区", "street", "南京东路100号",
                "doorplate", "1楼", "lat", "31.23", "lng", "121.48").getInt("id");
    }

    /**
     * An employer with a company in Shanghai who posts full-time positions, the way the employer
     * screens post them (SMS login, employer role, company entry, job insert); returns the job ids.
     */
    static int[] employerPosts(String phone, String company, String... jobNames) throws Exception {
        // Delegates to employerPostsIn with the city fixed.
        return employerPostsIn("上海市", phone, company, jobNames);
    }

    /** The same in another city (its own district left out). */
    static int[] employerPostsIn(String city, String phone, String company, String... jobNames) throws Exception {
        // The code must be requested first, so the server records one that lastCode can read back
        // for the login.
        post("verifycode/sendCode.do", "phone", phone);
        JSONObject login = post("api/user/verifyCodeLoginV351.do", "phone", phone, "code", AppHost.server().lastCode(phone));
        String uid = login.getJSONObject("user").getString("id");
        // Stored before the remaining posts, so later helpers and tests can post as this employer.
        lastEmployer = Integer.parseInt(uid);
        post("api/user/updateIdentities.do", "uid", uid, "identities", "2");
        // The province is the city with its last character removed, so the city passed in is
        // expected to end with it; district and street stay the same for every city.
        JSONObject ent = post("api/enterprise/enterpriseEntryProcess.do", "uid", uid, "name", "王经理", "fullName", company,
                "provinceStr", city.replace("市", ""), "cityStr", city, "districtStr", "黄浦区", "street", "南京东路100号", "lat", "31.23", "lng", "121.48");
        String eid = ent.getString("enterpriseId");
        // Ids come back in the order of jobNames; with no names the company is still created and
        // an empty array is returned.
        int[] ids = new int[jobNames.length];
        for (int i = 0; i < jobNames.length; i++) {
            JSONObject job = post("api/job/insert.do", "uid", uid, "enterpriseId", eid, "jobName", jobNames[i],
                    "position", "销售", "position1", "销售代表", "positionId", "1000", "positionId1", "1001",
                    "workProvinceStr", city.replace("市", ""), "workCityStr", city, "workDistrictStr", "黄浦区", "Street", "南京东路100号",
                    "lat", "31.23", "lng", "121.48", "recruitNum", "3", "exp", "1", "degree", "3",
                    "description", jobNames[i] + "，负责客户拜访", "salaryMinimum", "6000", "salaryHighest", "9000", "phone", phone);
            ids[i] = job.getInt("id");
        }
        return ids;
    }

    /** A second of wall clock, as between two taps of a user (the app's double-tap guards read it). */
    static void pause() {
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            // Restores the interrupt flag the sleep cleared, so the caller can still see the
            // interruption.
            Thread.currentThread().interrupt();
        }
    }

    /** Lays out a view tree the host hasn't drawn yet (lists in dialogs and tabs). */
    static void layout(View root) {
        View top = root.getRootView();
        // A fixed width and a tall exact height let lists lay out far more rows than a phone
        // screen would hold, so find can see rows without scrolling.
        top.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5760, View.MeasureSpec.EXACTLY));
        top.layout(0, 0, 1080, 5760);
    }

    /** Taps the row showing the text (the nearest view around it that handles taps), as a finger would. */
    static boolean clickText(View root, String text) {
        // The wait's result is not checked: if the text never shows, findAll finds nothing and the
        // method returns false.
        AppHost.waitFor(() -> relayout(root) || find(root, text) != null);
        List<View> found = new java.util.ArrayList<>();
        findAll(root, text, found);
        for (View v : found) {
            // Climbs until it reaches a view with a click listener or the top of the tree; a match
            // with no clickable ancestor is passed over for the next match.
            while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            if (v != null && v.hasOnClickListeners()) {
                return v.performClick();
            }
        }
        return false;
    }

    /** Scrolls the lists on a screen row by row until one shows the text, while they load; false when none does. */
    static boolean reveal(View root, String text) {
        // Polls scrollTo, so lists that are still loading get scrolled again on the next poll.
        return AppHost.waitFor(() -> scrollTo(root, text));
    }

    private static boolean scrollTo(View root, String text) {
        List<android.support.v7.widget.RecyclerView> lists = new java.util.ArrayList<>();
        collectLists(root, lists);
        for (android.support.v7.widget.RecyclerView list : lists) {
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            // Such adapters report a huge count, and scrolling them row by row would never end.
            if (count > 100) continue; // an endless banner, not a list
            // Stops scrolling this list once the text is on screen; for a 12-row list with the
            // text in row 9, positions 0 to 9 are scrolled and laid out.
            for (int i = 0; i < count && find(root, text) == null; i++) {
                list.scrollToPosition(i);
                layout(root);
            }
        }
        // Checked again over the whole screen, since the text may sit outside any RecyclerView.
        return find(root, text) != null;
    }

    private static void collectLists(View v, List<android.support.v7.widget.RecyclerView> lists) {
        // Walks the tree depth-first, so nested RecyclerViews are collected too.
        if (v instanceof android.support.v7.widget.RecyclerView) lists.add((android.support.v7.widget.RecyclerView) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectLists(((android.view.ViewGroup) v).getChildAt(i), lists);
        }
    }

    /** The window added last (a popup over the screen), read from the framework's window list. */
    static View topWindow() {
        try {
            // The framework keeps the root views of added windows in this private list, and the
            // code reaches it through reflection.
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            List<?> views = (List<?>) f.get(global);
            // The last entry is the most recently added window; an empty list makes this throw.
            return (View) views.get(views.size() - 1);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure fails the test instead of returning null.
            throw new AssertionError(e);
        }
    }

    /** Taps the row of a list (an adapter view's item click) that shows the text. */
    static boolean clickRow(View root, String text) {
        AppHost.waitFor(() -> relayout(root) || find(root, text) != null);
        View v = find(root, text);
        // Climbs to the ancestor that is a direct child of an AdapterView, which is the row the
        // adapter created.
        while (v != null && !(v.getParent() instanceof android.widget.AdapterView) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // False when the text is absent or is not inside an adapter view.
        if (v == null || !(v.getParent() instanceof android.widget.AdapterView)) return false;
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
        // Position and id come from the list itself, so the item click listener gets the same
        // values a real tap would.
        int position = list.getPositionForView(v);
        return list.performItemClick(v, position, list.getItemIdAtPosition(position));
    }

    static boolean relayout(View root) {
        // Always false, so as the left side of an or in a wait condition it lays out first and
        // leaves the decision to the right side.
        layout(root);
        return false;
    }

    static void findAll(View v, String text, List<View> found) {
        // Invisible and gone subtrees are skipped entirely, so hidden rows never match.
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        // The match is exact after trimming, so a longer text that merely contains the target does
        // not match.
        if (v instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) v).getText()).trim())) found.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) findAll(((android.view.ViewGroup) v).getChildAt(i), text, found);
        }
    }

    static View find(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        // Returns the first match in depth-first child order.
        if (v instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) v).getText()).trim())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The texts a screen shows once its lists have come in and been laid out. */
    static List<String> shown(Activity screen, String expected) {
        View root = screen.getWindow().getDecorView();
        // The wait is not asserted, so callers assert on the returned list.
        AppHost.waitFor(() -> relayout(root) || AppHost.texts(root).contains(expected));
        // One more layout, so the returned texts include rows that arrived on the last poll.
        layout(root);
        return AppHost.texts(root);
    }

    /** Taps a position in the main screen's home list and opens its detail screen. */
    static Activity openJob(Activity main, String jobName) {
        // The result is not checked here; clickText below asserts that the position was found.
        reveal(main.getWindow().getDecorView(), jobName);
        // Pauses so the tap is not dropped by a double-tap guard after an earlier tap.
        pause();
        assertTrue(clickText(main.getWindow().getDecorView(), jobName));
        Activity detail = AppHost.followNext();
        // Waits for the detail screen to show the position before returning it.
        shown(detail, jobName);
        return detail;
    }
}
