/*
 * Drives a seeker's actions on a position's detail screen under Robolectric, against a test
 * backend started once for the class where one employer posts two positions. Each test signs in
 * with its own phone number and opens a position through detailOf, which keeps the main screen in
 * main so that mineList can later reach the mine tab from it. The favourite and delivery tests
 * follow their records into the mine tab's lists. The report test checks the 50-character limit on
 * a free-text reason, and the share test renames the company through the API before checking both
 * names on the share picture.
 */
package com.syridex.zhaopin.findwork;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.DeliveryRecordActivity;
import com.syridex.zhaopin.partactivity.SyridexJobDetailSharePictureActivity;
import com.syridex.zhaopin.partactivity.SyridexMyFavorite;
import com.syridex.zhaopin.partactivity.SyridexReportActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From a position's detail screen: favorite it (then manage the favourites), deliver the resume, report it. */
@RunWith(RobolectricTestRunner.class)
public class JobActionsTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppHost.server();
        // Both positions belong to one company, whose full name the share test later checks beside
        // the short name it sets.
        FindWorkHost.employerPosts("13816000002", "上海晨光物流有限公司", "仓库管理员", "快递分拣员");
    }

    /**
     * Set by detailOf and read by mineList, so a test must call detailOf before mineList.
     */
    private Activity main;

    /**
     * Signs the seeker in, requires the position's title to be shown on the main screen, then
     * opens and returns its detail screen.
     */
    private Activity detailOf(String phone, String job) {
        main = AppHost.seeker(phone, "王小刚");
        FindWorkHost.shown(main, job);
        return FindWorkHost.openJob(main, job);
    }

    /** Leaves the detail screen and opens a record list from the "mine" tab. */
    private Activity mineList(Activity detail, int row, String expected) {
        detail.finish();
        // row is the id of a row on the mine tab, here R.id.lin_job_collection or
        // R.id.lin_resume_deliver.
        AppHost.tap(AppHost.tab(main, R.id.ll_tab_mine).findViewById(row));
        Activity list = AppHost.followNext();
        FindWorkHost.shown(list, expected);
        return list;
    }

    /** The row of a list whose view, as its adapter draws it, shows the text; -1 when none does (the list's box shows one row at a time). */
    private static int rowOf(ListView list, String text) {
        // A null convertView makes the adapter build a fresh view for each index, so rows outside
        // the visible box are still read; a null adapter ends the loop at once and yields -1.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (AppHost.texts(list.getAdapter().getView(i, null, list)).contains(text)) return i;
        }
        return -1;
    }

    @Test
    public void favoritePositionsAreRemovedAndOpenedFromMyFavorites() {
        Activity detail = detailOf("13816000021", "快递分拣员");
        AppHost.tap(detail.findViewById(R.id.img_collection));
        // The condition never holds, so this only waits out waitFor's span to give the favourite
        // request time to finish; the false it returns is ignored.
        AppHost.waitFor(() -> false);
        // Closed, the screen is destroyed as the system does (its page no longer hears the next tap).
        detail.finish();
        new android.app.Instrumentation().callActivityOnDestroy(detail);
        // Opened from main rather than from the finished detail screen.
        detail = FindWorkHost.openJob(main, "仓库管理员");
        AppHost.tap(detail.findViewById(R.id.img_collection));
        AppHost.waitFor(() -> false);

        Activity favorites = mineList(detail, R.id.lin_job_collection, "仓库管理员");
        assertEquals(SyridexMyFavorite.class, favorites.getClass());
        ListView list = favorites.findViewById(R.id.list_v);
        // Both favourites, one from each detail screen, must be listed before editing starts.
        assertTrue(AppHost.waitFor(() -> rowOf(list, "快递分拣员") >= 0 && rowOf(list, "仓库管理员") >= 0));
        // Edit, tick one row and delete it.
        AppHost.tap(favorites.findViewById(R.id.icon_edit));
        // The ticked index comes from rowOf, so the test does not depend on which favourite is
        // listed first.
        list.performItemClick(null, rowOf(list, "快递分拣员"), 0);
        AppHost.tap(favorites.findViewById(R.id.rel_delete_collection));
        assertTrue(AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains("确定要删除这条职位吗？"));
        AppHost.dialog().findViewById(R.id.rel_goto_shenhe).performClick();
        // Two rows minus the ticked one leave a count of 1, with 仓库管理员 now at index 0.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getCount() == 1 && rowOf(list, "仓库管理员") == 0));
        // Done editing, the remaining row opens its position.
        AppHost.tap(favorites.findViewById(R.id.text_finish));
        // Out of edit mode, a row click opens the position instead of ticking it.
        assertTrue(FindWorkHost.clickRow(favorites.getWindow().getDecorView(), "仓库管理员"));
        Activity opened = AppHost.followNext();
        assertTrue(FindWorkHost.shown(opened, "仓库管理员").contains("仓库管理员"));
    }

    /** A position picked in the favourites' filter reloads the list with that position's favourites alone. */
    @Test
    public void favoritesFilterReloadsTheList() {
        // Uses its own seeker, so this list holds only the one favourite.
        Activity detail = detailOf("13816000025", "仓库管理员");
        AppHost.tap(detail.findViewById(R.id.img_collection));
        AppHost.waitFor(() -> false);
        Activity favorites = mineList(detail, R.id.lin_job_collection, "仓库管理员");
        ListView list = favorites.findViewById(R.id.list_v);
        assertTrue(AppHost.waitFor(() -> rowOf(list, "仓库管理员") >= 0));
        AppHost.tap(favorites.findViewById(R.id.idcon_shaixuan));
        Activity filter = AppHost.followNext();
        ListView positions = filter.findViewById(R.id.list_v);
        // At least two rows must load before index 1 can be picked.
        assertTrue(AppHost.waitFor(() -> positions.getAdapter() != null && positions.getAdapter().getCount() > 1));
        // The seeker's expected 服务员, while the favourite is posted as 销售代表.
        positions.performItemClick(null, 1, 0);
        // Hands the filter's result back to the favourites screen, as a normal return would.
        AppHost.giveResult(favorites, filter);
        // The favourite disappears because the picked position is not the one it was posted as.
        assertTrue(AppHost.waitFor(() -> rowOf(list, "仓库管理员") < 0));
    }

    @Test
    public void deliverResumeOnceThenFollowItInDeliveryRecords() {
        Activity detail = detailOf("13816000022", "快递分拣员");
        AppHost.tap(detail.findViewById(R.id.ll_toujianli));
        assertTrue(AppHost.toasted("投递成功"));
        // A second delivery of the same position is refused, which is checked through the latest
        // toast.
        AppHost.tap(detail.findViewById(R.id.ll_toujianli));
        assertEquals("您已经投递过这个职位了哦", ShadowToast.getTextOfLatestToast());

        // Finishing the detail screen first lets the mine tab's delivery row open from main.
        Activity records = mineList(detail, R.id.lin_resume_deliver, "快递分拣员");
        assertEquals(DeliveryRecordActivity.class, records.getClass());
        assertTrue(FindWorkHost.shown(records, "快递分拣员").contains("快递分拣员"));
        // The delivered position, still open, opens from its record.
        assertTrue(FindWorkHost.clickRow(records.getWindow().getDecorView(), "快递分拣员"));
        assertTrue(FindWorkHost.shown(AppHost.followNext(), "快递分拣员").contains("快递分拣员"));
    }

    @Test
    public void reportAPositionAfterATooLongNote() {
        Activity detail = detailOf("13816000023", "快递分拣员");
        AppHost.tap(detail.findViewById(R.id.report_jobdetails));
        Activity report = AppHost.followNext();
        assertEquals(SyridexReportActivity.class, report.getClass());
        View root = report.getWindow().getDecorView();
        assertTrue(FindWorkHost.clickText(root, "其他问题"));
        ((EditText) report.findViewById(R.id.edit_other_results)).setText(new String(new char[51]).replace('\0', '假'));
        report.findViewById(R.id.tv_submit).performClick();
        // The oversized note is rejected, so the report is not sent and the screen stays open.
        assertEquals("请输入50字以内的举报原因", ShadowToast.getTextOfLatestToast());

        // Picking a listed reason instead lets the same submit succeed and finish the screen.
        assertTrue(FindWorkHost.clickText(root, "底薪不真实"));
        report.findViewById(R.id.tv_submit).performClick();
        assertTrue(AppHost.toasted("举报成功"));
        assertTrue(report.isFinishing());
    }

    @Test
    public void sharedJobPictureShowsTheCompanysShortAndFullName() throws Exception {
        // The company's short name, as its employer set it on another device.
        int company = FindWorkHost.post("api/enterprise/getMeV2.do", "eid", String.valueOf(FindWorkHost.lastEmployer)).getInt("enterpriseId");
        FindWorkHost.post("api/enterprise/updateEnterpriseName.do", "enterpriseId", String.valueOf(company), "name", "晨光物流");
        Activity detail = detailOf("13816000024", "仓库管理员");
        AppHost.tap(detail.findViewById(R.id.share_jobdetails));
        // The share choices appear in a dialog, which must exist before its picture option is
        // tapped.
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null));
        AppHost.dialog().findViewById(R.id.lin_share_picture).performClick();
        Activity picture = AppHost.followNext();
        assertEquals(SyridexJobDetailSharePictureActivity.class, picture.getClass());
        assertEquals("晨光物流", ((TextView) picture.findViewById(R.id.tv_company_short_name)).getText().toString());
        assertEquals("上海晨光物流有限公司", ((TextView) picture.findViewById(R.id.tv_company_full_name)).getText().toString());
    }
}
