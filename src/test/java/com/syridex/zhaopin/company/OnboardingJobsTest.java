/*
 * Walks employer onboarding and the screens it leads to: each test signs up an employer with
 * AppHost.employer, which returns the main screen, then steers by view ids through the licence,
 * recruiting-intention and video screens. Some tests change server state with setEnterpriseAuth in
 * between. restartOnPager and pickRoleOnPager replay an app start from the welcome screen with the
 * first-run flag set, so the onboarding pager appears again while the account stays signed in. One
 * test points the static SyridexConstants.SERVER_URL at a dead port and restores it in a finally
 * block, because the field is shared by every test that runs after it.
 */
package com.syridex.zhaopin.company;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.bases.SyridexWelcomeActivity;
import com.syridex.zhaopin.partactivity.SyridexCompanyCheckTwoActivity;
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;
import com.syridex.zhaopin.partactivity.SyridexStartWantDoActivity;
import com.syridex.zhaopin.utils.SyridexUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Employer onboarding: recruiter and company info, licence, environment video. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest {
    /**
     * Runs once before the class's tests; only the call's effect on the backend matters, its
     * return value is dropped.
     */
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    @Test
    public void recruiterAndCompanyInfoLeadToLicenceThenMain() {
        // AppHost.employer runs the whole sign-up; landing on SyridexMainActivity2 at the end is
        // the check.
        Activity main = AppHost.employer("13818000001", "青岛海纳科技有限公司");
        assertEquals(SyridexMainActivity2.class, main.getClass());
    }

    @Test
    public void licenceAuditInReviewThenRefusedWithReason() {
        Activity mine = AppHost.tab(AppHost.employer("13818000004", "青岛云帆贸易有限公司"), R.id.ll_tab_mine);
        AppHost.tap(mine.findViewById(R.id.rel_enterprise_auth));
        Activity auth = AppHost.followNext();
        // A licence that has just been submitted shows the "checking" label once the screen's data
        // arrives.
        assertTrue(AppHost.waitFor(() -> auth.findViewById(R.id.tv_auth_checking).getVisibility() == View.VISIBLE));

        // Licence state 4 makes the next licence screen show the refusal and its reason.
        AppHost.server().setEnterpriseAuth(Integer.parseInt(SyridexUtil.getEnterpriseId()), 4);
        AppHost.tap(mine.findViewById(R.id.rel_enterprise_auth));
        Activity refused = AppHost.followNext();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(refused.getWindow().getDecorView()).contains("拒绝原因：营业执照照片不清晰")));
        // Submitting again from the refusal leads back to the licence upload step.
        refused.findViewById(R.id.btn_add_auth).performClick();
        assertEquals(SyridexCompanyCheckTwoActivity.class, AppHost.followNext().getClass());
    }

    @Test
    public void companyCentreShowsRecruiterAndNextTask() {
        Activity main = AppHost.employer("13818000005", "青岛山海物流有限公司");
        // With the licence approved (state 1), the company centre's next task is posting a first
        // position.
        AppHost.server().setEnterpriseAuth(Integer.parseInt(SyridexUtil.getEnterpriseId()), 1);
        Activity mine = AppHost.tab(main, R.id.ll_tab_mine);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(mine.getWindow().getDecorView()).contains("发布首个职位")));
        List<String> shown = AppHost.texts(mine.getWindow().getDecorView());
        assertTrue(shown.contains("张经理"));
        assertTrue(shown.contains("开通会员"));
    }

    @Test
    public void recruitingIntentionAskedWhileNothingIsPosted() {
        AppHost.employer("13818000006", "青岛红瓦墙装饰有限公司");
        // With nothing posted, picking the role after a restart opens the recruiting-intention
        // screen.
        Activity want = restartOnPager();
        assertEquals(SyridexStartWantDoActivity.class, want.getClass());
        AdapterView<?> hot = want.findViewById(R.id.want_hot_job);
        // Waits for at least two hot positions, then clicks the second one (position 1, id 1).
        assertTrue(AppHost.waitFor(() -> hot.getCount() > 1));
        hot.performItemClick(hot.getChildAt(1), 1, 1);
        AppHost.tap(want.findViewById(R.id.btn_match_position));
        assertEquals(SyridexMainActivity2.class, AppHost.followNext().getClass());
        // Once saved, the next start goes straight to the main screen.
        assertEquals(SyridexMainActivity2.class, restartOnPager().getClass());
    }

    @Test
    public void environmentVideoRecordedAndSubmitted() {
        Activity mine = AppHost.tab(AppHost.employer("13818000007", "青岛万象广告有限公司"), R.id.ll_tab_mine);
        AppHost.tap(mine.findViewById(R.id.rel_enterprise_auth));
        Activity auth = AppHost.followNext();
        AppHost.tap(auth.findViewById(R.id.btn_environment_add_auth));
        Activity guide = AppHost.followNext();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        guide.findViewById(R.id.iv_start_luzhi).performClick();
        Activity record = AppHost.followNext();
        // A lone ACTION_DOWN at (1,1) starts the recording; no ACTION_UP is sent.
        record.findViewById(R.id.record_button).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        AppHost.tap(record.findViewById(R.id.rel_record_video_finish));
        // The next screen's activity is not used; the editor is started afterwards, so its intent
        // is polled for with nextStarted.
        AppHost.followNext();
        // A one-element array lets the lambda store the intent it found.
        Intent[] toEditor = new Intent[1];
        AppHost.waitFor(() -> (toEditor[0] = AppHost.nextStarted()) != null);
        // Robolectric's media reader knows a file's length only when told.
        ShadowMediaMetadataRetriever.addMetadata(toEditor[0].getStringExtra("key_video_editer_path"),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        // The editor is opened only after the duration is registered, since it reads the file's
        // length.
        Activity edit = AppHost.open(toEditor[0]);
        AppHost.tap(edit.findViewById(R.id.ll_fabu));
        Activity publish = AppHost.followNext();
        AppHost.tap(publish.findViewById(R.id.publish_video));
        // Publishing the video returns to the main screen.
        assertEquals(SyridexMainActivity2.class, AppHost.followNext().getClass());

        AppHost.tap(mine.findViewById(R.id.rel_enterprise_auth));
        Activity again = AppHost.followNext();
        // A fresh licence screen shows the environment video as under review.
        assertTrue(AppHost.waitFor(() -> again.findViewById(R.id.tv_environment_auth_checking).getVisibility() == View.VISIBLE));
    }

    /** A position list that cannot be fetched is told, not left blank under a dead button. */
    @Test
    public void recruitingIntentionTellsWhenThePositionsCannotLoad() {
        AppHost.employer("13818000009", "青岛崂山矿泉水有限公司");
        // The role pick starts the intention screen; its intent is captured but not opened yet, so
        // the server address can be changed first.
        pickRoleOnPager();
        Intent[] want = new Intent[1];
        assertTrue(AppHost.waitFor(() -> (want[0] = AppHost.nextStarted()) != null));
        // The address is kept so the finally block can restore it for the tests that follow.
        String server = SyridexConstants.SERVER_URL;
        // Nothing listens on this port of this machine.
        SyridexConstants.SERVER_URL = "http://127.0.0.1:1/";
        try {
            // The screen still opens, and the failed position request is reported by a toast.
            assertEquals(SyridexStartWantDoActivity.class, AppHost.open(want[0]).getClass());
            assertTrue(AppHost.toasted("请检查网络"));
        } finally {
            SyridexConstants.SERVER_URL = server;
        }
    }

    /** Starts the app again on the onboarding pager, signed in, and picks the role on its last page. */
    private static Activity restartOnPager() {
        // Returns the screen the role pick started: the intention screen while nothing is posted,
        // otherwise the main screen.
        pickRoleOnPager();
        return AppHost.followNext();
    }

    private static void pickRoleOnPager() {
        // Sets FIRST in the "isfirst" preferences so the welcome screen leads to the pager; commit
        // writes the flag synchronously, before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("isfirst", 0).edit().putBoolean("FIRST", true).commit();
        Robolectric.buildActivity(SyridexWelcomeActivity.class).setup();
        // setup on the welcome activity has run its lifecycle up to resumed; the pager it started
        // is then followed.
        Activity pager = AppHost.followNext();
        ((ViewPager) pager.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Waits the full limit, because there is no condition to wait on, so the page change can
        // settle before the radio is looked up.
        AppHost.waitFor(() -> false);
        // Each page holds a view with this id, so only the visible one on page 2 is clicked.
        shown(pager.getWindow().getDecorView(), R.id.radio_search_work).performClick();
    }

    /** The shown view with this id (the pager repeats ids on each page). */
    private static View shown(View root, int id) {
        // A hidden view hides its whole subtree, so nothing under it is searched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        // Depth-first in child order; the first visible match wins, and null means there is none.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void nameNotInChineseIsRefused() {
        // employerInfo stops on the recruiter-info form, where the name is typed.
        Activity info = AppHost.employerInfo("13818000002", "青岛云帆贸易有限公司");
        ((EditText) info.findViewById(R.id.edit_name)).setText("Tom");
        AppHost.tap(info.findViewById(R.id.text_top_regist));
        assertEquals("姓名请输入2-6个汉字", ShadowToast.getTextOfLatestToast());
        // A refused name starts no next screen.
        assertNull(AppHost.nextStarted());
    }

    /** A recruiting intention typed out in full, not picked from a list, is the position saved. */
    @Test
    public void typedRecruitingIntentionIsSaved() throws Exception {
        AppHost.employer("13818000008", "青岛金沙滩电器有限公司");
        Activity want = restartOnPager();
        AdapterView<?> positions = want.findViewById(R.id.lv_want_local);
        // Waits until the position list has an adapter, so the screen has loaded before the name
        // is typed.
        assertTrue(AppHost.waitFor(() -> positions.getAdapter() != null));
        ((EditText) want.findViewById(R.id.edit_want_position)).setText("电话销售");
        // Typed text alone enables the match button, with no item picked from a list.
        assertTrue(want.findViewById(R.id.btn_match_position).isEnabled());
        AppHost.tap(want.findViewById(R.id.btn_match_position));
        assertEquals(SyridexMainActivity2.class, AppHost.followNext().getClass());
        // Reads the saved intention back from the server: the typed name, and the ids 1002 and
        // 1000 stored for it.
        org.json.JSONObject saved = AppHost.post("api/enterprise/getRecruitPosition.do",
                "id", SyridexUtil.getEid(RuntimeEnvironment.getApplication())).getJSONObject("detail");
        assertEquals("电话销售", saved.optString("position1"));
        assertEquals(1002, saved.getInt("positionId1"));
        assertEquals(1000, saved.getInt("positionId"));
    }
}
