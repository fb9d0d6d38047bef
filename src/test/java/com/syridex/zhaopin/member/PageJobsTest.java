/*
 * Robolectric tests drive the member screens against the backend reached through AppHost.server,
 * which runs once before any test in the class: an employer opens and shares the invite page, a
 * seeker opens the points mall, and an employer reaches the weekly report and honour board from a
 * secretary notification. Each test signs in its own account by phone number through MemberHost,
 * taps views, moves to each newly started screen with AppHost.followNext, and checks the loaded
 * URL, dialog, toast, view text or server record that results. The last test makes the invite
 * page's bridge call from a HandlerThread and checks that the share dialog is still shown on the
 * main looper.
 */
package com.syridex.zhaopin.member;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.company.UserMyMessageActivity;
import com.syridex.zhaopin.partactivity.SyridexInviteFriendActivity;
import com.syridex.zhaopin.partactivity.SyridexInviteFriendSharePictureActivity;
import com.syridex.zhaopin.partactivity.SsbPushActivity;
import com.syridex.zhaopin.partactivity.SyridexLittleSecretaryActivity;
import com.syridex.zhaopin.partactivity.SyridexPropsMallActivity;
import com.syridex.zhaopin.partactivity.SyridexRecruitmentWeeklyActivity;
import com.syridex.zhaopin.partactivity.SyridexWebviewActivity;
import com.syridex.zhaopin.views.dialog.SharePictureDialog;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Inviting friends, the weekly report and honour board, and the points mall. */
@RunWith(RobolectricTestRunner.class)
public class PageJobsTest {
    @BeforeClass
    public static void backend() {
        // Runs once before any test of the class, so all tests talk to the same server.
        AppHost.server();
    }

    @Test
    public void employerSharesTheInvitePage() throws Exception {
        // Each test uses its own phone number, so accounts and score logs from other tests do not
        // mix in.
        Activity mine = MemberHost.employer("13821000071");
        MemberHost.tap(mine.findViewById(R.id.rel_invite_friend));
        Activity invite = AppHost.followNext();
        assertEquals(SyridexInviteFriendActivity.class, invite.getClass());
        WebView page = invite.findViewById(R.id.web_protocol);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("h5/inviteFriend.html"));
        // The page's invite button asks the app for the share choices.
        MemberHost.js(page, "JsTest", "goInvitationViewC");
        // AppHost.dialog gives the dialog now showing; the bridge call must have raised the share
        // choices as a SharePictureDialog.
        Dialog share = AppHost.dialog();
        assertTrue(share instanceof SharePictureDialog);
        // The label is found by its text and its parent, the row around it, is what gets tapped.
        MemberHost.tap((View) AppHost.findText(share.getWindow().getDecorView(), "微信好友").getParent());
        int uid = MemberHost.uid();
        // The score log is polled until its first entry, at index 0, comes from sharing; while the
        // log is empty the check stays false and the wait goes on.
        assertTrue(AppHost.waitFor(() -> {
            JSONArray logs = MemberHost.post("api/user/getScoreLogs.do", "uid", String.valueOf(uid)).optJSONArray("results");
            return logs.length() > 0 && "分享".equals(logs.optJSONObject(0).optString("fromStr"));
        }));
        // Or a picture to share.
        MemberHost.js(page, "JsTest", "goInvitationViewC");
        MemberHost.tap((View) AppHost.findText(AppHost.dialog().getWindow().getDecorView(), "分享图片").getParent());
        Activity picture = AppHost.followNext();
        assertEquals(SyridexInviteFriendSharePictureActivity.class, picture.getClass());
        MemberHost.tap(AppHost.findText(picture.getWindow().getDecorView(), "微信好友"));
        // No messaging client exists on the test host, so sharing from the picture screen ends in
        // this toast.
        assertEquals("当前手机没有安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seekerOpensThePointsMall() {
        Activity mine = MemberHost.seeker("13821000072");
        // Waits until the mine screen holds a pointsMallUrl, so the tap below has a URL to open.
        assertTrue(AppHost.waitFor(() -> ((UserMyMessageActivity) mine).pointsMallUrl != null));
        MemberHost.tap(mine.findViewById(R.id.rel_my_banbi));
        Activity mall = AppHost.followNext();
        assertEquals(SyridexPropsMallActivity.class, mall.getClass());
        WebView page = mall.findViewById(R.id.web_protocol);
        // The mall page carries the signed-in seeker's uid in its query string.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("h5/pointsMall.html?uid=" + MemberHost.uid()));
    }

