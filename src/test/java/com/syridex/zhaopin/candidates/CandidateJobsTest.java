/*
 * Robolectric tests cover how an employer sees job seekers. AppHost helpers create seekers and
 * employers, post positions, switch accounts and read screens, and each test checks what the
 * employer later sees: the home list, a resume, favourites, received resumes, reminders,
 * interviews, chats and the active-candidates screen. employerWithCandidate builds the usual
 * starting state, openCandidate opens a named candidate's resume from the home tab,
 * seekerOnPosition opens a posted position as a new seeker, and employerMineRow signs the employer
 * back in to open a Mine row. A seeker is always logged out before the next account is used, and
 * freshEventBus resets events before every test.
 */
package com.syridex.zhaopin.candidates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.SsbCompanySeeResumeActivity;
import com.syridex.zhaopin.partactivity.SsbPushActivity;
import com.syridex.zhaopin.partactivity.SyridexHuoyueActivity;
import com.syridex.zhaopin.partactivity.SyridexMyFavoriteCompany;
import com.syridex.zhaopin.utils.SyridexUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company side's candidates: the home tab's list matched to a released position, a resume, favourites. */
@RunWith(RobolectricTestRunner.class)
public class CandidateJobsTest {
    /**
     * AppHost.server() is called once before any test, so every test shares one backend; each test
     * uses phone numbers of its own.
     */
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    /** Each test starts the app as a new process would: screens of earlier tests hear no more events. */
    @Before
    public void freshEventBus() {
        AppHost.freshEventBus();
    }

    /** A job seeker in 青岛 with a resume, then an employer there who posts a matching position; returns its main screen. */
    static Activity employerWithCandidate(String seekerPhone, String employerPhone, String company) {
        // The seeker is made and logged out first, so the employer created next is the signed-in
        // account when the position is posted.
        AppHost.logOut(AppHost.seeker(seekerPhone, "李明", "山东省", "青岛市"));
        Activity main = AppHost.employer(employerPhone, company);
        AppHost.postFullTime(main, "服务员");
        // Every intent started so far is drained, so later followNext and nextStarted calls see
        // only what the test's own taps start.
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
        // Climbs from the matching text view to the RecyclerView's direct child, so that lin_item
        // is looked up inside that row only.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Sleeps 1001 ms in real time so that the click gets past the row's double-tap guard.
        Thread.sleep(1001);
        row.findViewById(R.id.lin_item).performClick();
        Activity resume = AppHost.followNext();
        // The result is ignored; callers check the resume's text themselves.
        AppHost.waitFor(() -> AppHost.texts(resume.getWindow().getDecorView()).contains(name));
        return resume;
    }

    @Test
    public void homeListsMatchingCandidateAndOpensTheResume() throws InterruptedException {
        Activity resume = openCandidate(employerWithCandidate("13819000001", "13819000002", "青岛海风渔村餐饮有限公司"), "李明");
        assertEquals(SsbCompanySeeResumeActivity.class, resume.getClass());
        // The resume must show the candidate's name, the position posted by employerWithCandidate
        // and the 大专 degree the seeker's resume carries.
        assertTrue(AppHost.texts(resume.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("李明", "服务员", "大专")));
    }

