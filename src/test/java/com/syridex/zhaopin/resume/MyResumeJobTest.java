/*
 * Checks that a new job seeker's Mine tab and resume hub show what sign-up entered. Each test
 * makes its own account, and the expected values, including the 50% completeness, come from that
 * sign-up alone, with no edits.
 */
package com.syridex.zhaopin.resume;

import android.app.Activity;

import com.syridex.zhaopin.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** The job seeker's personal centre and the resume hub it opens. */
@RunWith(RobolectricTestRunner.class)
public class MyResumeJobTest {
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    @Test
    public void personalCentreShowsProfileAndCompleteness() throws Exception {
        Activity mine = ResumeHost.mine(AppHost.seeker("13815000011", "周小明"));
        // The Mine tab fills from the server, so the name is waited for before all texts are taken
        // in one snapshot and checked together.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(mine.getWindow().getDecorView()).contains("周小明")));
        List<String> shown = AppHost.texts(mine.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("50%") && shown.contains("开通会员"));
    }

    @Test
    public void myResumeShowsWhatTheSeekerEntered() throws Exception {
        Activity resume = ResumeHost.myResume(AppHost.seeker("13815000012", "吴小丽"));
        List<String> shown = AppHost.texts(resume.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("吴小丽", "男", "应届生", "大专", "普工、服务员", "上海市（全部）")));
        assertTrue(shown.contains("完善度：50%，继续完善简历，获得更多求职机会"));
    }
}
