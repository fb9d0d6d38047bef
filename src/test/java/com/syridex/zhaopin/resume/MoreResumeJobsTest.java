/*
 * Drives the app under Robolectric against the test backend through five resume-side flows: the
 * position advisor reached from the resume picker, the part-time resume, resume templates, the
 * shared resume picture, and privacy with company blocking. Each test signs in its own account
 * with a distinct phone number, so no test sees another's resume data. ResumeHost.open presses a
 * row and returns the activity it started, and AppHost.followNext picks up the next started
 * activity. Results are read back as visible texts from a freshly opened resume hub after each
 * editor closes, so the values have made the trip through the server.
 */
package com.syridex.zhaopin.resume;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.partactivity.MemberUserIntroActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.ResumeModelActivity;
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Position advisor, part-time resume, templates, share picture, privacy. */
@RunWith(RobolectricTestRunner.class)
public class MoreResumeJobsTest {
    /**
     * The backend is set up once for the class, and every test depends on it for sign-in and
     * resume storage.
     */
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    @Test
    public void positionAdvisorAddsTradePositionsAndOpensMain() throws Exception {
        Activity picker = AppHost.resumePicker("13815000031", "韩小冬", "上海");
        // The advisor list loads from the server, so the wait below holds off until a trade name
        // shows before the first row is clicked.
        Activity advisor = ResumeHost.open(picker, R.id.rel_intelligence_recommend);
        AppHost.waitFor(() -> ResumeHost.shown(advisor).contains("销售"));
        ListView trades = advisor.findViewById(R.id.list_view);
        // Clicking child 0 needs the list to have a laid-out row, which the earlier wait makes
        // likely but does not assert.
        trades.performItemClick(trades.getChildAt(0), 0, 0);
        Activity trade = AppHost.followNext();
        AppHost.tap(trade.findViewById(R.id.add_expect_position));
        // Adding a position updates the count banner asynchronously, so the assertion waits for
        // that text rather than reading it at once.
        assertTrue(AppHost.waitFor(() -> ResumeHost.shown(trade).contains("已选择1个期望职位")));
        AppHost.tap(trade.findViewById(R.id.tv_choice_ok));
        Activity main = AppHost.followNext();
        assertEquals(SyridexMainActivity2.class, main.getClass());
        // The condition never holds and the result is ignored, so this call only gives queued work
        // time to run before the hub is read.
        AppHost.waitFor(() -> false);
        assertTrue(ResumeHost.shown(ResumeHost.myResume(main)).contains("销售代表"));
    }

    @Test
    public void partTimeResumeNeedsPositionsThenSavesThem() throws Exception {
        Activity main = AppHost.seeker("13815000032", "杨小秋");
        Activity partTime = ResumeHost.open(ResumeHost.myResume(main), R.id.rl_part_time_job);
        AppHost.tap(partTime.findViewById(R.id.text_top_regist));
        // Saving before positions and a city are chosen must be refused with the incomplete-form
        // toast.
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());

