/*
 * Exercises buying a membership end to end for both roles, and the seeker's reward for an invited
 * friend. No payment completes in the app: Alipay answers unpaid, and WeChat hands back a
 * cancellation. Each test then marks the order paid on the server itself, calls MemberHost.back so
 * the main screen reloads, and checks the member centre. The H5 pages are driven by calling the
 * JsTest bridge methods directly through MemberHost.js. The test then reads the javascript: URLs
 * that the app loads back into the WebView.
 */
package com.syridex.zhaopin.member;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.MemberActivity;
import com.syridex.zhaopin.partactivity.MemberIntroActivity;
import com.syridex.zhaopin.partactivity.MemberPayActivity;
import com.syridex.zhaopin.partactivity.MemberUserActivity;
import com.syridex.zhaopin.partactivity.MemberUserIntroActivity;
import com.syridex.zhaopin.partactivity.wxapi.WXPayEntryActivity;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying a membership and seeing the member centre. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    @Test
    public void employerBuysMembershipAndSeesMemberCentre() throws Exception {
        Activity mine = MemberHost.employer("13821000011");
        MemberHost.tap(mine.findViewById(R.id.tv_open_member));
        Activity intro = AppHost.followNext();
        assertEquals(MemberIntroActivity.class, intro.getClass());
        MemberHost.tap(intro.findViewById(R.id.tv_jihuo1));
        Activity pay = AppHost.followNext();
        assertEquals(MemberPayActivity.class, pay.getClass());
        TextView second = pay.findViewById(R.id.tv_count_1000);
        // Waits for the package list to load, with the quarter membership as the second package,
        // before choosing it.
        assertTrue(AppHost.waitFor(() -> "季度会员".equals(second.getText().toString())));
        MemberHost.tap(pay.findViewById(R.id.rl_taocan2));
        // Choosing the second package shows its price before anything is paid.
        assertEquals("¥168.0", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        MemberHost.tap(pay.findViewById(R.id.tv_go_to_pay));
        // Alipay answers unpaid: the screen says so and the order stays open on the server.
        assertTrue(AppHost.toasted("支付失败"));
        int uid = Integer.parseInt(SyridexUtil.getEid(RuntimeEnvironment.getApplication()));
        // Orders come newest first, so index 0 is the order just created.
        org.json.JSONObject order = MemberHost.orders(uid).getJSONObject(0);
        assertEquals(0, order.getInt("status"));
        assertEquals("季度会员", order.getString("productName"));

        // Once the order is paid, the member centre shows the quarter's validity and quotas.
        AppHost.server().markOrderPaid(order.getString("orderSn"));
        // Reloading the tabs lets the "mine" tab see the paid order, and its button text changes
        // to 会员.
        MemberHost.back();
        TextView member = mine.findViewById(R.id.tv_open_member);
        assertTrue(AppHost.waitFor(() -> "会员".equals(member.getText().toString())));
        MemberHost.tap(member);
        Activity centre = AppHost.followNext();
        assertEquals(MemberActivity.class, centre.getClass());
        TextView validity = centre.findViewById(R.id.tv_youxiaoqi);
        // Only the start of the validity text is checked, because the date itself depends on when
        // the test runs.
        assertTrue(AppHost.waitFor(() -> validity.getText().toString().startsWith("有效期：20")));
        assertEquals("季度会员", ((TextView) centre.findViewById(R.id.tv_member_name)).getText().toString());
        // The member centre shows the quarter package's quotas: 60 for chat and 13 for posting.
        assertEquals("60", ((TextView) centre.findViewById(R.id.tv_money_chat)).getText().toString());
        assertEquals("13", ((TextView) centre.findViewById(R.id.tv_money_fabu)).getText().toString());
    }

    @Test
    public void seekerBuysMembershipFromTheIntroPage() throws Exception {
        Activity mine = MemberHost.seeker("13821000021");
        MemberHost.tap(mine.findViewById(R.id.tv_open_member));
        Activity intro = AppHost.followNext();
        assertEquals(MemberUserIntroActivity.class, intro.getClass());
        WebView page = intro.findViewById(R.id.web_protocol);
        // The intro screen is a WebView, and the loaded URL tells which H5 page it shows.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("h5/member/userHome.html"));
        // The page's "open" button calls the app's bridge.
        MemberHost.js(page, "JsTest", "goToMemberPayActivity");
        Activity pay = AppHost.followNext();
        assertEquals(MemberPayActivity.class, pay.getClass());
        TextView second = pay.findViewById(R.id.tv_count_1000);
        assertTrue(AppHost.waitFor(() -> "季度求职会员".equals(second.getText().toString())));
        // The WeChat row the user taps sends the order the WeChat way (no WeChat app here to pay it).
        AppHost.tapText(pay.getWindow().getDecorView(), "微信支付");
        MemberHost.tap(pay.findViewById(R.id.tv_go_to_pay));
        int uid = Integer.parseInt(SyridexUtil.getEid(RuntimeEnvironment.getApplication()));
        // Exactly one order is expected: the one sent from the 微信支付 row.
        assertTrue(AppHost.waitFor(() -> MemberHost.orders(uid) != null && MemberHost.orders(uid).length() == 1));
        org.json.JSONObject order = MemberHost.orders(uid).getJSONObject(0);
        assertEquals("求职会员", order.getString("productName"));
        assertEquals("wechat", order.getString("payType"));

        // WeChat Pay: WeChat (not on this phone) hands a cancelled payment back to the app's
        // callback screen, and the pay screen asks the server: still unpaid.
        MemberHost.tap(pay.findViewById(R.id.rl_wechat));
        MemberHost.tap(pay.findViewById(R.id.tv_go_to_pay));
        // The second tap creates a second order, which now sits at index 0 because orders come
        // newest first.
        assertTrue(AppHost.waitFor(() -> MemberHost.orders(uid).length() == 2));
        // Clears earlier toasts, so the failure message checked below must come from the
        // cancellation.
        ShadowToast.reset();
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle answer = new Bundle();
        cancelled.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = pay.getPackageName();
        args.targetClassName = pay.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp";
        args.bundle = answer;
        // Delivers the cancelled PayResp to the app's wxapi.WXPayEntryActivity through the SDK,
        // which starts it as the next activity.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Activity callback = AppHost.followNext();
        assertEquals(WXPayEntryActivity.class, callback.getClass());
        // The callback screen finishes right after passing the answer on.
        assertTrue(callback.isFinishing());
        assertTrue(AppHost.toasted("支付失败"));
        org.json.JSONObject wechat = MemberHost.orders(uid).getJSONObject(0);
        assertEquals("wechat", wechat.getString("payType"));
        assertEquals(0, wechat.getInt("status"));

        // The first order, kept in order, is the one marked paid. The cancelled second order stays
        // open.
        AppHost.server().markOrderPaid(order.getString("orderSn"));
        MemberHost.back();
        TextView member = mine.findViewById(R.id.tv_open_member);
        // Only a change away from 开通会员 is checked, not the new label.
        assertTrue(AppHost.waitFor(() -> !"开通会员".equals(member.getText().toString())));
        MemberHost.tap(member);
        Activity centre = AppHost.followNext();
        assertEquals(MemberUserActivity.class, centre.getClass());
        TextView validity = centre.findViewById(R.id.tv_youxiaoqi);
        assertTrue(AppHost.waitFor(() -> validity.getText().toString().endsWith(" 会员到期")));
        assertEquals("简历置顶", ((TextView) centre.findViewById(R.id.tv_title1)).getText().toString());
        assertEquals("赠送好友会员", ((TextView) centre.findViewById(R.id.tv_title4)).getText().toString());
    }

    @Test
    public void seekerClaimsTheRewardForAnInvitedFriend() throws Exception {
        Activity mine = MemberHost.seeker("13821000022");
        int uid = MemberHost.uid();
        int friend = MemberHost.account("13821000023", 1);
        // The friend redeems the seeker's code (10000000 plus the seeker's id) directly on the
        // server, which leaves the seeker one reward to claim.
        MemberHost.post("share/inputInviteCode.do", "uid", String.valueOf(friend), "code", String.valueOf(10000000 + uid));
        MemberHost.tap(mine.findViewById(R.id.rel_user_invitation));
        Activity invite = AppHost.followNext();
        assertEquals(MemberUserIntroActivity.class, invite.getClass());
        WebView page = invite.findViewById(R.id.web_protocol);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("h5/member/userInvite.html"));

        // The page asks for the invitations, then claims the reward; its callbacks get the answers.
        MemberHost.js(page, "JsTest", "getInviteInfo");
        // The app answers by loading javascript:inviteInfoCallback(...) into the page, so the last
        // loaded URL carries the JSON it passed.
        assertTrue(AppHost.waitFor(() -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:inviteInfoCallback(")));
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("\"canReceive\":1"));
        // The Integer 1 makes MemberHost.js look up getReward(int).
        MemberHost.js(page, "JsTest", "getReward", 1);
        assertTrue(AppHost.waitFor(() -> shadowOf(page).getLastLoadedUrl().contains("领取成功")));
        // The claimed reward shows on the server as one propTalk for the seeker.
        assertEquals(1, MemberHost.post("api/user/getMyCreditsTask.do", "uid", String.valueOf(uid)).getInt("propTalk"));
        MemberHost.js(page, "JsTest", "getReward", 1);
        // A second claim finds nothing left to receive.
        assertTrue(AppHost.waitFor(() -> shadowOf(page).getLastLoadedUrl().contains("暂无可领取的奖励")));
    }
}
