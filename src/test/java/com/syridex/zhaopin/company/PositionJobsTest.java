/*
 * Exercises the employer's positions through the UI and the backend. Most tests post with
 * AppHost.postFullTime or through the part-time kinds screen, then reach position management
 * through positions(main) and check toasts, list texts or backend answers. The helpers walk fixed
 * routes (positions, partTimeKinds) or search the view tree (positionBars, collect), so the tests
 * do not repeat the navigation. A few tests act on the screen's parts directly: they post a
 * RefreshCountEvent on the default EventBus, or build a second adapter over the same data to
 * compare how both insert a row. AppHost.nextStarted is emptied or polled where the app starts
 * several screens and only some of them matter.
 */
package com.syridex.zhaopin.company;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SyridexPosition1ChoiceAdapter;
import com.syridex.zhaopin.adapters.SyridexPosition1ChoiceAdapter5;
import com.syridex.zhaopin.models.SyridexGetPositionModel.ResultsBean.ChildrenBean;
import com.syridex.zhaopin.event.RefreshCountEvent;
import com.syridex.zhaopin.partactivity.SyridexSharePosterActivity;
import com.syridex.zhaopin.resume.ResumeHost;
import com.syridex.zhaopin.utils.SyridexUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Full-time and part-time positions: post, edit, manage, refresh, share. */
@RunWith(RobolectricTestRunner.class)
public class PositionJobsTest {
    /**
     * Runs once before the class's tests; only the call's effect on the backend matters.
     */
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    @Test
    public void postFullTimePositionListsIt() {
        Activity main = AppHost.employer("13818000010", "青岛海川餐饮有限公司");
        // postFullTime returns the screen shown after posting, which here is the share poster of
        // the new position.
        Activity after = AppHost.postFullTime(main, "门店店长");
        assertEquals(SyridexSharePosterActivity.class, after.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.texts(after.getWindow().getDecorView()).contains("门店店长")));

