package com.syridex.zhaopin.company;

import android.app.Activity;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.SyridexDailyLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Full-time and part-time positions: post, edit, manage, refresh, share. */
@RunWith(RobolectricTestRunner.class)
public class PositionJobsTest {
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    @Test
    public void postFullTimePositionListsIt() {
        Activity main = AppHost.employer("13818000010", "青岛海川餐饮有限公司");
        Activity after = AppHost.postFullTime(main, "门店店长");
        assertEquals(SyridexDailyLoginActivity.class, after.getClass());
        assertTrue(AppHost.texts(after.getWindow().getDecorView()).contains("成功发布首个职位"));

        Activity manage = AppHost.tab(main, R.id.ll_tab_mine);
        AppHost.tap(manage.findViewById(R.id.lin_position_manager));
        Activity positions = AppHost.followNext();
        AppHost.waitFor(() -> AppHost.texts(positions.getWindow().getDecorView()).contains("门店店长"));
        assertTrue(AppHost.texts(positions.getWindow().getDecorView()).contains("门店店长"));
    }
}
