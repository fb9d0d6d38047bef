/*
 * Checks grades for both roles. A seeker who buys coins is shown the upgrade tip, opens the grade
 * page from it, and claims the extra reward. That seeker must not be shown the tip again when the
 * main screen reloads. An employer's grade page shows the first level. Coins are bought through
 * MemberHost.coins, which creates an order and marks it paid on the server, before the "mine" tab
 * is opened.
 */
package com.syridex.zhaopin.member;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.GradeRewardActivity;
import com.syridex.zhaopin.partactivity.SyridexUserGradeActivity;
import com.syridex.zhaopin.views.dialog.UpgradeTipsDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Grades, the upgrade tip and the grade pages of both roles. */
@RunWith(RobolectricTestRunner.class)
public class GradeJobsTest {
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    @Test
    public void seekerReachingTheNextGradeIsToldOnceAndSeesTheLadder() throws Exception {
        Activity main = com.syridex.zhaopin.AppHost.seeker("13821000061", "李小红");
        int uid = MemberHost.uid();
        // The coins are paid for before the tab opens, so the tab loads with the new total that
        // brings up the tip.
        MemberHost.coins(uid, 1);
        Activity mine = MemberHost.mine(main);
        // The tip is the latest dialog shown once the tab has loaded.
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() instanceof UpgradeTipsDialog));
        Dialog tip = AppHost.dialog();
        assertTrue(AppHost.texts(tip.getWindow().getDecorView()).contains("V2进阶"));
        MemberHost.tap(tip.findViewById(R.id.btn_upgrade_tips_click));
        Activity grade = AppHost.followNext();
        assertEquals(SyridexUserGradeActivity.class, grade.getClass());
        TextView extra = grade.findViewById(R.id.tv_extra_reward_get);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(grade.getWindow().getDecorView()).contains("V2等级特权")));
        assertEquals("领取", extra.getText().toString());
        assertEquals("4", ((TextView) grade.findViewById(R.id.tv_extra_reward_num)).getText().toString());
        MemberHost.tap(extra);
        assertTrue(AppHost.waitFor(() -> "已领取".equals(extra.getText().toString())));
        // The server's score after the claim must be this exact total, which shows the reward was
        // credited.
        assertEquals(604, MemberHost.post("api/user/getMyCreditsTask.do", "uid", String.valueOf(uid)).getInt("score"));

        // Back on the "mine" tab the tip is not shown again.
        tip.dismiss();
        // Pausing and resuming the main screen reloads its tabs, which is when a repeated tip
        // would appear.
        MemberHost.back();
        // Lets the reload run until the wait gives up before checking that no tip came back.
        AppHost.waitFor(() -> false);
        assertFalse(AppHost.dialog() instanceof UpgradeTipsDialog);
    }

    @Test
    public void employerSeesGradeRewards() {
        Activity mine = MemberHost.employer("13821000062");
        MemberHost.tap(mine.findViewById(R.id.tv_user_grade));
        Activity grade = AppHost.followNext();
        assertEquals(GradeRewardActivity.class, grade.getClass());
        TextView level = grade.findViewById(R.id.tv_present_level_intro);
        // The level text is filled in from the server, so the test waits for it.
        assertTrue(AppHost.waitFor(() -> "当前等级：V1 新手".equals(level.getText().toString())));
    }
}
