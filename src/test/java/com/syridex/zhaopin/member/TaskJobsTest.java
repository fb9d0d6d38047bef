/*
 * Tests once-a-day rewards: the employer's task centre with daily sign-in and grade gift, and the
 * seeker's video tab with its popup, scratch card and shared gift. Each reward is first taken
 * through the UI. Then the same request is sent straight to the backend with MemberHost.post, and
 * the refusal message shows the reward can be taken only once a day. Coin balances read before and
 * after a reward check its exact amount.
 */
package com.syridex.zhaopin.member;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.SyridexBannerActivity;
import com.syridex.zhaopin.partactivity.SyridexTaskCenterActivity;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.dialog.GuagualeDialog;
import com.syridex.zhaopin.views.dialog.OperateActivityDialog;
import com.syridex.zhaopin.views.dialog.SignInEverydayDialog;
import com.syridex.zhaopin.views.dialog.SurprisePackageShareDialog;
import com.syridex.zhaopin.views.dialog.SignInSuccessDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The employer's task centre, daily sign-in and grade rewards; the day's popup and scratch card. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    @Test
    public void employerSignsInAndClaimsRewardsInTheTaskCentre() throws Exception {
        Activity mine = MemberHost.employer("13821000041");
        MemberHost.tap(mine.findViewById(R.id.rel_task_center));
        Activity centre = AppHost.followNext();
        assertEquals(SyridexTaskCenterActivity.class, centre.getClass());
        TextView sign = centre.findViewById(R.id.btn_sign_in_everyday);
        // The button text "去签到" means the account has not signed in today, and a new account
        // starts at 0 of 7 days.
        assertTrue(AppHost.waitFor(() -> "去签到".equals(sign.getText().toString())));
        assertTrue(AppHost.texts(centre.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("每日签到", "已完成0/7", "营业执照认证", "每日等级礼包")));
        int before = MemberHost.post("api/user/getEnterpriseScoreDetail.do", "uid", String.valueOf(MemberHost.uid())).getInt("androidEnterpriseScore");

        MemberHost.tap(sign);
        Dialog daily = AppHost.dialog();
        assertTrue(daily instanceof SignInEverydayDialog);
        MemberHost.tap(daily.findViewById(R.id.btn_sign_in_click));
        // AppHost.dialog() is read again on every poll, because the success dialog replaces the
        // sign-in dialog.
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() instanceof SignInSuccessDialog));
        assertTrue(AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains("成功领取10班币"));
        assertTrue(AppHost.waitFor(() -> sign.getVisibility() != android.view.View.VISIBLE));
        // The balance rises by exactly the 10 coins that the success dialog announced.
        assertEquals(before + 10, MemberHost.post("api/user/getEnterpriseScoreDetail.do", "uid", String.valueOf(MemberHost.uid())).getInt("androidEnterpriseScore"));

        // The weekly progress moves from 0/7 to 1/7 once the sign-in is done.
        assertTrue(AppHost.texts(centre.getWindow().getDecorView()).contains("已完成1/7"));
        // The day's grade gift is claimed once: the server refuses a second claim.
        MemberHost.tap(centre.findViewById(R.id.btn_grade_everyday));
        assertTrue(AppHost.toasted("领取成功"));
        // The repeated claim is sent with grade 1 and iflag 1, and the server answers that the
        // reward was already claimed instead of paying again.
        assertEquals("奖励已领取", MemberHost.post("api/userGrade/receiveGradeReward.do", "uid", String.valueOf(MemberHost.uid()),
                "grade", "1", "iflag", "1").getString("msg"));
    }

    @Test
    public void seekersFirstVideoVisitOfTheDayShowsThePopupThenTheScratchCard() throws Exception {
        MemberHost.seeker("13821000042");
        // The video tab is clicked on MemberHost.main, the main activity left open by seeker(...).
        MemberHost.main.findViewById(R.id.ll_tab_video).performClick();
        // On the day's first visit to the video tab, the operation popup appears before anything
        // else.
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() instanceof OperateActivityDialog));
        MemberHost.tap(AppHost.dialog().findViewById(R.id.img_operate_activity));
        assertEquals(SyridexBannerActivity.class, AppHost.followNext().getClass());

        // Back on the video tab the same day: no popup, but the day's scratch card.
        MemberHost.back();
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() instanceof GuagualeDialog));
        // The card's gift, shared to WeChat friends (WeChat on this phone), is claimed once a day.
        MemberHost.tap(AppHost.dialog().findViewById(R.id.img_open_package));
        // The share dialog is checked straight after the tap with no wait, so it replaces the
        // scratch card at once.
        assertTrue(AppHost.dialog() instanceof SurprisePackageShareDialog);
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // A package with WeChat's package name is added to the shadow package manager. The app
        // then finds a WeChat client and shares, instead of showing the no-client toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        MemberHost.tap((View) AppHost.findText(AppHost.dialog().getWindow().getDecorView(), "微信好友").getParent());
        int me = MemberHost.uid();
        // The test polls until the score log holds the daily-gift share entry.
        assertTrue(AppHost.waitFor(() -> MemberHost.post("api/user/getScoreLogs.do", "uid", String.valueOf(me))
                .optJSONArray("results").toString().contains("每日礼包分享")));
        // Sharing again on the same day is refused.
        assertEquals("今日已领取", MemberHost.post("api/user/everydayGiftShare.do", "uid", String.valueOf(me)).getString("msg"));

        // What the card's page posts when scratched: a prize once a day.
        String uid = SyridexUtil.ssbEncription(String.valueOf(MemberHost.uid()));
        assertTrue(MemberHost.post("api/activity/scratchCard.do", "uid", uid).getString("msg").startsWith("恭喜获得"));
        // A second scratch on the same day is turned away with the message to come back tomorrow.
        assertEquals("今天已经刮过了，明天再来", MemberHost.post("api/activity/scratchCard.do", "uid", uid).getString("msg"));
    }
}
