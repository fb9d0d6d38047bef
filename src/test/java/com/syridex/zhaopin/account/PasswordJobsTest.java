package com.syridex.zhaopin.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.AccountAndSecurityActivity;
import com.syridex.zhaopin.partactivity.SyridexChangePasswordActivity;
import com.syridex.zhaopin.partactivity.SyridexCreateResumeActivity;
import com.syridex.zhaopin.partactivity.SyridexForgotPasswordActivity;
import com.syridex.zhaopin.partactivity.SyridexGetPasswordActivity;
import com.syridex.zhaopin.partactivity.SyridexLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Setting a password in account & security, password login, and recovering a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobsTest {
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    /** A job seeker who set a password in settings → account & security, then logged out. */
    private static void seekerWithPassword(String phone, String password) {
        // Signing in by code as a job seeker creates the account, which has no password yet.
        Account.signInAs(phone, R.id.rel_search_work);
        Activity settings = Account.settings();
        settings.findViewById(R.id.rel_update_company).performClick();
        Activity security = AppHost.followNext();
        assertEquals(AccountAndSecurityActivity.class, security.getClass());
        // The row reads 设置密码 while the account has no password; once one is set it reads 修改密码, as
        // changingThePasswordChecksTheOldOne checks.
        assertEquals("设置密码", ((TextView) security.findViewById(R.id.txt_update_password)).getText().toString());
        security.findViewById(R.id.rel_update_password).performClick();
        Activity set = AppHost.followNext();
        assertEquals(SyridexChangePasswordActivity.class, set.getClass());
        Account.type(set, R.id.edit_set_new_password, password);
        // Setting a first password asks for no old one, so only the new field is filled.
        set.findViewById(R.id.btn_change_pass).performClick();
        assertTrue(AppHost.toasted("设置成功"));
        assertTrue(set.isFinishing());
        // Logging out here is what makes the next launch in passwordTab open the login screen.
        Account.logOut(settings);
    }

    /** The login screen on its password tab. */
    private static Activity passwordTab() {
        Activity login = Account.loginScreen();
        ((ViewPager) login.findViewById(R.id.vp_login_way)).setCurrentItem(1);
        // Lets the page change run before the fields on that page are typed into.
        AppHost.waitFor(() -> false);
        return login;
    }

    @Test
    public void passwordSetInAccountSecurityLogsInAfterAWrongOne() {
        // Each test uses a number of its own, so the account one test creates doesn't change
        // another test's outcome.
        String phone = "13814000021";
        seekerWithPassword(phone, "abc12345");
        Activity login = passwordTab();
        Account.type(login, R.id.edit_phone_login, phone);
        // The wrong password goes in first, so the later success shows that the stored password is
        // really compared.
        Account.type(login, R.id.edit_password_login, "abc99999");
        login.findViewById(R.id.bt_password_login).performClick();
        assertTrue(AppHost.toasted("密码错误"));
        Account.type(login, R.id.edit_password_login, "abc12345");
        login.findViewById(R.id.bt_password_login).performClick();
        // The seeker has no resume yet, so login goes on to resume creation.
        assertEquals(SyridexCreateResumeActivity.class, AppHost.followNext().getClass());
    }

    @Test
    public void forgottenPasswordIsResetByCodeAndLogsIn() {
        String phone = "13814000022";
        seekerWithPassword(phone, "old12345");
        Activity login = passwordTab();
        Account.type(login, R.id.edit_phone_login, phone);
        login.findViewById(R.id.tv_forget_password).performClick();
        Activity get = AppHost.followNext();
        assertEquals(SyridexGetPasswordActivity.class, get.getClass());
        String before = AppHost.server().lastCode(phone);
        get.findViewById(R.id.tv_getcode).performClick();
        String code = Account.code(phone, before);
        // Types a code that surely differs from the one sent: 111111 when the sent code is 000000,
        // otherwise 000000.
        Account.type(get, R.id.edit_getpassword_code, code.equals("000000") ? "111111" : "000000");
        get.findViewById(R.id.btn_next_getpassword).performClick();
        assertTrue(AppHost.toasted("验证码错误"));
        Account.type(get, R.id.edit_getpassword_code, code);
        get.findViewById(R.id.btn_next_getpassword).performClick();
        Activity reset = AppHost.followNext();
        assertEquals(SyridexForgotPasswordActivity.class, reset.getClass());

        Account.type(reset, R.id.edit_password_login, "new12345");
        // The two fields differ, so the screen must refuse with 密码输入不一致, and no login follows
        // until they match.
        Account.type(reset, R.id.edit_password_login2, "new12346");
        reset.findViewById(R.id.btn_submit_password).performClick();
        assertTrue(AppHost.toasted("密码输入不一致"));
        Account.type(reset, R.id.edit_password_login2, "new12345");
        reset.findViewById(R.id.btn_submit_password).performClick();
        assertEquals(SyridexCreateResumeActivity.class, AppHost.followNext().getClass());
        // A seeker without a resume goes on to resume creation: the 登录中... spinner is gone and
        // the reset screen closed, so back doesn't land on it.
        assertTrue(reset.isFinishing());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void changingThePasswordChecksTheOldOne() {
        String phone = "13814000023";
        seekerWithPassword(phone, "first123");
        // Signs in again by code; since the account now has a password, the security row's label
        // has changed.
        Account.signIn(phone);
        Account.settings().findViewById(R.id.rel_update_company).performClick();
        Activity security = AppHost.followNext();
        assertEquals("修改密码", ((TextView) security.findViewById(R.id.txt_update_password)).getText().toString());
        security.findViewById(R.id.rel_update_password).performClick();
        Activity change = AppHost.followNext();
        // Submitting with every field empty is refused first, and that toast is read as the latest
        // one.
        change.findViewById(R.id.btn_change_pass).performClick();
        assertEquals("请填写旧密码", ShadowToast.getTextOfLatestToast());
        Account.type(change, R.id.edit_old_pass, "wrong123");
        Account.type(change, R.id.edit_new_password, "second12");
        // A wrong old password with a valid new one must be refused by the check of the old
        // password.
        change.findViewById(R.id.btn_change_pass).performClick();
        assertTrue(AppHost.toasted("原密码错误"));
        Account.type(change, R.id.edit_old_pass, "first123");
        change.findViewById(R.id.btn_change_pass).performClick();
        assertTrue(AppHost.toasted("修改成功"));
        assertTrue(change.isFinishing());
    }

    @Test
    public void forgottenPasswordTellsUnregisteredAndPasswordlessNumbers() {
        // This number is registered by the code login, then backs out of role choice and confirms
        // in the dialog, so it never sets a password.
        Activity select = Account.signIn("13814000024");
        select.onBackPressed();
        AppHost.dialog().findViewById(R.id.tv_sure_publish).performClick();
        Activity login = passwordTab();
        // A number never signed in anywhere in these tests, so asking for a code must answer
        // 手机号尚未注册.
        Account.type(login, R.id.edit_phone_login, "13814000025");
        login.findViewById(R.id.tv_forget_password).performClick();
        Activity get = AppHost.followNext();
        get.findViewById(R.id.tv_getcode).performClick();
        assertTrue(AppHost.toasted("手机号尚未注册"));
        // The number that signed in by code but set no password gets 该手机号尚未设置密码 instead.
        Account.type(get, R.id.edit_get_password_number, "13814000024");
        get.findViewById(R.id.tv_getcode).performClick();
        assertTrue(AppHost.toasted("该手机号尚未设置密码"));
    }
}
