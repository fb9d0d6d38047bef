/*
 * Checks the invitation-code screen reached through a seeker's credit tasks. A four-digit code is
 * refused with a hint about the eight-digit format. An eight-digit code that matches nobody is
 * refused. A friend's real code succeeds, shows a confirmation dialog, and is recorded for both
 * accounts. The friend is registered directly on the backend, while the seeker goes through the
 * app's screens.
 */
package com.syridex.zhaopin.member;

import android.app.Activity;
import android.widget.EditText;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.SyridexCreditTaskActivity2;
import com.syridex.zhaopin.partactivity.SyridexInvitationCode;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The job seeker's credit tasks and redeeming a friend's invitation code. */
@RunWith(RobolectricTestRunner.class)
public class CreditJobsTest {
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    @Test
    public void seekerRedeemsAFriendsInvitationCode() throws Exception {
        int friend = MemberHost.account("13821000051", 1);
        // Invitation codes are 10000000 plus the user id, so a friend with id 5 has code 10000005.
        String code = String.valueOf(10000000 + friend);
        Activity mine = MemberHost.seeker("13821000052");
        MemberHost.tap(mine.findViewById(R.id.rel_my_center_task));
        Activity tasks = AppHost.followNext();
        assertEquals(SyridexCreditTaskActivity2.class, tasks.getClass());
        MemberHost.tap(tasks.findViewById(R.id.button_friend_invite_code));
        Activity enter = AppHost.followNext();
        assertEquals(SyridexInvitationCode.class, enter.getClass());
        EditText field = enter.findViewById(R.id.edit_invitation_code);

        field.setText("1234");
        MemberHost.tap(enter.findViewById(R.id.text_code_finish));
        // Four digits fail the eight-digit rule, and the toast is read at once after the tap.
        assertEquals("请填写8位数字的邀请码", ShadowToast.getTextOfLatestToast());
        field.setText("99999999");
        MemberHost.tap(enter.findViewById(R.id.text_code_finish));
        assertTrue(AppHost.toasted("邀请码不存在"));
        field.setText(code);
        MemberHost.tap(enter.findViewById(R.id.text_code_finish));
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null
                && AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains("邀请码填写成功，奖励已发放到您的账户")));
        // Both sides are credited: 20 for the newcomer, 50 for the friend.
        assertEquals(1, MemberHost.post("api/user/getMyCreditsTask.do", "uid", String.valueOf(MemberHost.uid())).getInt("inputInviteCoded"));
        // The friend's score on the server must be exactly 50 after the code is redeemed.
        assertEquals(50, MemberHost.post("api/user/getMyCreditsTask.do", "uid", String.valueOf(friend)).getInt("score"));
    }
}
