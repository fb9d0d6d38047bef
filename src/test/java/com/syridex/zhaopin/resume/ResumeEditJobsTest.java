package com.syridex.zhaopin.resume;

import android.app.Activity;
import android.widget.EditText;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.partactivity.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 14 to 19: the editors the resume hub opens, each saved and read back from the hub. */
@RunWith(RobolectricTestRunner.class)
public class ResumeEditJobsTest {
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    @Test
    public void basicInfoIsSavedAndWeChatLengthChecked() throws Exception {
        Activity main = AppHost.seeker("13815000021", "郑小东");
        Activity info = ResumeHost.open(ResumeHost.myResume(main), R.id.rl_info);
        ((EditText) info.findViewById(R.id.tv_company_edit_name)).setText("郑东");
        ((EditText) info.findViewById(R.id.tv_info_wechat)).setText("zd1");
        AppHost.tap(info.findViewById(R.id.btn_update_data));
        assertEquals("请输入6~20位微信号", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());

        ((EditText) info.findViewById(R.id.tv_info_wechat)).setText("zhengdong88");
        info.findViewById(R.id.layout_create_resume_degree).performClick();
        ResumeHost.spin(AppHost.dialog().findViewById(R.id.wheel_list), "本科");
        AppHost.dialog().findViewById(R.id.tv_sure).performClick();
        AppHost.tap(info.findViewById(R.id.btn_update_data));
        assertTrue(AppHost.waitFor(info::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        List<String> shown = ResumeHost.shown(ResumeHost.myResume(main));
        assertTrue(shown.toString(), shown.contains("郑东") && shown.contains("本科"));
    }

    @Test
    public void jobIntentionTakesPositionsSalaryAndWishes() throws Exception {
        Activity main = AppHost.seeker("13815000022", "冯小北");
        Activity job = ResumeHost.open(ResumeHost.myResume(main), R.id.rl_qiuzhi);
        AppHost.tap(job.findViewById(R.id.rel_change_fuli));
        ResumeHost.spin(AppHost.dialog().findViewById(R.id.wheel_salary_min), "5000");
        ResumeHost.spin(AppHost.dialog().findViewById(R.id.wheel_salary_max), "8000");
        AppHost.dialog().findViewById(R.id.tv_sure).performClick();

        Activity wishes = ResumeHost.open(job, R.id.rel_change_hope);
        AppHost.tapText(wishes.getWindow().getDecorView(), "五险一金");
        AppHost.tapText(wishes.getWindow().getDecorView(), "包吃");
        AppHost.tap(wishes.findViewById(R.id.text_top_right1));
        AppHost.giveResult(job, wishes);

        Activity positions = ResumeHost.open(job, R.id.rel_change_exp);
        AppHost.tapText(positions.getWindow().getDecorView(), "快递员");
        AppHost.tap(positions.findViewById(R.id.text_top_right1));
        AppHost.giveResult(job, positions);
        AppHost.tap(job.findViewById(R.id.text_top_regist));
        assertTrue(AppHost.waitFor(job::isFinishing));

        List<String> shown = ResumeHost.shown(ResumeHost.myResume(main));
        assertTrue(shown.toString(), shown.containsAll(List.of("普工、服务员、快递员", "5000-8000元/月", "五险一金、包吃")));
    }
}
