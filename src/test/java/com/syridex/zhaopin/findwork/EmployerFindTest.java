/*
 * Runs the employer side of search. A seeker account is created and signed out so that a candidate
 * exists. An employer then searches by wanted city and position, opens the candidate's resume and
 * reports it. The city chosen on the city screen reaches the search screen only because the test
 * hands the city screen's result back by hand. The report step checks that submitting without a
 * reason keeps the screen open before a reason is picked.
 */
package com.syridex.zhaopin.findwork;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.SyridexCitySelectActivity;
import com.syridex.zhaopin.partactivity.SyridexReportActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** For the employer: search candidates, report one. */
@RunWith(RobolectricTestRunner.class)
public class EmployerFindTest {
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    @Test
    public void employerSearchesCandidatesThenReportsOne() {
        // Creating the seeker first and logging out leaves a candidate on the server and frees the
        // app for the employer account.
        AppHost.logOut(AppHost.seeker("13816000081", "钱多多"));
        Activity main = AppHost.employer("13816000082", "青岛海风餐饮有限公司");
        AppHost.tap(AppHost.tab(main, R.id.ll_tab_home).findViewById(R.id.rel_search));
        Activity search = AppHost.followNext();

        // The company is in Qingdao; the candidate wants work in Shanghai.
        AppHost.tap(search.findViewById(R.id.ll_city_jump_want));
        Activity cities = AppHost.followNext();
        GridView hot = cities.findViewById(R.id.id_gv_remen);
        // The hot-city grid fills in asynchronously, and layout then gives it child views to
        // search, since an undrawn grid has none.
        AppHost.waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() > 1);
        FindWorkHost.layout(hot);
        // Every child showing the city is clicked, not just the first one.
        for (int i = 0; i < hot.getChildCount(); i++) {
            if (FindWorkHost.find(hot.getChildAt(i), "上海市") != null) {
                hot.performItemClick(hot.getChildAt(i), i, i);
            }
        }
        // The city screen's result is delivered to the search screen explicitly, because the test
        // environment does not route it back on its own.
        shadowOf(search).receiveResult(new Intent(search, SyridexCitySelectActivity.class), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        EditText box = search.findViewById(R.id.edit_want_position);
        box.setText("服务员");
        // Sending the search action starts the query, as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> shown = FindWorkHost.shown(search, "钱多多");
        assertTrue(shown.toString(), shown.contains("钱多多") && shown.contains("上海市"));

        // Waits past the app's double-tap guard so the row tap below is not ignored as a repeat.
        FindWorkHost.pause();
        assertTrue(FindWorkHost.clickRow(search.getWindow().getDecorView(), "钱多多"));
        Activity resume = AppHost.followNext();
        FindWorkHost.shown(resume, "钱多多");
        AppHost.tap(resume.findViewById(R.id.report_jobdetails));
        Activity report = AppHost.followNext();
        assertEquals(SyridexReportActivity.class, report.getClass());
        report.findViewById(R.id.tv_submit).performClick();
        assertFalse(report.isFinishing()); // nothing chosen yet
        // Either reason is accepted, whichever label the report screen offers.
        assertTrue(FindWorkHost.clickText(report.getWindow().getDecorView(), "虚假信息") || FindWorkHost.clickText(report.getWindow().getDecorView(), "空号/停机"));
        report.findViewById(R.id.tv_submit).performClick();
        assertTrue(AppHost.toasted("举报成功"));
    }
}
