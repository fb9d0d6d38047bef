/*
 * Checks notice screens end to end: the employer's greeting and offline reply pages in settings,
 * the little secretary and who-viewed-me entries on the Messages tab, and taps on push
 * notifications through SsbPushActivity. Each test creates its users with ChatHost, signs in with
 * ChatHost.main, acts on the screens, then checks either what is shown or what the backend returns
 * for the greeting word bank, the offline reply model and the message counts.
 */
package com.syridex.zhaopin.chat;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.SsbJobDetailsActivity;
import com.syridex.zhaopin.partactivity.SyridexLittleSecretaryActivity;
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;
import com.syridex.zhaopin.partactivity.SyridexRecruitmentWeeklyActivity;
import com.syridex.zhaopin.partactivity.WhoSawMeActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Greeting and offline-reply settings, the little secretary's notices, who viewed me, and the
 * screens a tapped push notification opens.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticesJobsTest {
    @BeforeClass
    public static void backend() {
        // Calls AppHost.server before any test posts to the backend.
        AppHost.server();
    }

    /** The employer turns on a greeting of its own (first saved empty) and an offline reply from the list. */
    @Test
    public void employerSetsGreetingAndOfflineReply() throws Exception {
        int[] hr = ChatHost.employer("13817000021", "北京晨光广告有限公司", "销售代表");
        ChatHost.main("13817000021");
        Activity settings = ChatHost.settings();
        AppHost.tap(settings.findViewById(R.id.rel_hello_setting));
        Activity hello = AppHost.followNext();
        AppHost.waitFor(() -> false);
        ((CompoundButton) hello.findViewById(R.id.switch_resume)).setChecked(true);
        AppHost.waitFor(() -> false);
        RecyclerView words = hello.findViewById(R.id.listview_say_hello);
        // Row 0 is the custom entry, whose edit_offline_reply_custom field is filled in below.
        words.getChildAt(0).findViewById(R.id.rel_click).performClick();
        AppHost.waitFor(() -> false);
        hello.findViewById(R.id.text_top_regist).performClick();
        // Saving with the custom text still empty is refused with this toast and leaves the screen
        // open.
        assertEquals("请输入离线回复内容", ShadowToast.getTextOfLatestToast());
        ((EditText) words.getChildAt(0).findViewById(R.id.edit_offline_reply_custom)).setText("您好，欢迎了解我们的职位");
        hello.findViewById(R.id.text_top_regist).performClick();
        // A successful save finishes the screen.
        assertTrue(AppHost.waitFor(hello::isFinishing));
        // The stored greeting, read back with type 2, must equal the custom text.
        JSONObject bank = ChatHost.post("common/getGreetingWordBank.do", "uid", String.valueOf(hr[0]), "type", "2");
        assertEquals("您好，欢迎了解我们的职位", bank.getJSONObject("greetingWord").getString("word"));

        AppHost.tap(settings.findViewById(R.id.rel_offline_setting));
        Activity offline = AppHost.followNext();
        AppHost.waitFor(() -> false);
        ((CompoundButton) offline.findViewById(R.id.switch_resume)).setChecked(true);
        AppHost.waitFor(() -> false);
        ((RecyclerView) offline.findViewById(R.id.recycler_offline_list)).getChildAt(1).findViewById(R.id.rel_click).performClick();
        offline.findViewById(R.id.text_top_regist).performClick();
        assertTrue(AppHost.waitFor(offline::isFinishing));
        JSONObject saved = ChatHost.post("api/user/getOfflineReplyWord.do", "uid", String.valueOf(hr[0]), "iflag", "1").getJSONObject("model");
        assertEquals(1, saved.getInt("isOpen"));
        // The switch gives isOpen 1 and the chosen row gives demoNumber 1; the next test picks the
        // custom row 0 and reads demoNumber 0.
        assertEquals(1, saved.getInt("demoNumber"));
    }

    /** Saving the custom offline reply with the list scrolled down brings its row back (the app stays up); it is then saved. */
    @Test
    public void customOfflineReplyIsSavedAfterScrollingThePresetsDown() throws Exception {
        int[] hr = ChatHost.employer("13817000028", "北京远景广告有限公司", "销售代表");
        ChatHost.main("13817000028");
        AppHost.tap(ChatHost.settings().findViewById(R.id.rel_offline_setting));
        Activity offline = AppHost.followNext();
        AppHost.waitFor(() -> false);
        ((CompoundButton) offline.findViewById(R.id.switch_resume)).setChecked(true);
        AppHost.waitFor(() -> false);
        RecyclerView words = offline.findViewById(R.id.recycler_offline_list);
        LinearLayoutManager rows = (LinearLayoutManager) words.getLayoutManager();
        words.getChildAt(0).findViewById(R.id.rel_click).performClick();
        AppHost.waitFor(() -> false);
        // Scrolling to the last row takes row 0, the custom entry, off screen, so
        // findViewByPosition(0) becomes null.
        words.scrollToPosition(words.getAdapter().getItemCount() - 1);
        assertTrue(AppHost.waitFor(() -> rows.findViewByPosition(0) == null));

        // Saving with the empty custom row off screen must scroll it back and keep the screen open
        // rather than finish.
        offline.findViewById(R.id.text_top_regist).performClick();
        assertTrue(AppHost.waitFor(() -> rows.findViewByPosition(0) != null));
        assertFalse(offline.isFinishing());
        ((EditText) rows.findViewByPosition(0).findViewById(R.id.edit_offline_reply_custom)).setText("稍后回复，请先留言");
        offline.findViewById(R.id.text_top_regist).performClick();
        assertTrue(AppHost.waitFor(offline::isFinishing));
        JSONObject saved = ChatHost.post("api/user/getOfflineReplyWord.do", "uid", String.valueOf(hr[0]), "iflag", "1").getJSONObject("model");
        assertEquals(0, saved.getInt("demoNumber"));
        assertEquals("稍后回复，请先留言", saved.getString("word"));
    }

    /** The Messages tab shows the little secretary's latest notice; opening it lists the notices and marks them read. */
    @Test
    public void secretaryNoticesOpenFromMessagesAndAreRead() throws Exception {
        int seeker = ChatHost.seeker("13817000022", "张小明");
        Activity main = ChatHost.main("13817000022");
        main.findViewById(R.id.ll_tab_message).performClick();
        assertTrue(AppHost.waitFor(() -> ChatHost.shows(main, "欢迎加入！完善简历，让更多企业看到你。")));
        // systemMessage counts unread notices: 1 before the secretary opens and 0 after.
        assertEquals(1, ChatHost.post("api/usermessage/getMessageCountV1.do", "uid", String.valueOf(seeker)).getInt("systemMessage"));
        main.findViewById(R.id.rel_secretary).performClick();
        Activity secretary = AppHost.followNext();
        assertEquals(SyridexLittleSecretaryActivity.class, secretary.getClass());
        assertTrue(AppHost.waitFor(() -> ChatHost.shows(secretary, "欢迎加入！完善简历，让更多企业看到你。")));
        assertEquals(0, ChatHost.post("api/usermessage/getMessageCountV1.do", "uid", String.valueOf(seeker)).getInt("systemMessage"));
    }

    /** The employer's secretary shows the weekly report's card with its button's label; the button opens the report. */
    @Test
    public void employerOpensWeeklyReportFromSecretary() throws Exception {
        ChatHost.employer("13817000027", "北京博远招聘有限公司", "销售代表");
        Activity main = ChatHost.main("13817000027");
        main.findViewById(R.id.ll_tab_message).performClick();
        AppHost.waitFor(() -> false);
        main.findViewById(R.id.rel_secretary).performClick();
        Activity secretary = AppHost.followNext();
        assertTrue(AppHost.waitFor(() -> ChatHost.shows(secretary, "查看周报")));
        // The raw key weekly_enterprise must never be shown in place of the button's label.
        assertFalse(AppHost.texts(secretary.getWindow().getDecorView()).contains("weekly_enterprise"));
        ChatHost.clickText(secretary.getWindow().getDecorView(), "查看周报");
        Activity weekly = AppHost.followNext();
        assertEquals(SyridexRecruitmentWeeklyActivity.class, weekly.getClass());
        assertTrue(AppHost.texts(weekly.getWindow().getDecorView()).contains("北京博远招聘有限公司"));
    }

    /** The employer's Messages tab counts the seeker who looked at its job; "谁看过我" lists that seeker. */
    @Test
    public void employerSeesWhoViewedItsJob() throws Exception {
        int[] hr = ChatHost.employer("13817000023", "北京安达快运有限公司", "仓库管理员");
        // Opening the job page is enough to count as a view; the seeker then logs out so the
        // employer can sign in.
        ChatHost.seekerOnJob("13817000024", "王小刚", hr[2]).finish();
        ChatHost.logOut();
        Activity main = ChatHost.main("13817000023");
        main.findViewById(R.id.ll_tab_message).performClick();
        assertTrue(AppHost.waitFor(() -> ChatHost.shows(main, "1人新看过你")));
        main.findViewById(R.id.rel_who_saw_me).performClick();
        Activity who = AppHost.followNext();
        assertEquals(WhoSawMeActivity.class, who.getClass());
        assertTrue(AppHost.waitFor(() -> ChatHost.shows(who, "王小刚")));
    }

    /** A push opens the main screen and the screen it names (a job's page, the secretary); one meant for the other role opens only the main screen, with a hint. */
    @Test
    public void pushOpensItsScreenForTheRightRoleOnly() throws Exception {
        int[] hr = ChatHost.employer("13817000025", "北京优选电商有限公司", "客服专员");
        ChatHost.seeker("13817000026", "赵小雨");
        ChatHost.main("13817000026");
        // The detail page may be the first or second screen opened, because the main screen is
        // opened as well.
        List<Activity> job = ChatHost.push("{\"view\":\"job_info\",\"id\":" + hr[2] + "}");
        assertTrue(job.get(0) instanceof SsbJobDetailsActivity || job.get(1) instanceof SsbJobDetailsActivity);
        List<Activity> secretary = ChatHost.push("{\"view\":\"user_message\"}");
        assertTrue(secretary.get(0) instanceof SyridexLittleSecretaryActivity || secretary.get(1) instanceof SyridexLittleSecretaryActivity);
        assertTrue(secretary.get(0) instanceof SyridexMainActivity2 || secretary.get(1) instanceof SyridexMainActivity2);

        // resume_info is for employers, so for this seeker both opened screens are the main screen
        // and a hint is shown.
        List<Activity> resume = ChatHost.push("{\"view\":\"resume_info\",\"id\":1}");
        assertEquals(2, resume.size());
        assertEquals(SyridexMainActivity2.class, resume.get(0).getClass());
        assertEquals(SyridexMainActivity2.class, resume.get(1).getClass());
        assertEquals("请切换至企业端查看该消息", ShadowToast.getTextOfLatestToast());
    }
}
