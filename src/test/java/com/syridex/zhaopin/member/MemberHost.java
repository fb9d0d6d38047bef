/*
 * Helpers shared by the membership tests. They create accounts either directly on the backend with
 * form posts or through the app's onboarding via AppHost, and then work the screens. Two static
 * fields carry state between calls: enterpriseId is set by account (for role 2) and by employer,
 * and is read by jobs; main is set by mine and used by back. So jobs posts for whichever employer
 * was made last, and back resumes the main screen last opened through mine. orders, coins and
 * payOpenOrders all go through post and mark orders paid via AppHost.server().
 */
package com.syridex.zhaopin.member;

import android.app.Activity;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/**
 * Accounts for the membership jobs: an employer with company data or a job seeker with a resume,
 * made on the backend the way the app posts them (until the shared host can make them through the
 * screens), then signed in through the app's own SMS login, which opens the main screen.
 */
final class MemberHost {
    /** The company of the employer last made. */
    static int enterpriseId;

    /** The main screen last signed in to. */
    static Activity main;

    private MemberHost() {
    }

    /** Posts a form to the backend stand-in; the JSON answer. */
    static JSONObject post(String path, String... kv) {
        return AppHost.post(path, kv);
    }

    /** The page a WebView loaded, as the server answers it. */
    static String page(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Another user, registered on the backend in a role (1 seeker, 2 employer); the user id. */
    static int account(String phone, int role) {
        // Requesting a code first makes the server record one for this phone. lastCode reads it
        // back, so the login needs no SMS.
        post("verifycode/sendCode.do", "phone", phone);
        int uid = post("api/user/verifyCodeLoginV351.do", "phone", phone, "code", AppHost.server().lastCode(phone))
                .optJSONObject("user").optInt("id");
        post("api/user/updateIdentities.do", "id", String.valueOf(uid), "identities", String.valueOf(role));
        if (role == 2) {
            // An employer also gets a company in 成都市 named after the phone number. Its id is
            // returned, approved at once with auth state 1, and kept for jobs.
            int eid = post("api/enterprise/enterpriseEntryProcess.do", "uid", String.valueOf(uid), "name", "王经理",
                    "fullName", "成都" + phone + "餐饮有限公司", "provinceStr", "四川省", "cityStr", "成都市", "districtStr", "武侯区")
                    .optInt("enterpriseId");
            AppHost.server().setEnterpriseAuth(eid, 1);
            enterpriseId = eid;
        } else {
            // A seeker gets a resume under one fixed name, the same name for every seeker made
            // here.
            post("api/user/updateResumeInfoV391", "uid", String.valueOf(uid), "name", "李小红", "gender", "2", "type", "1");
        }
        return uid;
    }

    /** The user's orders on the server, newest first. */
    static org.json.JSONArray orders(int uid) {
        return post("api/pay/getPayList.do", "uid", String.valueOf(uid)).optJSONArray("results");
    }

    /**
     * An employer through the app's own onboarding (AppHost.employer), the licence then approved by
     * the reviewer: the main screen's "mine" tab once it knows the approval.
     */
    static Activity employer(String phone) {
        Activity main = AppHost.employer(phone, "成都" + phone + "餐饮有限公司");
        // Looks up the company made during onboarding by the signed-in user's id and approves it.
        // This replaces any id left behind by an earlier account call.
        enterpriseId = post("api/enterprise/getMeV2.do", "eid", String.valueOf(uid())).optInt("enterpriseId");
        AppHost.server().setEnterpriseAuth(enterpriseId, 1);
        Activity mine = mine(main);
        // Waits until the app's stored auth state reads "1". The wait's result is not checked, so
        // the tab is returned even if that never happens.
        AppHost.waitFor(() -> "1".equals(com.syridex.zhaopin.utils.SyridexUtil.getAuthmsgState(mine)));
        return mine;
    }

    /** A job seeker with a resume made through the app's own screens (AppHost.seeker): the "mine" tab. */
    static Activity seeker(String phone) {
        return mine(AppHost.seeker(phone, "李小红"));
    }

    /**
     * A click once the app's views take clicks again: ButterKnife's click listeners ignore every
     * click until the one before has been let through the main looper.
     */
    static void tap(android.view.View view) {
        try {
            // The flag is a private static field, so it is read by reflection with setAccessible.
            // If the field is missing, the test fails instead of tapping.
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            AppHost.waitFor(() -> {
                try {
                    return (boolean) enabled.get(null);
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
        // Screens the app opened on its own meanwhile (the day's popup page) are left aside.
        while (AppHost.nextStarted() != null) {
            continue;
        }
        AppHost.tap(view);
    }

    /** What the H5 page in a WebView does when it calls the app's JS bridge: bridge.method(args). */
    static void js(android.webkit.WebView page, String bridge, String method, Object... args) {
        Object target = org.robolectric.Shadows.shadowOf(page).getJavascriptInterface(bridge);
        try {
            // Parameter types are taken from the arguments: an Integer looks for an int parameter
            // and anything else for a String. So js(page, "JsTest", "getReward", 1) finds
            // getReward(int).
            Class<?>[] types = new Class<?>[args.length];
            for (int i = 0; i < args.length; i++) {
                types[i] = args[i] instanceof Integer ? int.class : String.class;
            }
            // getMethod only finds public methods, including inherited ones. Any failure to find
            // or call the method fails the test.
            java.lang.reflect.Method m = target.getClass().getMethod(method, types);
            m.setAccessible(true);
            m.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Online jobs of the employer last made, posted as the job form posts them. */
    static void jobs(int uid, String... names) {
        for (String name : names) {
            // Each job asks for 2 people at 4000 to 6000, with a description built from its name.
            // The jobs are filed under enterpriseId, the employer made last.
            post("api/job/insert.do", "uid", String.valueOf(uid), "enterpriseId", String.valueOf(enterpriseId), "jobName", name,
                    "recruitNum", "2", "salaryMinimum", "4000", "salaryHighest", "6000", "description", "负责" + name + "工作");
        }
    }

    /** Coins bought as the account page buys them, the order paid by the test. */
    static void coins(int uid, int productId) throws org.json.JSONException {
        // The sign request creates the order and returns its number. The order is then marked paid
        // directly on the server, so no payment app is involved.
        String sn = post("api/pay/getAlipaySign.do", "order.uid", String.valueOf(uid), "orderCatalog", "3",
                "scoreProduct.id", String.valueOf(productId), "order.orderFrom", "1", "productNum", "1").getString("orderSn");
        AppHost.server().markOrderPaid(sn);
    }

    /** The shown texts of each row of a list, as its adapter draws them. */
    static java.util.List<java.util.List<String>> rows(android.widget.AdapterView<?> list) {
        java.util.List<java.util.List<String>> rows = new java.util.ArrayList<>();
        android.widget.Adapter adapter = list.getAdapter();
        // A missing adapter gives an empty list. Each row is drawn fresh through getView with no
        // recycled view, so the texts come from the adapter's data rather than from the rows on
        // screen.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add(AppHost.texts(adapter.getView(i, null, (android.view.ViewGroup) list)));
        }
        return rows;
    }

    /** Pays the user's open orders, newest first (only a test's own call pays an order). */
    static void payOpenOrders(int uid) throws org.json.JSONException {
        org.json.JSONArray orders = orders(uid);
        for (int i = 0; i < orders.length(); i++) {
            // Only orders with status 0 are paid; the others are left as they are.
            if (orders.getJSONObject(i).getInt("status") == 0) {
                AppHost.server().markOrderPaid(orders.getJSONObject(i).getString("orderSn"));
            }
        }
    }

    /** The signed-in user's id. */
    static int uid() {
        // Parsed from the value the app stores and returns through getEid. A missing or
        // non-numeric value throws here.
        return Integer.parseInt(com.syridex.zhaopin.utils.SyridexUtil.getEid(RuntimeEnvironment.getApplication()));
    }

    /** The user comes back to the main screen (its tabs are resumed and reload). */
    static void back() {
        // Pauses and then resumes main, the screen last passed to mine, so mine must have run
        // first.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
    }

    /** Opens the main screen's "mine" tab; the tab's own screen. */
    static Activity mine(Activity main) {
        // Only the main screen is accepted, so a sign-in that ended on another screen fails here.
        assertEquals(SyridexMainActivity2.class, main.getClass());
        MemberHost.main = main;
        return AppHost.tab(main, R.id.ll_tab_mine);
    }
}
