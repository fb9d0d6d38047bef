/*
 * Covers the seeker's interview invitations and communication history. One employer and two
 * positions are posted once for the class. Each test signs in its own seeker and posts invitations
 * or status changes straight to the backend, as the employer's side would. It then opens the
 * matching list from the mine tab and acts on its rows. A fresh event bus before each test keeps
 * screens from earlier tests from reacting to the current test's events.
 */
package com.syridex.zhaopin.findwork;

import android.app.Activity;
import android.view.View;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.CommunicatedListActivity;
import com.syridex.zhaopin.utils.SyridexUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My interview invitations, and the positions I have talked about. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobsTest {
    /**
     * Set by backend before any test runs.
     */
    private static int employer;
    /**
     * Ids in the order the names were passed, so jobs[0] and jobs[1] are the first and second
     * positions.
     */
    private static int[] jobs;

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.server();
        jobs = FindWorkHost.employerPosts("13816000006", "上海精工机械有限公司", "数控车床操作工", "质检员");
        // Read right after employerPosts, while lastEmployer still holds this class's employer.
        employer = FindWorkHost.lastEmployer;
    }

    /** Each test starts the app as a new process would: screens of earlier tests hear no more events. */
    @Before
    public void freshEventBus() {
        AppHost.freshEventBus();
    }

    private static Activity mineList(Activity main, int row, String expected) {
        // Taps the row inside the mine tab's screen, then waits for the opened list to show the
        // expected text.
        AppHost.tap(AppHost.tab(main, R.id.ll_tab_mine).findViewById(row));
        Activity list = AppHost.followNext();
        FindWorkHost.shown(list, expected);
        return list;
    }

    @Test
    public void acceptOneInvitationAndRefuseTheOther() {
        Activity main = AppHost.seeker("13816000061", "周小军");
        // The signed-in seeker's id as the app stores it; the invitations are addressed to it.
        String me = SyridexUtil.getEid(RuntimeEnvironment.getApplication());
        // Invitations are posted in job order, so the last job's invitation is the newest.
        for (int job : jobs) {
            FindWorkHost.post("api/userApplyToJob/invitedToTheInterview.do", "enterpriseId", String.valueOf(employer), "uid", me,
                    "jobId", String.valueOf(job), "interviewTime", "2026-12-20 10:00", "interviewer", "王经理",
                    "address", "上海市黄浦区南京东路100号", "phone", "13816000006", "interviewStatus", "0", "from", "1");
        }
        Activity interviews = mineList(main, R.id.lin_interview_communication, "质检员");
        View root = interviews.getWindow().getDecorView();
        assertTrue(AppHost.texts(root).contains("2026-12-20 10:00"));

        // The newest invitation is on top: accept it, then refuse the one below.
        FindWorkHost.pause();
        assertTrue(FindWorkHost.clickText(root, "同意"));
        // The accepted invitation leaving the list shows that the accept reached the backend.
        assertTrue(AppHost.waitFor(() -> FindWorkHost.relayout(root) || !AppHost.texts(root).contains("质检员")));
        // Either scrolling reveals the other row or a plain wait finds it, whichever way the list
        // holds it.
        assertTrue(FindWorkHost.reveal(root, "数控车床操作工") || FindWorkHost.shown(interviews, "数控车床操作工").contains("数控车床操作工"));
        // Another pause, so the second tap is not taken as a double tap of the first.
        FindWorkHost.pause();
        assertTrue(FindWorkHost.clickText(root, "拒绝"));
        assertTrue(AppHost.waitFor(() -> FindWorkHost.relayout(root) || !AppHost.texts(root).contains("数控车床操作工")));

        // The accepted one waits under "to interview".
        interviews.findViewById(R.id.txt_uninteview).performClick();
        assertTrue(FindWorkHost.shown(interviews, "质检员").contains("质检员"));
    }

    /** Refused invitations fill more than a page of "not considered"; the next page shows and its row opens its own position. */
    @Test
    public void refusedInvitationsPageOnAndOpenTheirPosition() throws Exception {
        Activity main = AppHost.seeker("13816000063", "郑小燕");
        String me = SyridexUtil.getEid(RuntimeEnvironment.getApplication());
        // Eleven refused invitations; the oldest (for 质检员, at 面试地点0) is on the second page of ten.
        for (int n = 0; n < 11; n++) {
            String id = FindWorkHost.post("api/userApplyToJob/invitedToTheInterview.do", "enterpriseId", String.valueOf(employer), "uid", me,
                    "jobId", String.valueOf(jobs[n == 0 ? 1 : 0]), "interviewTime", "2026-12-20 10:00", "interviewer", "王经理",
                    "address", "面试地点" + n, "phone", "13816000006", "interviewStatus", "0", "from", "1").getString("id");
            // Each invitation's status is updated right after creation, and this is what places it
            // in the not-considered list.
            FindWorkHost.post("api/userApplyToJob/updateInviteStatus.do", "id", id, "userStatus", "4");
        }
        Activity interviews = mineList(main, R.id.lin_interview_communication, "面试沟通");
        // Switches to the not-considered tab, where the newest invitation, numbered 10, is on the
        // first page.
        interviews.findViewById(R.id.txt_unconsidered).performClick();
        FindWorkHost.shown(interviews, "面试地点10");
        View root = interviews.getWindow().getDecorView();
        View row = FindWorkHost.find(root, "面试地点10");
        // Climbs from the row's text to the row that is a direct child of the ListView.
        while (!(row.getParent() instanceof android.widget.ListView)) {
            row = (View) row.getParent();
        }
        android.widget.ListView list = (android.widget.ListView) row.getParent();

        // Scrolled to its end on a phone-sized screen, the list loads the next page.
        assertTrue(AppHost.waitFor(() -> scrollToEnd(list) || FindWorkHost.find(list, "面试地点0") != null));
        assertTrue(FindWorkHost.clickRow(list, "面试地点0"));
        Activity detail = AppHost.followNext();
        // The row opens the detail of jobs[1], the position of the first invitation.
        assertTrue(FindWorkHost.shown(detail, "质检员").contains("质检员"));
    }

    /** An invitation refused by the employer meanwhile; after a double-tap reload comes back empty, its row still on screen opens its position. */
    @Test
    public void invitationRefusedMeanwhileStillOpensFromItsRow() throws Exception {
        Activity main = AppHost.seeker("13816000064", "陈小梅");
        String me = SyridexUtil.getEid(RuntimeEnvironment.getApplication());
        String id = FindWorkHost.post("api/userApplyToJob/invitedToTheInterview.do", "enterpriseId", String.valueOf(employer), "uid", me,
                "jobId", String.valueOf(jobs[1]), "interviewTime", "2026-12-20 10:00", "interviewer", "王经理",
                "address", "上海市黄浦区南京东路100号", "phone", "13816000006", "interviewStatus", "0", "from", "1").getString("id");
        Activity interviews = mineList(main, R.id.lin_interview_communication, "质检员");
        // The employer-side status changes after the list is already showing the invitation.
        FindWorkHost.post("api/userApplyToJob/updateInviteStatus.do", "id", id, "enterpriseStatus", "4");
        View tab = interviews.findViewById(R.id.txt_inteview_invition);
        // Two clicks on the tab trigger the reload the test describes.
        tab.performClick();
        tab.performClick();
        // The empty image shows when the reload comes back with no invitations.
        assertTrue(AppHost.waitFor(() -> interviews.findViewById(R.id.img_no_inteview).getVisibility() == View.VISIBLE));

        // The row drawn before the reload is still in the list view and is tapped anyway.
        assertTrue(FindWorkHost.clickRow(interviews.getWindow().getDecorView(), "质检员"));
        Activity detail = AppHost.followNext();
        assertTrue(FindWorkHost.shown(detail, "质检员").contains("质检员"));
    }

    private static boolean scrollToEnd(android.widget.ListView list) {
        View top = list.getRootView();
        // A second measure and layout applies the selection made in the first pass, since
        // setSelection takes effect at the next layout.
        for (int pass = 0; pass < 2; pass++) {
            // An 800-pixel height keeps the list shorter than its rows, so it has an end to scroll
            // to, unlike the tall layout in FindWorkHost.
            top.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            top.layout(0, 0, 1080, 800);
            list.setSelection(list.getCount() - 1);
        }
        // Always false, so the other side of the wait condition decides.
        return false;
    }

    @Test
    public void deliveredPositionShowsInCommunicationHistory() {
        Activity main = AppHost.seeker("13816000062", "吴小琳");
        // Waits for the home list to show the position before openJob looks for it.
        FindWorkHost.shown(main, "数控车床操作工");
        Activity detail = FindWorkHost.openJob(main, "数控车床操作工");
        AppHost.tap(detail.findViewById(R.id.ll_toujianli));
        assertTrue(AppHost.toasted("投递成功"));
        // Closes the detail screen so the mine tab on the main screen can be tapped.
        detail.finish();

        Activity history = mineList(main, R.id.rel_chatted, "数控车床操作工");
        assertEquals(CommunicatedListActivity.class, history.getClass());
        java.util.List<String> shown = AppHost.texts(history.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("数控车床操作工"));
        // This seeker never delivered to the other position, so it must not appear.
        assertFalse(shown.contains("质检员"));
    }
}
