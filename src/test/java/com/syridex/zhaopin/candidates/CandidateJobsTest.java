package com.syridex.zhaopin.candidates;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.SsbCompanySeeResumeActivity;
import com.syridex.zhaopin.partactivity.SyridexMyFavoriteCompany;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The company side's candidates: the home tab's list matched to a released position, a resume, favourites. */
@RunWith(RobolectricTestRunner.class)
public class CandidateJobsTest {
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    /** A job seeker in 青岛 with a resume, then an employer there who posts a matching position; returns its main screen. */
    static Activity employerWithCandidate(String seekerPhone, String employerPhone, String company) {
        AppHost.logOut(AppHost.seeker(seekerPhone, "李明", "山东省", "青岛市"));
        Activity main = AppHost.employer(employerPhone, company);
        AppHost.postFullTime(main, "服务员");
        while (AppHost.nextStarted() != null) {
            // screens the posting opened (share poster, task popup) are passed over
        }
        return main;
    }

    /** From the home tab, taps the candidate's row (past the list's double-tap guard) and opens the resume. */
    static Activity openCandidate(Activity main, String name) throws InterruptedException {
        Activity home = AppHost.tab(main, R.id.ll_tab_home);
        AppHost.waitFor(() -> AppHost.findText(home.getWindow().getDecorView(), name) != null);
        View row = AppHost.findText(home.getWindow().getDecorView(), name);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Thread.sleep(1001);
        row.findViewById(R.id.lin_item).performClick();
        Activity resume = AppHost.followNext();
        AppHost.waitFor(() -> AppHost.texts(resume.getWindow().getDecorView()).contains(name));
        return resume;
    }

    @Test
    public void homeListsMatchingCandidateAndOpensTheResume() throws InterruptedException {
        Activity resume = openCandidate(employerWithCandidate("13819000001", "13819000002", "青岛海风餐饮有限公司"), "李明");
        assertEquals(SsbCompanySeeResumeActivity.class, resume.getClass());
        assertTrue(AppHost.texts(resume.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("李明", "服务员", "大专")));
    }

    @Test
    public void favouriteCandidateIsListedInMyCollection() throws InterruptedException {
        Activity main = employerWithCandidate("13819000003", "13819000004", "青岛山海酒店有限公司");
        Activity resume = openCandidate(main, "李明");
        AppHost.tap(resume.findViewById(R.id.img_collection));
        AppHost.waitFor(() -> false);

        AppHost.tap(AppHost.tab(main, R.id.ll_tab_mine).findViewById(R.id.lin_resume_collect));
        Activity favourites = AppHost.followNext();
        assertEquals(SyridexMyFavoriteCompany.class, favourites.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.texts(favourites.getWindow().getDecorView()).contains("李明")));
    }

    @Test
    public void resumeDeliveredToAPositionShowsInReceivedResumes() throws InterruptedException {
        Activity employer = AppHost.employer("13819000005", "青岛东海物流有限公司");
        AppHost.postFullTime(employer, "服务员");
        AppHost.logOut(employer);
        Activity seeker = AppHost.seeker("13819000006", "赵雷", "山东省", "青岛市");
        Activity home = AppHost.tab(seeker, R.id.ll_tab_home);
        AppHost.waitFor(() -> AppHost.findText(home.getWindow().getDecorView(), "服务员") != null);
        while (AppHost.nextStarted() != null) {
            // the seeker's start screens are passed over
        }
        View job = AppHost.findText(home.getWindow().getDecorView(), "服务员");
        while (!(job.getParent() instanceof RecyclerView)) {
            job = (View) job.getParent();
        }
        Thread.sleep(1001);
        job.performClick();
        Activity detail = AppHost.followNext();
        AppHost.tap(detail.findViewById(R.id.ll_toujianli));
        assertTrue(AppHost.waitFor(() -> "投递成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        detail.finish();
        AppHost.logOut(seeker);

        Activity main = AppHost.signIn("13819000005");
        AppHost.tap(AppHost.tab(main, R.id.ll_tab_mine).findViewById(R.id.lin_toudi));
        Activity received = AppHost.followNext();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(received.getWindow().getDecorView()).contains("赵雷")));
    }

    @Test
    public void autoCommunicateStartsForAPositionThenSwitchesOff() {
        Activity main = AppHost.employer("13819000007", "青岛北岸餐饮有限公司");
        AppHost.postFullTime(main, "服务员");
        AppHost.tab(main, R.id.ll_tab_mine).findViewById(R.id.iv_setting).performClick();
        Activity settings = AppHost.followNext();
        AppHost.tap(settings.findViewById(R.id.rel_auto_communicate));
        Activity auto = AppHost.followNext();
        View screen = auto.getWindow().getDecorView();
        AppHost.waitFor(() -> AppHost.texts(screen).contains("开启沟通"));
        assertTrue(AppHost.texts(screen).contains("服务员"));

        AppHost.tapText(screen, "开启沟通");
        assertTrue(AppHost.waitFor(() -> AppHost.texts(screen).contains("暂停沟通")));
        ((com.kyleduo.switchbutton.SwitchButton) auto.findViewById(R.id.switch_auto_communicate)).setChecked(false);
        assertTrue(AppHost.waitFor(() -> !AppHost.texts(screen).contains("服务员")));
    }
}
