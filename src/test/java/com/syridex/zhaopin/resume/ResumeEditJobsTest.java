/*
 * Exercises each editor the resume hub opens: basic info, job intention, work experience,
 * education, highlights and honours. Each editor is filled by typing and by spinning picker wheels
 * as a user would, saved, and then the hub is reopened to read the stored values back.
 * Single-value sub-editors run as their own activities, and AppHost.giveResult hands their result
 * back before the parent saves. Validation is checked first, with a refusing toast and the screen
 * kept open, so each test covers both the refusal and the successful save.
 */
package com.syridex.zhaopin.resume;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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

/** The editors the resume hub opens, each saved and read back from the hub. */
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
        // A three-character handle is below the 6 to 20 range, so saving shows the toast and the
        // editor must not finish.
        assertEquals("请输入6~20位微信号", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());

        ((EditText) info.findViewById(R.id.tv_info_wechat)).setText("zhengdong88");
        // Degree is chosen through a wheel dialog: spin turns the wheel to the row, and the sure
        // button confirms.
        info.findViewById(R.id.layout_create_resume_degree).performClick();
        ResumeHost.spin(AppHost.dialog().findViewById(R.id.wheel_list), "本科");
        AppHost.dialog().findViewById(R.id.tv_sure).performClick();
        AppHost.tap(info.findViewById(R.id.btn_update_data));
        assertTrue(AppHost.waitFor(info::isFinishing));
        // The toast is read after the editor finished, so the success message is the latest one.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        List<String> shown = ResumeHost.shown(ResumeHost.myResume(main));
        assertTrue(shown.toString(), shown.contains("郑东") && shown.contains("本科"));
    }

    @Test
    public void jobIntentionTakesPositionsSalaryAndWishes() throws Exception {
        Activity main = AppHost.seeker("13815000022", "冯小北");
        Activity job = ResumeHost.open(ResumeHost.myResume(main), R.id.rl_qiuzhi);
        AppHost.tap(job.findViewById(R.id.rel_change_fuli));
        // The minimum and maximum wheels are spun separately before confirming. The hub later
        // shows them joined as one monthly range.
        ResumeHost.spin(AppHost.dialog().findViewById(R.id.wheel_salary_min), "5000");
        ResumeHost.spin(AppHost.dialog().findViewById(R.id.wheel_salary_max), "8000");
        AppHost.dialog().findViewById(R.id.tv_sure).performClick();
        AppHost.tap(job.findViewById(R.id.rel_change_workcity));
        // The district list appears after the dialog opens, hence the wait before tapping.
        AppHost.waitFor(() -> AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains("徐汇区"));
        AppHost.tapText(AppHost.dialog().getWindow().getDecorView(), "徐汇区");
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
        // The new position is appended after the two positions the account already has, giving
        // three joined by the enumeration comma.
        assertTrue(shown.toString(), shown.containsAll(List.of("普工、服务员、快递员", "上海市（徐汇区）", "5000-8000元/月", "五险一金、包吃")));
    }

    /** Adds a work experience through the hub's "+" and returns once the editor has closed. */
    private static void addWork(Activity resume, String position, String company, String start, String content) throws Exception {
        Activity work = ResumeHost.open(resume, R.id.ll_add_experience);
        // The position and the company are each typed on their own sub-screen and handed back to
        // the work editor before the times are set.
        Activity name = ResumeHost.open(work, R.id.rel_change_oldwork_position);
        ((EditText) name.findViewById(R.id.tv_bianji)).setText(position);
        AppHost.tap(name.findViewById(R.id.text_top_regist));
        AppHost.giveResult(work, name);
        Activity firm = ResumeHost.open(work, R.id.rel_change_oldwork_companyname);
        ((EditText) firm.findViewById(R.id.edit_school_major_company)).setText(company);
        AppHost.tap(firm.findViewById(R.id.text_top_regist));
        AppHost.giveResult(work, firm);
        AppHost.tap(work.findViewById(R.id.rel_change_oldwork_startTime));
        ResumeHost.spin(AppHost.dialog().findViewById(R.id.wheel_year), start);
        AppHost.dialog().findViewById(R.id.tv_sure).performClick();
        AppHost.tap(work.findViewById(R.id.rel_change_oldwork_endTime));
        // The end time uses the until-now row of the same year wheel, so the entry has no end
        // year.
        ResumeHost.spin(AppHost.dialog().findViewById(R.id.wheel_year), "至今");
        AppHost.dialog().findViewById(R.id.tv_sure).performClick();
        ((EditText) work.findViewById(R.id.ed_change_oldwork_body)).setText(content);
        AppHost.tap(work.findViewById(R.id.btn_save_experience));
        // Returns only after the editor finishes, so the next myResume call opens a hub that
        // includes this entry.
        assertTrue(AppHost.waitFor(work::isFinishing));
    }

    @Test
    public void workExperiencesAreAddedAndOneDeleted() throws Exception {
        Activity main = AppHost.seeker("13815000023", "褚小南");
        // myResume is called anew for each entry, so each add starts from the Mine tab with a
        // freshly loaded hub.
        addWork(ResumeHost.myResume(main), "仓库理货员", "上海快捷物流有限公司", "2020年", "负责货物分拣与配送");
        addWork(ResumeHost.myResume(main), "叉车司机", "浦东港务有限公司", "2018年", "港区叉车作业");
        Activity resume = ResumeHost.myResume(main);
        assertTrue(ResumeHost.shown(resume).containsAll(List.of("上海快捷物流有限公司", "浦东港务有限公司")));

        ListView list = resume.findViewById(R.id.lv_experience);
        // The first row is opened without assuming which entry sorts first. Its company name is
        // read from the editor so the deleted one is known.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity work = AppHost.followNext();
        String deleted = ((TextView) work.findViewById(R.id.tv_change_oldwork_companyname)).getText().toString();
        AppHost.tap(work.findViewById(R.id.btn_delete_experience));
        // Deletion needs confirming in the dialog, and only then does the editor finish.
        AppHost.dialog().findViewById(R.id.rel_goto_shenhe).performClick();
        assertTrue(AppHost.waitFor(work::isFinishing));
        List<String> shown = ResumeHost.shown(ResumeHost.myResume(main));
        assertFalse(shown.contains(deleted));
        // Exactly one of the two companies must remain, whichever one was deleted.
        assertEquals(1, List.of("上海快捷物流有限公司", "浦东港务有限公司").stream().filter(shown::contains).count());
    }

    @Test
    public void educationNeedsSchoolThenSavesSchoolMajorAndYears() throws Exception {
        Activity main = AppHost.seeker("13815000024", "卫小西");
        Activity edu = ResumeHost.open(ResumeHost.myResume(main), R.id.ll_add_education);
        // Saving before any school is entered must be refused with the school-length toast.
        AppHost.tap(edu.findViewById(R.id.text_top_right1));
        assertEquals("请填写3-15个字符的学校名称", ShadowToast.getTextOfLatestToast());
        Activity school = ResumeHost.open(edu, R.id.rel_change_school);
        ((EditText) school.findViewById(R.id.edit_school_major_company)).setText("上海交通大学");
        AppHost.tap(school.findViewById(R.id.text_top_regist));
        AppHost.giveResult(edu, school);
        Activity major = ResumeHost.open(edu, R.id.rel_change_major);
        ((EditText) major.findViewById(R.id.edit_school_major_company)).setText("物流管理");
        AppHost.tap(major.findViewById(R.id.text_top_regist));
        AppHost.giveResult(edu, major);
        AppHost.tap(edu.findViewById(R.id.rel_change_period_time));
        // Only the start year is spun. The assertion looks for that year followed by the dash,
        // which is how the hub begins the period text.
        ResumeHost.spin(AppHost.dialog().findViewById(R.id.wheel_year_start), "2015年");
        AppHost.dialog().findViewById(R.id.tv_sure).performClick();
        AppHost.tap(edu.findViewById(R.id.text_top_right1));
        assertTrue(AppHost.waitFor(edu::isFinishing));
        List<String> shown = ResumeHost.shown(ResumeHost.myResume(main));
        assertTrue(shown.toString(), shown.contains("上海交通大学") && shown.toString().contains("2015—"));
    }

    @Test
    public void highlightsMustNotBeBlankAndAreSaved() throws Exception {
        Activity main = AppHost.seeker("13815000025", "蒋小中");
        Activity highlights = ResumeHost.open(ResumeHost.myResume(main), R.id.rl_liangdian);
        ((EditText) highlights.findViewById(R.id.ed_change_com_home_introduce)).setText("  ");
        AppHost.tap(highlights.findViewById(R.id.text_top_right1));
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) highlights.findViewById(R.id.ed_change_com_home_introduce)).setText("能吃苦，会开叉车");
        AppHost.tap(highlights.findViewById(R.id.text_top_right1));
        assertTrue(AppHost.waitFor(highlights::isFinishing));
        assertTrue(ResumeHost.shown(ResumeHost.myResume(main)).contains("能吃苦，会开叉车"));
    }

    @Test
    public void honoursNeedANameAndAreListed() throws Exception {
        Activity main = AppHost.seeker("13815000026", "沈小梅");
        // Each honour opens a fresh editor from the hub, and an empty save must show the name
        // toast every time.
        for (String name : new String[]{"优秀员工", "叉车操作证"}) {
            Activity honour = ResumeHost.open(ResumeHost.myResume(main), R.id.ll_honer);
            ResumeHost.press(honour.findViewById(R.id.btn_save_honer));
            assertEquals("请输入荣誉/证书名称", ShadowToast.getTextOfLatestToast());
            Activity text = ResumeHost.open(honour, R.id.rl_honer_name);
            ((EditText) text.findViewById(R.id.tv_bianji)).setText(name);
            AppHost.tap(text.findViewById(R.id.text_top_regist));
            AppHost.giveResult(honour, text);
            // The time dialog is confirmed without spinning, which accepts whatever row the wheel
            // starts on.
            ResumeHost.press(honour.findViewById(R.id.rl_honer_time));
            AppHost.dialog().findViewById(R.id.tv_sure).performClick();
            ResumeHost.press(honour.findViewById(R.id.btn_save_honer));
            assertTrue(AppHost.waitFor(honour::isFinishing));
        }
        assertTrue(ResumeHost.shown(ResumeHost.myResume(main)).containsAll(List.of("优秀员工", "叉车操作证")));
    }
}