    @Test
    public void favouriteCandidateIsListedInMyCollection() throws InterruptedException {
        Activity main = employerWithCandidate("13819000003", "13819000004", "青岛山海酒店有限公司");
        Activity resume = openCandidate(main, "李明");
        AppHost.tap(resume.findViewById(R.id.img_collection));
        // The condition never holds, so this only lets time pass for the favourite to be saved
        // before the Mine tab is opened.
        AppHost.waitFor(() -> false);

        AppHost.tap(AppHost.tab(main, R.id.ll_tab_mine).findViewById(R.id.lin_resume_collect));
        Activity favourites = AppHost.followNext();
        assertEquals(SyridexMyFavoriteCompany.class, favourites.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.texts(favourites.getWindow().getDecorView()).contains("李明")));
    }

    @Test
    public void longPressAfterAnAbandonedSelectionDeletesOnlyThePressedFavourite() throws InterruptedException {
        AppHost.logOut(AppHost.seeker("13819000016", "王芳", "山东省", "青岛市"));
        Activity main = employerWithCandidate("13819000017", "13819000018", "青岛海景餐饮有限公司");
        // Both are kept from the resume pages: 李明's, then the next page's (王芳).
        Activity resume = openCandidate(main, "李明");
        AppHost.tap(resume.findViewById(R.id.img_collection));
        AppHost.waitFor(() -> false);
        ((ViewPager) resume.findViewById(R.id.vp_resume_info)).setCurrentItem(1);
        AppHost.waitFor(() -> false);
        AppHost.tap(resume.findViewById(R.id.img_collection));
        AppHost.waitFor(() -> false);
        AppHost.tap(AppHost.tab(main, R.id.ll_tab_mine).findViewById(R.id.lin_resume_collect));
        Activity favourites = AppHost.followNext();
        ListView list = favourites.findViewById(R.id.list_v);
        // Polls until the adapter is set and holds exactly two favourites, one for each resume
        // kept above.
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));

        // In manage mode the second one is ticked and its deletion cancelled; then manage mode is left.
        AppHost.tap(favourites.findViewById(R.id.icon_edit));
        // The second row is ticked at position 1 with id 0; cancelling the dialog and leaving
        // manage mode must leave that tick with no effect on the long press below.
        list.performItemClick(list.getChildAt(1), 1, 0);
        AppHost.tap(favourites.findViewById(R.id.rel_delete_collection));
        AppHost.dialog().findViewById(R.id.rel_cancel).performClick();
        AppHost.tap(favourites.findViewById(R.id.text_finish));

        // A long press on the first one deletes that one alone.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        AppHost.dialog().findViewById(R.id.rel_goto_shenhe).performClick();
        // After the count first drops below two, a further wait lets any second removal happen, so
        // the exact count of 1 rules out both favourites being deleted.
        AppHost.waitFor(() -> list.getAdapter().getCount() < 2);
        AppHost.waitFor(() -> false);
        assertEquals(1, list.getAdapter().getCount());
    }

    /** A new job seeker in 青岛 who opens the position from the home list; returns the main screen and the position's screen. */
    /** The secretary's "service_view" push, as the employer taps it: the active-candidates screen it opens. */
    static Activity openActiveCandidates(Activity main) {
        // The push screen gets a JSON body naming the "service_view" view; each activity started
        // from it is followed until one is SyridexHuoyueActivity, and null is returned once
        // followNext has nothing left.
        AppHost.open(new Intent(main, SsbPushActivity.class).putExtra("body", "{\"extra\":{\"view\":\"service_view\"}}"));
        for (Activity next; (next = AppHost.followNext()) != null; ) {
            if (next instanceof SyridexHuoyueActivity) {
                return next;
            }
        }
        return null;
    }

    static Activity[] seekerOnPosition(String phone, String name, String position) throws InterruptedException {
        // The seeker is created in 山东省 青岛市 and the home tab is polled until the position's title
        // appears.
        Activity seeker = AppHost.seeker(phone, name, "山东省", "青岛市");
        Activity home = AppHost.tab(seeker, R.id.ll_tab_home);
        AppHost.waitFor(() -> AppHost.findText(home.getWindow().getDecorView(), position) != null);
        // Start screens opened for the new seeker are drained, so followNext below returns the
        // position's screen.
        while (AppHost.nextStarted() != null) {
            // the seeker's start screens are passed over
        }
        View job = AppHost.findText(home.getWindow().getDecorView(), position);
        // Climbs to the RecyclerView's direct child and sleeps 1001 ms, as openCandidate does, so
        // the click gets past the double-tap guard.
        while (!(job.getParent() instanceof RecyclerView)) {
            job = (View) job.getParent();
        }
        Thread.sleep(1001);
        job.performClick();
        // Index 0 is the seeker's main screen and index 1 the position's screen; callers finish
        // index 1 before logging out with index 0.
        return new Activity[]{seeker, AppHost.followNext()};
    }

    /** The employer signs back in and opens a row of the Mine tab. */
    static Activity employerMineRow(String phone, int row) {
        // Signs the employer in again by phone, opens the Mine tab and clicks the given row; the
        // activity that click starts is returned.
        Activity main = AppHost.signIn(phone);
        AppHost.tap(AppHost.tab(main, R.id.ll_tab_mine).findViewById(row));
        return AppHost.followNext();
    }

    @Test
    public void resumeDeliveredToAPositionShowsInReceivedResumes() throws InterruptedException {
        Activity employer = AppHost.employer("13819000005", "青岛东海物流有限公司");
        // The employer posts and logs out before the seeker is made, so the seeker's home list can
        // show the new position.
        AppHost.postFullTime(employer, "传菜员");
        AppHost.logOut(employer);
        Activity[] seeker = seekerOnPosition("13819000006", "赵雷", "传菜员");
        AppHost.tap(seeker[1].findViewById(R.id.ll_toujianli));
        assertTrue(AppHost.toasted("投递成功"));
        // The position screen is finished and the seeker logged out, so the employer can sign in
        // again.
        seeker[1].finish();
        AppHost.logOut(seeker[0]);

        Activity received = employerMineRow("13819000005", R.id.lin_toudi);
        // The first poll's result is ignored; the second poll is the one asserted.
        AppHost.waitFor(() -> AppHost.texts(received.getWindow().getDecorView()).contains("赵雷"));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(received.getWindow().getDecorView()).contains("赵雷")));
    }

    @Test
    public void videoReminderFromAJobSeekerShowsInTheReminderList() throws InterruptedException {
        Activity employer = AppHost.employer("13819000008", "青岛南山酒店有限公司");
        AppHost.postFullTime(employer, "迎宾员");
        AppHost.logOut(employer);
        Activity[] seeker = seekerOnPosition("13819000009", "孙悦", "迎宾员");
        AppHost.tap(seeker[1].findViewById(R.id.tv_user_want_see));
        View remind = AppHost.dialog().getWindow().getDecorView();
        // The reminder dialog loads its topics asynchronously, so the test waits for "公司环境" before
        // tapping it and confirming with btn_upgrade_tips_click.
        AppHost.waitFor(() -> AppHost.texts(remind).contains("公司环境"));
        AppHost.tapText(remind, "公司环境");
        AppHost.dialog().findViewById(R.id.btn_upgrade_tips_click).performClick();
        assertTrue(AppHost.toasted("提醒成功"));
        seeker[1].finish();
        AppHost.logOut(seeker[0]);

        Activity reminders = employerMineRow("13819000008", R.id.lin_reminder_head);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(reminders.getWindow().getDecorView()).contains("孙悦")));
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
        // The auto-communicate screen must list the posted 服务员 position with a "开启沟通" action.
        AppHost.waitFor(() -> AppHost.texts(screen).contains("开启沟通"));
        assertTrue(AppHost.texts(screen).contains("服务员"));

        AppHost.tapText(screen, "开启沟通");
        // Tapping "开启沟通" must turn the action into "暂停沟通"; the switch is then set off with
        // setChecked(false), not by a click, and the position must leave the list.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(screen).contains("暂停沟通")));
        ((com.kyleduo.switchbutton.SwitchButton) auto.findViewById(R.id.switch_auto_communicate)).setChecked(false);
        assertTrue(AppHost.waitFor(() -> !AppHost.texts(screen).contains("服务员")));
    }

    @Test
    public void interviewInvitedFromChatShowsInInterviewManagement() throws InterruptedException {
        Activity main = employerWithCandidate("13819000010", "13819000011", "青岛金沙餐饮有限公司");
        Activity resume = openCandidate(main, "李明");
        AppHost.tap(resume.findViewById(R.id.rel_talk_work));
        Activity chat = AppHost.followNext();
        AppHost.tap(chat.findViewById(R.id.tv_interview_invitation));
        Activity invite = AppHost.followNext();
        android.widget.TextView time = invite.findViewById(R.id.tv_time_invitation);
        View send = invite.findViewById(R.id.btn_send_invitation);
        // The time picker opens with the form; closed without a choice, no time is set and the form can't be sent.
        AppHost.dialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals("", time.getText().toString());
        assertFalse(send.isEnabled());
        send.performClick();
        assertTrue(AppHost.toasted("请选择面试时间"));
        assertFalse(invite.isFinishing());
        AppHost.tap(time);
        AppHost.dialog().findViewById(R.id.tv_sure).performClick();
        // The chosen time must have a four-digit year, two-digit month and day, a one- or
        // two-digit hour and two-digit minutes.
        assertTrue(time.getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{1,2}:\\d{2}"));
        assertTrue(send.isEnabled());
        send.performClick();
        assertTrue(invite.isFinishing());
        // The invitation is sent asynchronously, so the chat is polled for the notice that it was
        // sent.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(chat.getWindow().getDecorView()).contains("面试邀请已发送，等待对方回应")));
        chat.finish();
        resume.finish();

        AppHost.tap(AppHost.tab(main, R.id.ll_tab_mine).findViewById(R.id.lin_enterprise_interview));
        Activity interviews = AppHost.followNext();
        View screen = interviews.getWindow().getDecorView();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(screen).contains("同意面试")));
        // The row shows the candidate, and agreeing moves the interview from 待处理 to 待面试.
        assertTrue(AppHost.texts(screen).containsAll(java.util.Arrays.asList("李明", "大专", "服务员")));
        AppHost.tapText(screen, "同意面试");
        assertTrue(AppHost.waitFor(() -> !AppHost.texts(screen).contains("同意面试")));
        ((android.support.v4.view.ViewPager) interviews.findViewById(R.id.vp_interview)).setCurrentItem(1);
        // Page 1 of the interview pager must then list the candidate with "电话沟通".
        assertTrue(AppHost.waitFor(() -> AppHost.texts(screen).containsAll(java.util.Arrays.asList("李明", "电话沟通"))));
    }

    @Test
    public void candidateWrittenToShowsInChattedList() throws InterruptedException {
        Activity main = employerWithCandidate("13819000012", "13819000013", "青岛银滩餐饮有限公司");
        Activity resume = openCandidate(main, "李明");
        AppHost.tap(resume.findViewById(R.id.rel_talk_work));
        Activity chat = AppHost.followNext();
        ((android.widget.EditText) chat.findViewById(R.id.editTextMessage)).setText("您好，方便聊聊服务员的工作吗？");
        // The message is typed with setText and sent; the chat is then polled until it shows it.
        chat.findViewById(R.id.buttonSendMessage).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(chat.getWindow().getDecorView()).contains("您好，方便聊聊服务员的工作吗？")));
        chat.finish();
        resume.finish();

        AppHost.tap(AppHost.tab(main, R.id.ll_tab_mine).findViewById(R.id.rel_chatted));
        Activity chatted = AppHost.followNext();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(chatted.getWindow().getDecorView()).contains("李明")));
        // A candidate with a normal account shows the resume's details, not the abnormal-status note.
        assertTrue(AppHost.texts(chatted.getWindow().getDecorView()).contains("大专"));
        assertFalse(AppHost.texts(chatted.getWindow().getDecorView()).contains("该求职者简历状态异常"));
    }

    @Test
    public void activeCandidatesNoticeListsNewlyRegisteredSeekers() {
        Activity main = employerWithCandidate("13819000014", "13819000015", "青岛石老人餐饮有限公司");
        Activity active = openActiveCandidates(main);
        View list = active.getWindow().getDecorView();
        // openActiveCandidates may return null, which would fail here with a NullPointerException;
        // otherwise the list is polled for the candidate 李明.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("李明")));
    }

    @Test
    public void activeCandidatesReloadWhenTheNetworkIsBack() {
        Activity main = employerWithCandidate("13819000019", "13819000020", "青岛中山公园餐饮有限公司");
        // The current network is saved, then cleared so the active-candidates screen sees no
        // connection and shows "网络无法连接"; restoring it and tapping btn_refresh must load the list.
        ConnectivityManager net = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        Activity active = openActiveCandidates(main);
        View list = active.getWindow().getDecorView();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("网络无法连接")));
        shadowOf(net).setActiveNetworkInfo(online);
        AppHost.tap(active.findViewById(R.id.btn_refresh));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(list).contains("李明")));
        assertFalse(AppHost.texts(list).contains("网络无法连接"));
    }

    @Test
    public void reminderRowShowsTheCandidatesDegreeAndExperienceInTheirOwnLabels() {
        Activity seeker = AppHost.seeker("13819000021", "周婷", "山东省", "青岛市");
        // The seeker's id is read before logging out; the reminder is then posted straight to the
        // backend with topicId "1", skipping the seeker's screens.
        String seekerId = SyridexUtil.getEid(seeker);
        AppHost.logOut(seeker);
        Activity employer = AppHost.employer("13819000022", "青岛北海酒店有限公司");
        AppHost.post("api/enterpriseVideo/shootVideoReminderAfterJob.do", "uid", seekerId, "euid", SyridexUtil.getEid(employer), "topicId", "1");
        AppHost.tap(AppHost.tab(employer, R.id.ll_tab_mine).findViewById(R.id.lin_reminder_head));
        RecyclerView list = AppHost.followNext().findViewById(R.id.recycler_list);
        // Polls until the reminder list has at least one row, then reads that first row's degree
        // and experience labels.
        assertTrue(AppHost.waitFor(() -> list.getChildCount() > 0));
        // The resume has 大专 as its degree and 无 as its work experience.
        assertEquals("大专", ((TextView) list.getChildAt(0).findViewById(R.id.tv_company_education)).getText().toString());
        assertEquals("无", ((TextView) list.getChildAt(0).findViewById(R.id.tv_company_experience)).getText().toString());
    }
}
