/*
 * Walks first start and sign-in through Robolectric against the backend that AppHost.server starts
 * once for the class. The first start goes through consent, the onboarding pager and its role
 * radios. Sign-in covers SMS-code login with its input checks, the role choice a new account gets,
 * backing out of that choice, and social login buttons with no apps installed. Each test builds
 * its own screens and uses its own phone number, so no state carries over between them.
 */
package com.syridex.zhaopin.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexSplashActivity;
import com.syridex.zhaopin.bases.SyridexWelcomeActivity;
import com.syridex.zhaopin.partactivity.CorporatePersonalInfoActivity;
import com.syridex.zhaopin.partactivity.SyridexLoginActivity;
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;
import com.syridex.zhaopin.partactivity.SyridexStartSelectActivity;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Onboarding, SMS-code and social sign-in, and the role chosen after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    /** First start with consent given: the onboarding pager's last page, where the role radios show. */
    private static View lastOnboardingPage() {
        // Starts the welcome screen, waits for its consent dialog and accepts it with the positive
        // button before the splash screen appears.
        Robolectric.buildActivity(SyridexWelcomeActivity.class).setup();
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null));
        ((AlertDialog) AppHost.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity splash = AppHost.followNext();
        assertEquals(SyridexSplashActivity.class, splash.getClass());
        ViewPager pager = splash.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 2 is the last of the three pages checked just above.
        pager.setCurrentItem(2);
        // The condition never holds, so this only pauses for waitFor's full limit, letting the
        // pager settle on its last page.
        AppHost.waitFor(() -> false);
        // ViewPager's children are not kept in page order, so the page is found by which child
        // shows the role radio rather than by index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.radio_search_work).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i);
            }
        }
        // Reached only when no child shows the radio, for example if the pager never built its
        // last page.
        throw new AssertionError("no page shows the role choice");
    }

    @Test
    public void onboardingFindWorkWhenLoggedOutOpensLogin() {
        RadioButton work = lastOnboardingPage().findViewById(R.id.radio_search_work);
        assertEquals("我要找工作", work.getText().toString());
        work.performClick();
        // Choosing to find work while signed out leads to login, not to the job list.
        assertEquals(SyridexLoginActivity.class, AppHost.followNext().getClass());
    }

    @Test
    public void onboardingFindPeopleOpensTheEmployersMainScreen() {
        RadioButton people = lastOnboardingPage().findViewById(R.id.radio_search_person);
        assertEquals("我要招人", people.getText().toString());
        people.performClick();
        Activity main = AppHost.followNext();
        assertEquals(SyridexMainActivity2.class, main.getClass());
        // The employer's home tab reads 人才, while the job seeker's reads 职位.
        assertEquals("人才", ((TextView) main.findViewById(R.id.tv_tab_home)).getText().toString());
    }

    @Test
    public void smsLoginRejectsWrongCodeThenNewUserChoosesEmployer() {
        String phone = "13814000001";
        Activity login = Account.loginScreen();
        login.findViewById(R.id.btn_post_code1).performClick();
        // With the number empty, the latest toast must be the request for a number. The code that
        // follows checks the latest toast directly rather than polling.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // A seven-digit number is refused as invalid before any code is sent.
        Account.type(login, R.id.edit_login_number, "1381400");
        login.findViewById(R.id.btn_post_code1).performClick();
        assertEquals("手机号无效", ShadowToast.getTextOfLatestToast());
        Account.type(login, R.id.edit_login_number, phone);
        login.findViewById(R.id.btn_post_code1).performClick();
        String code = Account.code(phone, null);
        // Types a code that surely differs from the real one: a real code of 000000 gets 111111,
        // and any other real code gets 000000.
        Account.type(login, R.id.edit_password, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_login_in).performClick();
        assertTrue(AppHost.toasted("验证码错误"));
        Account.type(login, R.id.edit_password, code);
        login.findViewById(R.id.btn_login_in).performClick();
        Activity select = AppHost.followNext();
        assertEquals(SyridexStartSelectActivity.class, select.getClass());
        assertTrue(AppHost.texts(select.getWindow().getDecorView()).containsAll(Arrays.asList("我要找工作", "我要招人")));

        // A new account is sent to the role choice, and picking the employer row opens the company
        // information form.
        select.findViewById(R.id.rel_search_person).performClick();
        assertEquals(CorporatePersonalInfoActivity.class, AppHost.followNext().getClass());
    }

    @Test
    public void leavingTheRoleChoiceSignsOut() {
        Activity select = Account.signIn("13814000002");
        assertEquals(SyridexStartSelectActivity.class, select.getClass());
        // Backing out of the role choice does not leave quietly: it asks whether to log out, and
        // tv_sure_publish confirms.
        select.onBackPressed();
        assertTrue(AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains("是否要退出登录"));
        AppHost.dialog().findViewById(R.id.tv_sure_publish).performClick();
        assertEquals(SyridexLoginActivity.class, AppHost.followNext().getClass());
        // Opening the login screen again still gives login, which shows the sign-out held.
        assertEquals(SyridexLoginActivity.class, Account.loginScreen().getClass());
    }

    @Test
    public void socialSignInWithoutTheAppsStaysOnCodeLogin() {
        Activity login = Account.loginScreen();
        login.findViewById(R.id.ll_img_login_weixin).performClick();
        // WeChat's check runs at once, so the latest toast is read directly. The QQ failure is
        // polled instead.
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.ll_qq).performClick();
        assertTrue(AppHost.toasted("授权失败"));
        // Both failures leave the login screen open with the code button still shown.
        assertTrue(!login.isFinishing() && login.findViewById(R.id.btn_post_code1).isShown());
    }
}