    @Test
    public void employerOpensTheWeeklyReportAndHonourBoardFromTheSecretary() throws Exception {
        MemberHost.employer("13821000073");
        // Two jobs are posted for this employer; the weekly report later shows this count.
        MemberHost.jobs(MemberHost.uid(), "店长", "导购");
        // The secretary's notification, tapped.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SsbPushActivity.class)
                .putExtra("body", "{\"extra\":{\"view\":\"enterprise_message\"}}");
        // The push screen is opened the way a tapped notification would open it, with the message
        // body in the extras.
        AppHost.open(push);
        Activity secretary = null;
        // Screens started along the way are passed over until the secretary screen appears;
        // followNext gives null once none remain.
        for (Activity next; (next = AppHost.followNext()) != null; ) {
            if (next instanceof SyridexLittleSecretaryActivity) {
                secretary = next;
                break;
            }
        }
        ListView cards = secretary.findViewById(R.id.list_little_serc);
        // The secretary list is expected to hold three cards; the report and board cards are at
        // indices 1 and 2.
        assertTrue(AppHost.waitFor(() -> MemberHost.rows(cards).size() == 3));
        int report = 1, board = 2;
        assertTrue(MemberHost.rows(cards).get(report).contains("查看周报"));
        assertTrue(MemberHost.rows(cards).get(board).contains("查看荣誉墙"));

        // The row view is built straight from the adapter, so no layout pass of the ListView is
        // needed before tapping its click area.
        MemberHost.tap(cards.getAdapter().getView(report, null, cards).findViewById(R.id.rel_click));
        Activity weekly = AppHost.followNext();
        assertEquals(SyridexRecruitmentWeeklyActivity.class, weekly.getClass());
        // "2" is the count of the two jobs posted above.
        assertEquals("2", ((TextView) weekly.findViewById(R.id.tv_position_num)).getText().toString());
        assertTrue(((TextView) weekly.findViewById(R.id.tv_company_name)).getText().toString().endsWith("餐饮有限公司"));

        MemberHost.tap(cards.getAdapter().getView(board, null, cards).findViewById(R.id.rel_click));
        Activity wall = AppHost.followNext();
        assertEquals(SyridexWebviewActivity.class, wall.getClass());
        // The honour board opens in the generic web view screen, with uid and type=2 in the URL it
        // is given.
        assertTrue(wall.getIntent().getStringExtra("url").contains("h5/honorWall.html?uid=" + MemberHost.uid() + "&type=2"));
    }

    @Test
    public void invitePageShowsTheShareChoicesWhenItsBridgeCallComesOffTheMainThread() throws Exception {
        Activity mine = MemberHost.employer("13821000074");
        MemberHost.tap(mine.findViewById(R.id.rel_invite_friend));
        WebView page = AppHost.followNext().findViewById(R.id.web_protocol);
        // A WebView runs the page's bridge calls on a thread of its own, which has a looper.
        HandlerThread bridge = new HandlerThread("JavaBridge");
        bridge.start();
        // The bridge call is posted to the HandlerThread's looper, so it runs off the main thread.
        new Handler(bridge.getLooper()).post(() -> MemberHost.js(page, "JsTest", "goInvitationViewC"));
        // Waits until the dialog exists and its window is attached, since the show happens
        // asynchronously from the bridge thread.
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() instanceof SharePictureDialog
                && AppHost.dialog().getWindow().getDecorView().isAttachedToWindow()));
        // Shown by the main thread, which draws the screen and takes the user's taps.
        assertSame(Looper.getMainLooper(), AppHost.dialog().getWindow().getDecorView().getHandler().getLooper());
        // quitSafely lets messages already queued on the bridge looper finish before the thread
        // stops.
        bridge.quitSafely();
    }
}