        Activity jobs = ResumeHost.open(partTime, R.id.rel_change_exp);
        AppHost.waitFor(() -> ResumeHost.shown(jobs).contains("餐饮"));
        AppHost.tapText(jobs.getWindow().getDecorView(), "餐饮");
        AppHost.waitFor(() -> ResumeHost.shown(jobs).contains("传菜员"));
        AppHost.tapText(jobs.getWindow().getDecorView(), "传菜员");
        AppHost.tapText(jobs.getWindow().getDecorView(), "洗碗工");
        AppHost.tap(jobs.findViewById(R.id.text_top_right1));
        // Delivers the picker's result back to the part-time screen, which is what would happen
        // when the picker finishes.
        AppHost.giveResult(partTime, jobs);
        AppHost.tap(partTime.findViewById(R.id.rel_change_workcity));
        // The city dialog fills its lists after opening, so the city is tapped only once it shows.
        // The district is then revealed in the list before it is tapped.
        AppHost.waitFor(() -> AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains("上海"));
        AppHost.tapText(AppHost.dialog().getWindow().getDecorView(), "上海");
        AppHost.waitFor(() -> AppHost.reveal(AppHost.dialog().getWindow().getDecorView(), "静安区"));
        AppHost.tapText(AppHost.dialog().getWindow().getDecorView(), "静安区");
        AppHost.dialog().findViewById(R.id.tv_sure).performClick();
        AppHost.tap(partTime.findViewById(R.id.text_top_regist));
        assertTrue(AppHost.waitFor(partTime::isFinishing));
        // The hub joins the chosen positions with the enumeration comma and puts the district in
        // brackets after the city, so each field reads back as a single text.
        assertTrue(ResumeHost.shown(ResumeHost.myResume(main)).containsAll(List.of("传菜员、洗碗工", "上海市（静安区）")));
    }

    @Test
    public void freeTemplateRendersTheResumeMemberTemplateAsksForMembership() throws Exception {
        Activity resume = ResumeHost.myResume(AppHost.seeker("13815000033", "朱小夏"));
        Activity list = ResumeHost.open(resume, R.id.btn_resume_model);
        GridView templates = list.findViewById(R.id.gv_resume_model);
        // Exactly two templates are expected: the first is free and the second is member-only.
        AppHost.waitFor(() -> templates.getChildCount() == 2);
        templates.performItemClick(templates.getChildAt(0), 0, 0);
        Activity free = AppHost.followNext();
        // press idles the main looper first, because the bound buttons ignore a second tap that
        // comes before the next frame.
        ResumeHost.press(free.findViewById(R.id.btn_enter));
        AppHost.dialog().findViewById(R.id.rl_create).performClick();
        Activity rendered = AppHost.followNext();
        assertEquals(ResumeModelActivity.class, rendered.getClass());
        assertTrue(ResumeHost.shown(rendered).containsAll(List.of("朱小夏", "普工、服务员")));

        // The grid from the list screen is still held by this test, so the second template is
        // clicked there after the free template's flow.
        templates.performItemClick(templates.getChildAt(1), 1, 1);
        Activity member = AppHost.followNext();
        // The member template's enter button asks for membership instead of rendering, and
        // pressing it must open the member intro screen.
        assertEquals("开通会员解锁所有模板", ((TextView) member.findViewById(R.id.btn_enter)).getText().toString());
        ResumeHost.press(member.findViewById(R.id.btn_enter));
        assertEquals(MemberUserIntroActivity.class, AppHost.followNext().getClass());
    }

    @Test
    public void resumePictureShowsTheResumeAndSharingNeedsWeChat() throws Exception {
        Activity resume = ResumeHost.myResume(AppHost.seeker("13815000034", "秦小春"));
        AppHost.tap(resume.findViewById(R.id.share_mine_resume));
        // The share dialog offers picture generation. The picture screen must show the name and
        // both default positions as separate texts.
        AppHost.tapText(AppHost.dialog().getWindow().getDecorView(), "生成图片");
        Activity picture = AppHost.followNext();
        assertTrue(ResumeHost.shown(picture).containsAll(List.of("秦小春", "普工", "服务员")));
        AppHost.tap(AppHost.findText(picture.getWindow().getDecorView(), "微信好友"));
        // The test host has no messaging client installed, so tapping the share target must end
        // with the not-installed toast.
        assertEquals("当前手机没有安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyHidesResumeAndBlocksCompanies() throws Exception {
        Activity main = AppHost.seeker("13815000035", "许小雪");
        Activity settings = ResumeHost.open(ResumeHost.mine(main), R.id.iv_setting);
        Activity privacy = ResumeHost.open(settings, R.id.rl_privacy_setting);
        // A new account starts with its resume shown, and one click on the switch flips the status
        // text to hidden.
        assertTrue(ResumeHost.shown(privacy).contains("已展示"));
        ((CompoundButton) privacy.findViewById(R.id.switch_resume)).performClick();
        assertTrue(ResumeHost.shown(privacy).contains("已隐藏"));

        // Each company goes through a fresh shield screen and search screen, because the search
        // screen finishes after a successful save.
        for (String company : new String[]{"上海快捷物流有限公司", "浦东港务有限公司"}) {
            Activity shield = ResumeHost.open(privacy, R.id.rl_shield);
            Activity search = ResumeHost.open(shield, R.id.btn_add_shield);
            ((EditText) search.findViewById(R.id.edit_company_name_monitor)).setText("AB");
            AppHost.tap(search.findViewById(R.id.text_top_regist));
            assertEquals("请输入3~40个字符的企业名称", ShadowToast.getTextOfLatestToast());
            ((EditText) search.findViewById(R.id.edit_company_name_monitor)).setText(company);
            AppHost.tap(search.findViewById(R.id.text_top_regist));
            assertTrue(AppHost.waitFor(search::isFinishing));
        }
        Activity shield = ResumeHost.open(privacy, R.id.rl_shield);
        // The shield list loads after opening, hence the wait. The failure message prints
        // everything shown.
        assertTrue(ResumeHost.shown(shield).toString(), AppHost.waitFor(() -> ResumeHost.shown(shield).containsAll(List.of("上海快捷物流有限公司", "浦东港务有限公司"))));
        // Reopening privacy from settings checks that the hidden state was kept across a reload,
        // not just on the local switch.
        assertTrue(ResumeHost.shown(ResumeHost.open(settings, R.id.rl_privacy_setting)).contains("已隐藏"));
    }

    @Test
    public void blockingATypedNameAfterAPickedSuggestionBlocksOnlyTheTypedName() throws Exception {
        // An employer with the company that will be picked is registered and logged out first, so
        // the suggestion list has that company to offer.
        AppHost.logOut(AppHost.employer("13815000537", "青岛北海船务有限公司"));
        Activity main = AppHost.seeker("13815000538", "周小禾");
        Activity settings = ResumeHost.open(ResumeHost.mine(main), R.id.iv_setting);
        Activity privacy = ResumeHost.open(settings, R.id.rl_privacy_setting);
        Activity shield = ResumeHost.open(privacy, R.id.rl_shield);
        Activity search = ResumeHost.open(shield, R.id.btn_add_shield);
        EditText box = search.findViewById(R.id.edit_company_name_monitor);
        box.setText("北海船务");
        ListView names = search.findViewById(R.id.lv_corporate_name);
        // Both counts must be positive: the adapter fills from the server, and the click needs a
        // row that has actually been laid out.
        assertTrue(AppHost.waitFor(() -> names.getAdapter().getCount() > 0 && names.getChildCount() > 0));
        names.performItemClick(names.getChildAt(0), 0, 0);
        assertEquals("青岛北海船务有限公司", box.getText().toString());
        // The user changes their mind and types another company's name instead.
        box.setText("");
        // The box is emptied before the other name is set, as a user deleting the picked
        // suggestion would. The save must follow the final text, not the earlier pick.
        box.setText("青岛东港冷链有限公司");
        AppHost.tap(search.findViewById(R.id.text_top_regist));
        assertTrue(AppHost.waitFor(search::isFinishing));

        // The seeker's block list is read straight from the server, bypassing the UI, to see
        // exactly what was stored.
        org.json.JSONArray blocked = AppHost.post("api/user/getScreenEnterpriseResults.do",
                "uid", com.syridex.zhaopin.utils.SyridexUtil.getEid(null)).getJSONArray("results");
        assertEquals(1, blocked.length());
        assertEquals("青岛东港冷链有限公司", blocked.getJSONObject(0).getString("fullName"));
        // The picked company is looked up by full name. Its id must exist and differ from the
        // single blocked entry's id, which shows that the earlier pick was not what got saved.
        int picked = AppHost.post("api/enterprise/getEnterpriseDetailByFullName.do", "fullName", "青岛北海船务有限公司").getInt("enterpriseId");
        assertTrue(picked > 0);
        assertTrue(picked != blocked.getJSONObject(0).getInt("enterpriseId"));
    }
}
