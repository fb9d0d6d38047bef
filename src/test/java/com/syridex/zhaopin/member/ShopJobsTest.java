/*
 * Tests the employer's coin account and prop cards bought with money, coins or both, starting from
 * the "mine" screen. No payment completes inside the app: the Alipay path ends in a failure toast
 * with the order left unpaid, and the test settles orders itself with MemberHost.payOpenOrders.
 * The assertions match what the screen shows against the order and balance records read back from
 * the backend through MemberHost.
 */
package com.syridex.zhaopin.member;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.AccountDetailsActivity;
import com.syridex.zhaopin.partactivity.MyAccountActivity;
import com.syridex.zhaopin.partactivity.PositionManagementActivity;
import com.syridex.zhaopin.partactivity.PropPayActivity;
import com.syridex.zhaopin.partactivity.SyridexPropsMallActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coin account (recharge, history) and prop cards bought with money or coins. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    @Test
    public void employerRechargesCoinsAndSeesTheHistory() throws Exception {
        Activity mine = MemberHost.employer("13821000031");
        MemberHost.tap(mine.findViewById(R.id.rel_my_banbi));
        Activity account = AppHost.followNext();
        assertEquals(MyAccountActivity.class, account.getClass());
        TextView pay = account.findViewById(R.id.tv_go_to_pay);
        // The first product defaults to ¥6, and waiting for the pay button to show that price
        // confirms the product grid has loaded.
        assertTrue(AppHost.waitFor(() -> "确认支付（￥6）".equals(pay.getText().toString())));
        MemberHost.tap(pay);
        // The default payment fails, yet it still leaves an order, which is why two orders exist
        // after the WeChat attempt below.
        assertTrue(AppHost.toasted("支付失败"));
        GridView products = account.findViewById(R.id.grid_score_type);
        // No row view is passed: position 1 with id 1 is selected, and the button switches to the
        // ¥30 product.
        products.performItemClick(null, 1, 1);
        assertEquals("确认支付（￥30）", pay.getText().toString());
        // The second recharge goes the WeChat way, chosen on its row.
        AppHost.tapText(account.getWindow().getDecorView(), "微信支付");
        MemberHost.tap(pay);
        // There are two orders: the failed default one and the WeChat one. Index 0 holds the
        // WeChat order, so the newest order comes first.
        assertTrue(AppHost.waitFor(() -> MemberHost.orders(MemberHost.uid()).length() == 2));
        assertEquals("wechat", MemberHost.orders(MemberHost.uid()).getJSONObject(0).getString("payType"));

        // Both orders paid: 600 + 3000 coins, each listed as a recharge.
        MemberHost.payOpenOrders(MemberHost.uid());
        // The old account screen is finished before reopening, so the balance is read from a newly
        // opened screen.
        account.finish();
        MemberHost.tap(mine.findViewById(R.id.rel_my_banbi));
        Activity again = AppHost.followNext();
        TextView balance = again.findViewById(R.id.tv_score);
        // 600 coins from the ¥6 order plus 3000 from the ¥30 order give 3600.
        assertTrue(AppHost.waitFor(() -> "3600".equals(balance.getText().toString())));
        MemberHost.tap(again.findViewById(R.id.tv_account_details));
        Activity details = AppHost.followNext();
        assertEquals(AccountDetailsActivity.class, details.getClass());
        ListView list = details.findViewById(R.id.listview_credits);
        assertTrue(AppHost.waitFor(() -> MemberHost.rows(list).size() == 2));
        // Row 1 must be the 3000-coin recharge. In a row, column 0 is the type and column 2 is the
        // signed amount.
        assertEquals(Arrays.asList("充值", "+3000"), Arrays.asList(MemberHost.rows(list).get(1).get(0), MemberHost.rows(list).get(1).get(2)));
        assertEquals(3, MemberHost.rows(list).get(0).size());
    }

    @Test
    public void employerOutOfPostsBuysReleaseCards() throws Exception {
        Activity mine = MemberHost.employer("13821000032");
        // Three posted jobs use up the free posts, which is why the dialog below reports too few
        // posts left.
        MemberHost.jobs(MemberHost.uid(), "服务员", "厨师", "收银员");
        MemberHost.coins(MemberHost.uid(), 2);
        MemberHost.tap(mine.findViewById(R.id.lin_position_manager));
        Activity positions = AppHost.followNext();
        assertEquals(PositionManagementActivity.class, positions.getClass());
        MemberHost.tap(positions.findViewById(R.id.btn_fabu_position));
        Activity type = AppHost.followNext();
        MemberHost.tap(type.findViewById(R.id.iv_quanzhi));
        android.app.Dialog buy = AppHost.dialog();
        TextView first = buy.findViewById(R.id.tv_prop_card1);
        assertTrue(AppHost.waitFor(() -> "职位发布卡".equals(first.getText().toString())));
        assertTrue(AppHost.texts(buy.getWindow().getDecorView()).containsAll(Arrays.asList("职位发布次数不足", "¥150", "职位发布卡")));
        // The balance is noted before buying so that the deduction of exactly 1800 can be checked
        // at the end.
        int coins = MemberHost.post("api/user/getEnterpriseScoreDetail.do", "uid", String.valueOf(MemberHost.uid())).getInt("androidEnterpriseScore");
        MemberHost.tap(buy.findViewById(R.id.btn_upgrade_tips_click));
        Activity pay = AppHost.followNext();
        assertEquals(PropPayActivity.class, pay.getClass());
        TextView ten = pay.findViewById(R.id.tv_count_1000);
        // The test waits for the ten-card package label, which shows that the prices have loaded
        // before a package is picked.
        assertTrue(AppHost.waitFor(() -> "10张".equals(ten.getText().toString())));

        // Ten cards cost more than the coins: the rest goes to Alipay, which answers unpaid.
        MemberHost.tap(pay.findViewById(R.id.rl_taocan3));
        MemberHost.tap(pay.findViewById(R.id.tv_go_to_pay));
        assertTrue(AppHost.toasted("支付失败"));
        // The order asks for the sum the screen shows, the coins' part deducted; it stays unpaid.
        org.json.JSONObject order = MemberHost.orders(MemberHost.uid()).getJSONObject(0);
        assertEquals(Double.parseDouble(((TextView) pay.findViewById(R.id.tv_money)).getText().toString()), order.getDouble("payMoney"), 0.001);
        assertTrue(order.getDouble("districtMoney") > 0);
        // The coins' share equals the full order price minus the money asked for. For example, an
        // order of 1500 with 1320 to pay has 180 taken in coins.
        assertEquals(order.getDouble("orderMoney") - order.getDouble("payMoney"), order.getDouble("districtMoney"), 0.001);
        assertEquals(0, order.getInt("status"));
        // One card is covered by the coins: exchanged on the server after the user confirms.
        MemberHost.tap(pay.findViewById(R.id.rl_taocan1));
        MemberHost.tap(pay.findViewById(R.id.tv_go_to_pay));
        android.app.Dialog confirm = AppHost.dialog();
        assertTrue(AppHost.texts(confirm.getWindow().getDecorView()).contains("是否确认使用1800班币兑换"));
        // The dialog's confirm view is clicked directly, which starts the exchange on the server.
        confirm.findViewById(R.id.tv_sure_publish).performClick();
        assertTrue(AppHost.toasted("支付成功"));
        // After a successful exchange the pay screen finishes itself.
        assertTrue(pay.isFinishing());
        org.json.JSONObject jobs = MemberHost.post("api/enterprise/getJobs.do", "eid", String.valueOf(MemberHost.uid()));
        // The jobs endpoint reports one usable release card after the exchange.
        assertEquals(1, jobs.getJSONObject("usePropResults").getInt("propCount"));
        // The balance falls by exactly 1800, so the earlier unpaid Alipay order took no coins.
        assertEquals(coins - 1800, MemberHost.post("api/user/getEnterpriseScoreDetail.do", "uid", String.valueOf(MemberHost.uid()))
                .getInt("androidEnterpriseScore"));
        // The props mall in "mine" shows the card.
        MemberHost.tap(mine.findViewById(R.id.rel_my_prop_mall));
        Activity mall = AppHost.followNext();
        assertEquals(SyridexPropsMallActivity.class, mall.getClass());
        String url = shadowOf((WebView) mall.findViewById(R.id.web_protocol)).getLastLoadedUrl();
        // The mall URL that was loaded is passed to MemberHost.page, and its text must list one
        // release card.
        assertTrue(MemberHost.page(url).contains("职位发布卡：1"));
    }
}
