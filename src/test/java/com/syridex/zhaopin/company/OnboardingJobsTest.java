package com.syridex.zhaopin.company;

import android.app.Activity;
import android.widget.EditText;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.SyridexCompanyCheckTwoActivity;
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Employer onboarding: recruiter and company info, licence, environment video. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest {
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    @Test
    public void recruiterAndCompanyInfoLeadToLicenceThenMain() {
        Activity main = AppHost.employer("13818000001", "青岛海纳科技有限公司");
        assertEquals(SyridexMainActivity2.class, main.getClass());
    }

    @Test
    public void nameNotInChineseIsRefused() {
        Activity info = AppHost.employerInfo("13818000002", "青岛云帆贸易有限公司");
        ((EditText) info.findViewById(R.id.edit_name)).setText("Tom");
        AppHost.tap(info.findViewById(R.id.text_top_regist));
        assertEquals("姓名请输入2-6个汉字", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.nextStarted());
    }
}
