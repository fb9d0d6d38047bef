/*
 * Drives a seeker through the contact actions on a full-time position's detail screen, against a
 * local backend seeded once for the class with one employer and two positions. Each test signs in
 * a different seeker, so no state from an earlier test's account carries over. Every test reaches
 * the same detail screen through detailOf. The tests then check what leaves the app: a started
 * call intent, a toast, or the next screen and the texts it lays out.
 */
package com.syridex.zhaopin.findwork;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.SyridexAMapActivity;
import com.syridex.zhaopin.partactivity.SyridexCompanyDetailNewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From a position's detail screen: call the employer, ask for a video, the company page, the route map. */
@RunWith(RobolectricTestRunner.class)
public class CompanyContactTest {
    @BeforeClass
    public static void backend() throws Exception {
        // The backend must be up before employerPosts posts to it, and the positions posted here
        // are what every test later finds on the home list.
        AppHost.server();
        FindWorkHost.employerPosts("13816000003", "上海远航餐饮管理有限公司", "餐厅服务员", "后厨帮工");
    }

    private static Activity detailOf(String phone, String job) {
        Activity main = AppHost.seeker(phone, "赵小龙");
        // The "mine" tab brings the resume's state from the server (complete, as just created).
        AppHost.tab(main, R.id.ll_tab_mine);
        // Going back to the home tab puts the job list on screen, so shown can wait for the
        // position to arrive.
        AppHost.tab(main, R.id.ll_tab_home);
        FindWorkHost.shown(main, job);
        return FindWorkHost.openJob(main, job);
    }

    @Test
    public void callTheEmployerAfterConfirming() {
        Activity detail = detailOf("13816000031", "后厨帮工");
        // Granted before the tap, so the call path is not stopped by a missing permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        AppHost.tap(detail.findViewById(R.id.rel_call_phone));
        Dialog confirm = AppHost.dialog();
        assertTrue(AppHost.texts(confirm.getWindow().getDecorView()).contains("您确定给对方打电话吗？"));
        // The dialog's confirm button carries this id, and clicking it is what starts the call.
        confirm.getWindow().findViewById(R.id.rel_goto_login).performClick();

        // A one-element array lets the lambda store the intent it polls for, since a lambda cannot
        // assign a local variable.
        Intent[] call = new Intent[1];
        assertTrue(AppHost.waitFor(() -> (call[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_CALL, call[0].getAction());
        // The number dialled is the one employerPosts sent with each job, not the seeker's number.
        assertEquals("tel:13816000003", call[0].getDataString());
    }

    @Test
    public void askTheCompanyToShootAVideo() {
        Activity detail = detailOf("13816000032", "后厨帮工");
        AppHost.tap(detail.findViewById(R.id.tv_user_want_see));
        Dialog remind = AppHost.dialog();
        View root = remind.getWindow().getDecorView();
        // Two topics are ticked before confirming, and clickText fails the assert if either label
        // is missing from the dialog.
        assertTrue(FindWorkHost.clickText(root, "公司环境"));
        assertTrue(FindWorkHost.clickText(root, "福利待遇"));
        remind.findViewById(R.id.btn_upgrade_tips_click).performClick();
        assertTrue(AppHost.toasted("提醒成功"));
    }

    @Test
    public void companyPageShowsItsOpenPositions() {
        Activity detail = detailOf("13816000033", "后厨帮工");
        AppHost.tap(detail.findViewById(R.id.rl_enterprise_info));
        Activity company = AppHost.followNext();
        assertEquals(SyridexCompanyDetailNewActivity.class, company.getClass());
        // The count in the heading reflects the two positions posted in backend, so it changes if
        // that list of job names changes.
        List<String> shown = FindWorkHost.shown(company, "在招职位(2)");
        assertTrue(shown.toString(), shown.contains("上海远航餐饮管理有限公司") && shown.contains("在招职位(2)"));
    }

    @Test
    public void routeMapShowsTheWorkAddressWithoutRoutesOffline() {
        Activity detail = detailOf("13816000034", "后厨帮工");
        AppHost.tap(detail.findViewById(R.id.rel_position_detail_address));
        Activity map = AppHost.followNext();
        assertEquals(SyridexAMapActivity.class, map.getClass());
        List<String> shown = FindWorkHost.shown(map, "上海上海市黄浦区南京东路100号");
        assertTrue(shown.toString(), shown.contains("上海远航餐饮管理有限公司") && shown.contains("上海上海市黄浦区南京东路100号"));
        // No route service here: the distance stays at its empty text.
        assertTrue(shown.contains("暂无"));
    }
}
