package com.syridex.zhaopin.resume;

import android.app.Activity;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexMyResumeActivityNew;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 93 and 13: the job seeker's personal centre and the resume hub it opens. */
@RunWith(RobolectricTestRunner.class)
public class MyResumeJobTest {
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    /** Opens the resume hub from the Mine tab, once it has loaded. */
    static Activity myResume(Activity main) throws Exception {
        Activity mine = CreateResumeJobTest.mine(main);
        AppHost.tap(mine.findViewById(R.id.lin_my_resume));
        Activity resume = AppHost.followNext();
        assertEquals(SyridexMyResumeActivityNew.class, resume.getClass());
        AppHost.waitFor(() -> AppHost.texts(resume.getWindow().getDecorView()).contains("普工、服务员"));
        return resume;
    }

    @Test
    public void personalCentreShowsProfileAndCompleteness() throws Exception {
        Activity mine = CreateResumeJobTest.mine(AppHost.seeker("13815000011", "周小明"));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(mine.getWindow().getDecorView()).contains("周小明")));
        List<String> shown = AppHost.texts(mine.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("50%") && shown.contains("开通会员"));
    }

    @Test
    public void myResumeShowsWhatTheSeekerEntered() throws Exception {
        Activity resume = myResume(AppHost.seeker("13815000012", "吴小丽"));
        List<String> shown = AppHost.texts(resume.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("吴小丽", "男", "应届生", "大专", "普工、服务员", "上海市（全部）")));
        assertTrue(shown.contains("完善度：50%，继续完善简历，获得更多求职机会"));
    }
}
