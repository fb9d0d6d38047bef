package com.syridex.zhaopin.findwork;

import android.app.Activity;
import android.view.View;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.CommunicatedListActivity;
import com.syridex.zhaopin.utils.SyridexUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 39 and 40: my interview invitations, and the positions I have talked about. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobsTest {
    private static int employer;
    private static int[] jobs;

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.server();
        jobs = FindWorkHost.employerPosts("13816000006", "上海精工机械有限公司", "数控车床操作工", "质检员");
        employer = FindWorkHost.lastEmployer;
    }

    private static Activity mineList(Activity main, int row, String expected) {
        AppHost.tap(AppHost.tab(main, R.id.ll_tab_mine).findViewById(row));
        Activity list = AppHost.followNext();
        FindWorkHost.shown(list, expected);
        return list;
    }

    @Test
    public void acceptOneInvitationAndRefuseTheOther() {
        Activity main = AppHost.seeker("13816000061", "周小军");
        String me = SyridexUtil.getEid(RuntimeEnvironment.getApplication());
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
        assertTrue(AppHost.waitFor(() -> FindWorkHost.relayout(root) || !AppHost.texts(root).contains("质检员")));
        assertTrue(FindWorkHost.reveal(root, "数控车床操作工") || FindWorkHost.shown(interviews, "数控车床操作工").contains("数控车床操作工"));
        FindWorkHost.pause();
        assertTrue(FindWorkHost.clickText(root, "拒绝"));
        assertTrue(AppHost.waitFor(() -> FindWorkHost.relayout(root) || !AppHost.texts(root).contains("数控车床操作工")));

        // The accepted one waits under "to interview".
        interviews.findViewById(R.id.txt_uninteview).performClick();
        assertTrue(FindWorkHost.shown(interviews, "质检员").contains("质检员"));
    }

    @Test
    public void deliveredPositionShowsInCommunicationHistory() {
        Activity main = AppHost.seeker("13816000062", "吴小琳");
        FindWorkHost.shown(main, "数控车床操作工");
        Activity detail = FindWorkHost.openJob(main, "数控车床操作工");
        AppHost.tap(detail.findViewById(R.id.ll_toujianli));
        assertTrue(AppHost.toasted("投递成功"));
        detail.finish();

        Activity history = mineList(main, R.id.rel_chatted, "数控车床操作工");
        assertEquals(CommunicatedListActivity.class, history.getClass());
        java.util.List<String> shown = AppHost.texts(history.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("数控车床操作工"));
        assertFalse(shown.contains("质检员"));
    }
}