        Activity manage = AppHost.tab(main, R.id.ll_tab_mine);
        AppHost.tap(manage.findViewById(R.id.lin_position_manager));
        Activity positions = AppHost.followNext();
        // The result of this wait is ignored; the assertion on the next line is what fails if the
        // list never showed the position.
        AppHost.waitFor(() -> AppHost.texts(positions.getWindow().getDecorView()).contains("门店店长"));
        assertTrue(AppHost.texts(positions.getWindow().getDecorView()).contains("门店店长"));
    }

    /** The position is the company's: the centre's next task moves on from "post a first position". */
    @Test
    public void postedPositionCountsForTheCompanyCentre() {
        Activity main = AppHost.employer("13823000001", "青岛八大关茶艺有限公司");
        // Approving the licence lets the company centre show its task list.
        AppHost.server().setEnterpriseAuth(Integer.parseInt(SyridexUtil.getEnterpriseId()), 1);
        AppHost.postFullTime(main, "茶艺师");
        // Signing out and back in builds the centre again from the server's data.
        AppHost.logOut(main);
        Activity mine = AppHost.tab(AppHost.signIn("13823000001"), R.id.ll_tab_mine);
        // "拍摄首个视频" as the next task shows that the posted position counted.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(mine.getWindow().getDecorView()).contains("拍摄首个视频")));
    }

    @Test
    public void managePositionsPauseReopenRefresh() {
        Activity main = AppHost.employer("13818000011", "青岛蓝湾酒店有限公司");
        AppHost.postFullTime(main, "前厅经理");
        AppHost.postFullTime(main, "客房主管");
        Activity positions = positions(main);
        // "全职(2)" counts both full-time positions posted above.
        assertTrue(AppHost.texts(positions.getWindow().getDecorView()).contains("全职(2)"));

        // findViewById returns the first row's button, so each tap here acts on the same position.
        AppHost.tap(positions.findViewById(R.id.lin_offline));
        assertTrue(AppHost.toasted("下线成功"));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(positions.getWindow().getDecorView()).contains("重新发布")));
        // The same button, once the position is offline, puts it back online.
        AppHost.tap(positions.findViewById(R.id.lin_offline));
        assertTrue(AppHost.toasted("上线成功"));
        AppHost.tap(positions.findViewById(R.id.lin_refresh));
        assertTrue(AppHost.toasted("刷新成功"));
    }

    /** The home tab's position bar follows the positions: once the only one is taken offline, its tab goes. */
    @Test
    public void offliningTheOnlyPositionTakesItsTabOffHome() {
        Activity main = AppHost.employer("13818000018", "青岛石老人茶社有限公司");
        AppHost.postFullTime(main, "茶艺主管");
        // Empties the queue of started screens so that later checks see only what is started after
        // this point; nothing is opened from it.
        while (AppHost.nextStarted() != null) {
            // screens the posting opened (share poster, task popup) are passed over
        }
        Activity home = AppHost.tab(main, R.id.ll_tab_home);
        assertTrue(AppHost.waitFor(() -> positionBars(home).contains("茶艺主管")));

        Activity positions = positions(main);
        AppHost.tap(positions.findViewById(R.id.lin_offline));
        assertTrue(AppHost.toasted("下线成功"));
        // Back on the home tab, the test waits its full limit, because there is no condition
        // marking the bar's refresh.
        AppHost.tab(main, R.id.ll_tab_home);
        AppHost.waitFor(() -> false);
        assertFalse(positionBars(home).contains("茶艺主管"));
    }

    /** The texts of the home tab's position bars (its full-time and part-time pages have one each). */
    private static List<String> positionBars(Activity home) {
        // Gathers every bar in the window, then joins their texts in tree order; with no bars the
        // list is empty.
        List<String> texts = new ArrayList<>();
        List<android.view.View> views = new ArrayList<>();
        collect(home.getWindow().getDecorView(), views);
        for (android.view.View bar : views) {
            texts.addAll(AppHost.texts(bar));
        }
        return texts;
    }

    private static void collect(android.view.View view, List<android.view.View> bars) {
        // A match is not searched inside, so nested bars are not collected twice; visibility is
        // not checked, so bars on hidden pages count too.
        if (view.getId() == R.id.ssb_screen_box) {
            bars.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), bars);
            }
        }
    }

    @Test
    public void autoRefreshCountsAreSavedWithinThePool() {
        Activity main = AppHost.employer("13818000012", "青岛北岸建材有限公司");
        AppHost.postFullTime(main, "销售代表");
        AppHost.postFullTime(main, "仓库管理员");
        Activity positions = positions(main);
        // The account has one refresh to share out; the first plus takes it and the second is
        // refused with a toast.
        AppHost.tap(positions.findViewById(R.id.tv_auto_refresh));
        Activity auto = AppHost.followNext();
        // The screen's views appear only after its data loads, so the test waits for iv_plus to
        // exist.
        AppHost.waitFor(() -> auto.findViewById(R.id.iv_plus) != null);
        assertTrue(AppHost.texts(auto.getWindow().getDecorView()).contains("当前账号还可分配：1次"));
        auto.findViewById(R.id.iv_plus).performClick();
        auto.findViewById(R.id.iv_plus).performClick();
        assertEquals("没有可分配的刷新次数啦", ShadowToast.getTextOfLatestToast());
        auto.findViewById(R.id.text_top_right1).performClick();
        assertTrue(AppHost.waitFor(auto::isFinishing));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // A new auto-refresh screen must show the count of 1 that was saved.
        AppHost.tap(positions.findViewById(R.id.tv_auto_refresh));
        Activity again = AppHost.followNext();
        AppHost.waitFor(() -> again.findViewById(R.id.iv_plus) != null);
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void editFullTimePositionAfterAShortName() {
        Activity main = AppHost.employer("13818000013", "青岛东来汽修有限公司");
        AppHost.postFullTime(main, "汽修学徒");
        Activity positions = positions(main);
        // Edits the first row's position, which is the only one posted.
        AppHost.tap(positions.findViewById(R.id.lin_update));
        Activity edit = AppHost.followNext();
        EditText name = edit.findViewById(R.id.edit_position_name);
        // The form is filled asynchronously, so the name is checked only after it matches.
        AppHost.waitFor(() -> "汽修学徒".contentEquals(name.getText())); // the form fills when the position's answer comes
        assertEquals("汽修学徒", name.getText().toString());
        // One character breaks the 2–10 character rule, so submitting is refused with a toast.
        name.setText("修");
        AppHost.tap(edit.findViewById(R.id.btn_company_issue_submit));
        assertEquals("请输入2-10个字符的职位名称", ShadowToast.getTextOfLatestToast());

        name.setText("汽修技师");
        // Back with changes asks first; 继续填写 keeps the screen and what was typed.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null && AppHost.findText(AppHost.dialog().getWindow().getDecorView(), "继续填写") != null));
        AppHost.tapText(AppHost.dialog().getWindow().getDecorView(), "继续填写");
        assertFalse(edit.isFinishing());
        assertEquals("汽修技师", name.getText().toString());
        AppHost.tap(edit.findViewById(R.id.btn_company_issue_submit));
        // Submitting the valid name closes the edit screen, and the list shows the new name.
        assertTrue(AppHost.waitFor(edit::isFinishing));
        assertEquals("修改职位成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.waitFor(() -> AppHost.texts(positions.getWindow().getDecorView()).contains("汽修技师")));
    }

    @Test
    public void shareJobPosterOfAChosenPosition() {
        Activity main = AppHost.employer("13818000014", "青岛晨光印刷有限公司");
        AppHost.postFullTime(main, "印刷操作工");
        AppHost.postFullTime(main, "质检员");
        Activity mine = AppHost.tab(main, R.id.ll_tab_mine);
        AppHost.tap(mine.findViewById(R.id.rel_poster));
        Activity poster = AppHost.followNext();
        // The poster first shows the position posted last.
        AppHost.waitFor(() -> AppHost.texts(poster.getWindow().getDecorView()).contains("质检员"));
        AppHost.tap(poster.findViewById(R.id.btn_change_position));
        android.support.v7.widget.RecyclerView choices = AppHost.dialog().findViewById(R.id.recycler_list);
        // The change dialog lists both positions; choosing row 1 switches the poster to the other
        // one.
        assertTrue(AppHost.waitFor(() -> choices.getChildCount() == 2));
        choices.getChildAt(1).findViewById(R.id.rel_click).performClick();
        AppHost.dialog().findViewById(R.id.btn_sure).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(poster.getWindow().getDecorView()).contains("印刷操作工")));
        AppHost.tap(poster.findViewById(R.id.btn_share));
        // The share dialog's result is not asserted; the tap on "微信好友" below needs it.
        AppHost.waitFor(() -> AppHost.dialog() != null && AppHost.findText(AppHost.dialog().getWindow().getDecorView(), "微信好友") != null);
        AppHost.tapText(AppHost.dialog().getWindow().getDecorView(), "微信好友");
        // The share SDK stand-in has no WeChat client to hand the poster to.
        assertEquals("当前手机没有安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postPartTimePositionAfterAMissingDescription() {
        Activity main = AppHost.employer("13818000015", "青岛海鸥咖啡有限公司");
        ViewGroup chips = partTimeKinds(main);
        // Opens the second kind; the salary is filled, but the description is left out so the
        // submit is refused.
        chips.getChildAt(1).performClick();
        Activity form = AppHost.followNext();
        ((EditText) form.findViewById(R.id.edit_salary_low)).setText("25");
        AppHost.tap(form.findViewById(R.id.btn_company_issue_submit));
        assertEquals("请填写职位描述", ShadowToast.getTextOfLatestToast());

        AppHost.tap(form.findViewById(R.id.rel_com_position_change_describe));
        Activity describe = AppHost.followNext();
        ((EditText) describe.findViewById(R.id.ed_change_com_home_introduce)).setText("周末门店咖啡制作。");
        describe.findViewById(R.id.text_top_regist).performClick();
        // With the description handed back, the same form posts, shows a toast and closes.
        AppHost.giveResult(form, describe);
        AppHost.tap(form.findViewById(R.id.btn_company_issue_submit));
        assertTrue(AppHost.toasted("发布成功"));
        assertTrue(AppHost.waitFor(form::isFinishing));
    }

    /** A part-time position posted with the share box ticked opens its poster. */
    @Test
    public void postPartTimePositionWithShareOpensItsPoster() {
        Activity main = AppHost.employer("13818000017", "青岛海韵烘焙有限公司");
        ViewGroup chips = partTimeKinds(main);
        // The chip's first text is the kind's name, kept so that it can be found on the poster.
        String job = AppHost.texts(chips.getChildAt(1)).get(0);
        chips.getChildAt(1).performClick();
        Activity form = AppHost.followNext();
        ((EditText) form.findViewById(R.id.edit_salary_low)).setText("25");
        AppHost.tap(form.findViewById(R.id.rel_com_position_change_describe));
        Activity describe = AppHost.followNext();
        ((EditText) describe.findViewById(R.id.ed_change_com_home_introduce)).setText("周末门店面包制作。");
        describe.findViewById(R.id.text_top_regist).performClick();
        AppHost.giveResult(form, describe);
        ((CheckBox) form.findViewById(R.id.check_check_weixin)).setChecked(true);
        AppHost.tap(form.findViewById(R.id.btn_company_issue_submit));

        // The poster opens from a worker thread, beside the screens the post itself starts.
        Intent[] poster = new Intent[1];
        // Each poll empties the queue of started intents and keeps the last one whose class name
        // ends in SharePosterActivity.
        assertTrue(AppHost.waitFor(() -> {
            for (Intent next; (next = AppHost.nextStarted()) != null; ) {
                if (next.getComponent().getClassName().endsWith("SharePosterActivity")) {
                    poster[0] = next;
                }
            }
            return poster[0] != null;
        }));
        Activity shown = AppHost.open(poster[0]);
        assertEquals(SyridexSharePosterActivity.class, shown.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.texts(shown.getWindow().getDecorView()).contains(job)));
    }

    /** The form's kind changed to an online one comes back to the form; no second form opens. */
    @Test
    public void onlineKindPickedFromTheFormComesBackToIt() {
        Activity main = AppHost.employer("13818000022", "青岛海泊河餐饮有限公司");
        // Opens the form of the second offline kind, whose kind is then changed from the form.
        partTimeKinds(main).getChildAt(1).performClick();
        Activity form = AppHost.followNext();
        AppHost.tap(form.findViewById(R.id.rel_com_position_change_leixing));
        Activity kinds = AppHost.followNext();
        ViewGroup online = kinds.findViewById(R.id.flu_online);
        assertTrue(AppHost.waitFor(() -> online.getChildCount() > 0));
        online.getChildAt(0).performClick();
        // Picking a kind closes the kinds screen at once and starts nothing else.
        assertTrue(kinds.isFinishing());
        assertNull(AppHost.nextStarted());
        AppHost.giveResult(form, kinds);
        // The result handed back sets the form's kind label to the online kind picked.
        assertEquals("服务员", ((TextView) form.findViewById(R.id.tv_com_position_change_leixing)).getText().toString());
    }

    /** The number of hires typed on the form is the one the position keeps (its edit screen is handed it). */
    @Test
    public void postedPositionKeepsTheTypedHires() {
        Activity main = AppHost.employer("13818000016", "青岛远洋物流有限公司");
        // Posts with "5" typed as the number of hires.
        AppHost.postFullTime(main, "叉车司机", "5");
        Activity positions = positions(main);
        AppHost.tap(positions.findViewById(R.id.lin_update));
        Activity edit = AppHost.followNext();
        // The default of 0 makes a missing extra fail the check instead of matching.
        assertEquals(5, edit.getIntent().getIntExtra("recruitNum", 0));
    }

    /** A part-time position's working hours that start at 24:00 are offered no end time past midnight. */
    @Test
    public void partTimeHoursStartingAtMidnightOfferNoLaterEnd() throws Exception {
        Activity main = AppHost.employer("13818000019", "青岛夜航仓储有限公司");
        ViewGroup chips = partTimeKinds(main);
        chips.getChildAt(1).performClick();
        Activity form = AppHost.followNext();
        AppHost.tap(form.findViewById(R.id.rl_operate_hour));
        Activity hours = AppHost.followNext();
        AppHost.tap(hours.findViewById(R.id.tv_shangban_time));
        android.app.Dialog picker = AppHost.dialog();
        // With the start set to 24:00, the end wheel must not offer 24:30.
        ResumeHost.spin(picker.findViewById(R.id.wheel_salary_min), "24:00");
        assertFalse(AppHost.texts(picker.findViewById(R.id.wheel_salary_max)).contains("24:30"));
        AppHost.tap(picker.findViewById(R.id.tv_sure));
        // Confirming the picker must not leave 24:30 as the end time.
        assertFalse("24:30".equals(((TextView) hours.findViewById(R.id.tv_xiaban_time)).getText().toString()));
    }

    /** Mine → position management → 发布职位 → 兼职: the part-time kinds, once they have loaded. */
    private static ViewGroup partTimeKinds(Activity main) {
        // Route: Mine, position management, 发布职位, then the 兼职 icon.
        Activity positions = positions(main);
        AppHost.tap(positions.findViewById(R.id.btn_fabu_position));
        Activity type = AppHost.followNext();
        type.findViewById(R.id.iv_jianzhi).performClick();
        Activity kinds = AppHost.followNext();
        ViewGroup chips = kinds.findViewById(R.id.flu_offline);
        // The wait's result is ignored, so callers may get the chips before more than one has
        // loaded.
        AppHost.waitFor(() -> chips.getChildCount() > 1);
        return chips;
    }

    /** Mine → position management, once its list has loaded. */
    static Activity positions(Activity main) {
        // The list counts as loaded once a row's offline button exists; this wait is not asserted
        // either.
        Activity mine = AppHost.tab(main, R.id.ll_tab_mine);
        AppHost.tap(mine.findViewById(R.id.lin_position_manager));
        Activity positions = AppHost.followNext();
        AppHost.waitFor(() -> positions.findViewById(R.id.lin_offline) != null);
        return positions;
    }

    /** Full-time kinds: a kind put in at the top shows there, and each row below names and reports the kind at its own place. */
    @Test
    public void kindPutInAtTheTopShowsAboveTheOthers() {
        // Opens the full-time kinds screen from position management.
        AppHost.tap(positions(AppHost.employer("13818000020", "青岛石老人酒店有限公司")).findViewById(R.id.btn_fabu_position));
        AppHost.followNext().findViewById(R.id.iv_quanzhi).performClick();
        Activity types = AppHost.followNext();
        RecyclerView kinds = types.findViewById(R.id.recycler_position1);
        assertTrue(AppHost.waitFor(() -> kinds.getChildCount() > 1));
        SyridexPosition1ChoiceAdapter shown = (SyridexPosition1ChoiceAdapter) kinds.getAdapter();
        // The kinds list with remind rows takes the same steps, on the same screen.
        SyridexPosition1ChoiceAdapter5 other = new SyridexPosition1ChoiceAdapter5(types, new ArrayList<>(shown.getDatas()), kinds);
        ChildrenBean top = new ChildrenBean();
        top.setName("热门推荐");
        // Inserts a row named 热门推荐 at position 0 of the shown adapter.
        shown.addResPosition(top, 0);
        rowsShowTheirKinds(kinds, shown.getDatas());
        // The second adapter replaces the first, and the wait lets the list lay out its rows
        // before the insert.
        kinds.setAdapter(other);
        AppHost.waitFor(() -> false);
        other.addResPosition(top, 0);
        rowsShowTheirKinds(kinds, other.getDatas());
    }

    /** Each shown row names, and holds in its tag, the kind at its own place in the list. */
    private static void rowsShowTheirKinds(RecyclerView kinds, List<ChildrenBean> datas) {
        // Waits its full limit so that layout after the insert has run before the rows are read.
        AppHost.waitFor(() -> false);
        for (int i = 0; i < kinds.getChildCount(); i++) {
            View row = kinds.getChildAt(i);
            // The adapter position, not the child index, picks the expected kind, since the first
            // visible row need not be position 0.
            int at = kinds.getChildAdapterPosition(row);
            assertEquals(datas.get(at).getName(), ((TextView) row.findViewById(R.id.cb_item_scree)).getText().toString());
            // The tag has to be the boxed Integer of the row's current position; a tag left from
            // before the insert would be one lower.
            assertEquals(Integer.valueOf(at), row.findViewById(R.id.rel_position).getTag());
        }
    }

    /** After a refresh the banner above the list shows the free refreshes left. */
    @Test
    public void refreshCountShowsTheBanner() {
        Activity main = AppHost.employer("13818000021", "青岛汇泉湾电子有限公司");
        AppHost.postFullTime(main, "电子装配工");
        Activity positions = positions(main);
        // What the list posts once a position's refresh is answered.
        RefreshCountEvent counted = new RefreshCountEvent();
        counted.setCount(2);
        EventBus.getDefault().post(counted);
        assertEquals(View.VISIBLE, positions.findViewById(R.id.rel_refresh_position).getVisibility());
        assertEquals("您今天还可以免费刷新 2 次职位", ((TextView) positions.findViewById(R.id.tv_refresh_position)).getText().toString());
    }

    /** A part-time position with status 2 is not shown as online: its row offers republishing, not taking it offline. */
    @Test
    public void partTimePositionWithStatusTwoIsNotShownOnline() throws Exception {
        Activity main = AppHost.employer("13818000030", "青岛会展礼仪有限公司");
        // Creates a part-time job through the backend and takes its id from the answer, then sets
        // its status to 2.
        int id = AppHost.post("api/partTimeJob/insert", "userId", SyridexUtil.getEid(main), "jobName", "展会礼仪", "salary", "25", "partTimeType", "1").getInt("id");
        AppHost.post("api/partTimeJob/updateStatus.do", "id", String.valueOf(id), "status", "2");
        Activity positions = positions(main);
        ((ViewPager) positions.findViewById(R.id.vp_position_management)).setCurrentItem(1);
        // Page 1 of the management pager holds the part-time positions.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(positions.getWindow().getDecorView()).contains("展会礼仪")));
        List<String> texts = AppHost.texts(positions.getWindow().getDecorView());
        // The row offers "重新发布" and no "下线", the way an offline row does.
        assertTrue(texts.contains("重新发布"));
        assertFalse(texts.contains("下线"));
    }
}
