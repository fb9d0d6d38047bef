/*
 * Drives the settings screen's role switch between job seeker and employer through Robolectric,
 * against the backend that AppHost.server starts once for the class, and checks which screen the
 * next sign-in lands on. Each test uses its own phone number, so accounts made by one test never
 * meet another's. The screen reached after logOut and signIn shows which role the server kept.
 */
package com.syridex.zhaopin.account;

import android.app.Activity;
import android.widget.TextView;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.CorporatePersonalInfoActivity;
import com.syridex.zhaopin.partactivity.SyridexCreateResumeActivity;
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;
import com.syridex.zhaopin.partactivity.SyridexSettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Switching role in settings and logging out. */
@RunWith(RobolectricTestRunner.class)
public class RoleJobsTest {
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    @Test
    public void jobSeekerSwitchesToEmployerKeptAtNextLoginAndBack() {
        String phone = "13814000011";
        // The second argument is the role row tapped on the choice screen, and rel_search_work
        // makes this account a job seeker.
        Account.signInAs(phone, R.id.rel_search_work);
        Activity settings = Account.settings();
        assertEquals(SyridexSettingActivity.class, settings.getClass());
        assertEquals("来找活", ((TextView) settings.findViewById(R.id.txt_id)).getText().toString());
        assertEquals("切换至企业版", ((TextView) settings.findViewById(R.id.txt_change_id)).getText().toString());

        settings.findViewById(R.id.rel_change_id).performClick();
        assertEquals(CorporatePersonalInfoActivity.class, AppHost.followNext().getClass());

        // A fresh settings screen is opened for the logout, because the one clicked above has
        // already led to the employer form.
        Account.logOut(Account.settings());
        // Landing on the employer form rather than on the role choice shows that the server kept
        // the switch, not only the screen.
        assertEquals(CorporatePersonalInfoActivity.class, Account.signIn(phone).getClass());

        settings = Account.settings();
        assertEquals("切换至求职版", ((TextView) settings.findViewById(R.id.txt_change_id)).getText().toString());
        settings.findViewById(R.id.rel_change_id).performClick();
        // Switching back with no resume yet opens resume creation instead of the main screen.
        assertEquals(SyridexCreateResumeActivity.class, AppHost.followNext().getClass());
    }

    @Test
    public void employerLogsOutAndSignsBackInAsEmployer() {
        String phone = "13814000012";
        Account.signInAs(phone, R.id.rel_search_person);
        Account.logOut(Account.settings());
        assertEquals(CorporatePersonalInfoActivity.class, Account.signIn(phone).getClass());
    }

    @Test
    public void jobSeekerWithResumeSignsInToMainAndSwitchesBackToIt() {
        String phone = "13814000013";
        // The seeker helper's returned screen is not used; the settings screen is reached through
        // Account instead.
        AppHost.seeker(phone, "王小明");
        Account.logOut(Account.settings());
        assertEquals(SyridexMainActivity2.class, Account.signIn(phone).getClass());

        Account.settings().findViewById(R.id.rel_change_id).performClick();
        assertEquals(CorporatePersonalInfoActivity.class, AppHost.followNext().getClass());
        Account.settings().findViewById(R.id.rel_change_id).performClick();
        Activity main = AppHost.followNext();
        assertEquals(SyridexMainActivity2.class, main.getClass());
        // The home tab's label 职位 marks the job-seeker main screen, where the employer one reads
        // 人才.
        assertEquals("职位", ((TextView) main.findViewById(R.id.tv_tab_home)).getText().toString());
    }
}
