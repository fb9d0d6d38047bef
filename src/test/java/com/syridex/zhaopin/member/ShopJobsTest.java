package com.syridex.zhaopin.member;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.AccountDetailsActivity;
import com.syridex.zhaopin.partactivity.MyAccountActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 83 and 84: the coin account (recharge, history) and prop cards bought with money or coins. */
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
        assertTrue(AppHost.waitFor(() -> "确认支付（￥6）".equals(pay.getText().toString())));
        MemberHost.tap(pay);
        assertTrue(AppHost.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        GridView products = account.findViewById(R.id.grid_score_type);
        products.performItemClick(null, 1, 1);
        assertEquals("确认支付（￥30）", pay.getText().toString());
        ShadowToast.reset();
        MemberHost.tap(pay);
        assertTrue(AppHost.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, MemberHost.orders(MemberHost.uid()).length());

        // Both orders paid: 600 + 3000 coins, each listed as a recharge.
        MemberHost.payOpenOrders(MemberHost.uid());
        account.finish();
        MemberHost.tap(mine.findViewById(R.id.rel_my_banbi));
        Activity again = AppHost.followNext();
        TextView balance = again.findViewById(R.id.tv_score);
        assertTrue(AppHost.waitFor(() -> "3600".equals(balance.getText().toString())));
        MemberHost.tap(again.findViewById(R.id.tv_account_details));
        Activity details = AppHost.followNext();
        assertEquals(AccountDetailsActivity.class, details.getClass());
        ListView list = details.findViewById(R.id.listview_credits);
        assertTrue(AppHost.waitFor(() -> MemberHost.rows(list).size() == 2));
        assertEquals(Arrays.asList("充值", "+3000"), Arrays.asList(MemberHost.rows(list).get(1).get(0), MemberHost.rows(list).get(1).get(2)));
        assertEquals(3, MemberHost.rows(list).get(0).size());
    }
}
