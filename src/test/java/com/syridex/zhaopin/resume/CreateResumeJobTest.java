/*
 * Covers a new job seeker's first resume step. One test runs AppHost.seeker through to the main
 * screen and checks the name and region shown. The other checks the order of the create screen's
 * validation messages. R here comes from the partactivity package, not the one the member tests
 * import.
 */
package com.syridex.zhaopin.resume;

import android.app.Activity;
import android.widget.EditText;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexCreateResumeActivity;
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The first resume step and the expected-position picker, up to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class CreateResumeJobTest {
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    @Test
    public void newSeekerCreatesResumeAndReachesMain() throws Exception {
        Activity main = AppHost.seeker("13815000001", "李小红", "上海", "黄浦区");
        assertEquals(SyridexMainActivity2.class, main.getClass());
        Activity mine = ResumeHost.mine(main);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(mine.getWindow().getDecorView()).contains("李小红")));
        // The city and district passed to seeker(...) appear as the city with "市" added and the
        // district in full-width brackets.
        assertTrue(ResumeHost.shown(ResumeHost.myResume(main)).contains("上海市（黄浦区）"));
    }

    @Test
    public void nameMustBeTwoToSixChineseCharacters() {
        // Tapping the search-work entry just after signing in opens the resume creation screen for
        // this new account.
        AppHost.signIn("13815000002").findViewById(R.id.rel_search_work).performClick();
        Activity create = AppHost.followNext();
        assertEquals(SyridexCreateResumeActivity.class, create.getClass());
        // An empty name fails first, and the Latin "Tom" fails the same rule: the name must be 2
        // to 6 Chinese characters.
        AppHost.tap(create.findViewById(R.id.create_resume_next));
        assertEquals("请输入2~6个汉字的姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.edit_name)).setText("Tom");
        AppHost.tap(create.findViewById(R.id.create_resume_next));
        assertEquals("请输入2~6个汉字的姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.edit_name)).setText("王五");
        // Once a two-character name passes, the next check asks for a birth year.
        AppHost.tap(create.findViewById(R.id.create_resume_next));
        assertEquals("请选择出生年份", ShadowToast.getTextOfLatestToast());
        // No screen starts while validation fails.
        assertNull(AppHost.nextStarted());
    }
}
