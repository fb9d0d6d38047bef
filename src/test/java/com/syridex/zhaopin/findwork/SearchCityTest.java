/*
 * Checks the seeker's search and city choice under Robolectric, against a test backend with two
 * positions from one company and, through employerPostsIn, one Beijing position from another.
 * searchScreen signs a seeker in and opens the search screen from the home tab, and search types
 * words and fires the keyboard's search action before collecting the texts shown. City changes go
 * through the city-select screen, where pick taps a hot city. Its result is then delivered to the
 * screen that asked, by AppHost.giveResult or by Robolectric's receiveResult. Each test uses its
 * own phone number, and the home-city test signs out at its end.
 */
package com.syridex.zhaopin.findwork;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.fragments.SsbFullTimeJobFragment;
import com.syridex.zhaopin.partactivity.SyridexCitySelectActivity;
import com.syridex.zhaopin.partactivity.SyridexSearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search positions from the home tab, and change the city searched in. */
@RunWith(RobolectricTestRunner.class)
public class SearchCityTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppHost.server();
        FindWorkHost.employerPosts("13816000004", "上海安泰物业有限公司", "夜班保安", "写字楼保洁");
        // The Beijing position shares the word 保安 with 夜班保安, so a search matching words alone
        // would list both.
        FindWorkHost.employerPostsIn("北京市", "13816000005", "北京安泰物业有限公司", "商场保安");
    }

    private static Activity searchScreen(String phone) {
        Activity main = AppHost.seeker(phone, "孙小美");
        Activity home = AppHost.tab(main, R.id.ll_tab_home);
        AppHost.tap(home.findViewById(R.id.rel_search));
        Activity search = AppHost.followNext();
        assertEquals(SyridexSearchActivity.class, search.getClass());
        return search;
    }

    private static List<String> search(Activity screen, String words, String expected) {
        EditText box = screen.findViewById(R.id.edit_want_position);
        box.setText(words);
        // Sends IME_ACTION_SEARCH as the keyboard's search key would, then collects the texts once
        // expected is shown.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return FindWorkHost.shown(screen, expected);
    }

    @Test
    public void searchFindsOnlyMatchingPositionsInTheCity() {
        Activity screen = searchScreen("13816000041");
        List<String> shown = search(screen, "保安", "夜班保安");
        assertTrue(shown.toString(), shown.contains("夜班保安") && shown.contains("上海安泰物业有限公司"));
        // 写字楼保洁 is in the same city but lacks the word, and 商场保安 has the word but is in Beijing.
        assertFalse(shown.contains("写字楼保洁"));
        assertFalse(shown.contains("商场保安"));
    }

    /** The salary filter's welfare row shows eight choices until its 全部 is tapped, then all thirteen. */
    @Test
    public void welfareRowShowsAllChoicesOnlyAfterShowAll() {
        Activity screen = searchScreen("13816000045");
        search(screen, "保安", "夜班保安");
        assertTrue(FindWorkHost.clickText(screen.getWindow().getDecorView(), "薪资福利"));
        View popup = FindWorkHost.topWindow();
        RecyclerView rows = popup.findViewById(R.id.recycler_choice);
        // Scrolling makes the RecyclerView bind the welfare row at adapter position 2, so
        // welfareShown can find its holder.
        rows.scrollToPosition(2);
        // relayout runs on each poll, and the count is checked only when it returns false.
        assertTrue(AppHost.waitFor(() -> FindWorkHost.relayout(popup) || welfareShown(rows) == 8));
        AppHost.tap(rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rel_all_choice_show));
        assertTrue(AppHost.waitFor(() -> FindWorkHost.relayout(popup) || welfareShown(rows) == 13));
    }

    private static int welfareShown(RecyclerView rows) {
        // Returns -1 while position 2 has no bound holder or its inner list has no adapter, so
        // waitFor keeps polling.
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(2);
        RecyclerView.Adapter<?> choices = row == null ? null : ((RecyclerView) row.itemView.findViewById(R.id.recycler_choice)).getAdapter();
        return choices == null ? -1 : choices.getItemCount();
    }

    /** The home tab opens on the part-time list, which has no search bar; the full-time list shows it. */
    @Test
    public void searchBarShowsOnTheFullTimeTabOnly() {
        Activity main = AppHost.seeker("13816000044", "周小兰");
        Activity home = AppHost.tab(main, R.id.ll_tab_home);
        View bar = home.findViewById(R.id.rel_search);
        // The part-time list is shown first, so the bar must stay hidden for waitFor's whole span.
        assertFalse(AppHost.waitFor(() -> bar.getVisibility() == View.VISIBLE));
        assertTrue(FindWorkHost.clickText(home.getWindow().getDecorView(), "全职"));
        assertTrue(AppHost.waitFor(() -> bar.getVisibility() == View.VISIBLE));
    }

    /** From the home tab: the full-time list's city bar, 切换城市, a hot city; the list reloads there. */
    @Test
    public void homeCityBarSwitchesTheListsCity() {
        Activity main = AppHost.seeker("13816000043", "钱小飞");
        Activity home = AppHost.tab(main, R.id.ll_tab_home);
        assertTrue(FindWorkHost.clickText(home.getWindow().getDecorView(), "全职"));
        // get() throws if no SsbFullTimeJobFragment has been added, which fails the test.
        View list = ((FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SsbFullTimeJobFragment).findFirst().get().getView();
        // The Shanghai position must be listed before the city is changed, so its absence later
        // shows a reload.
        assertTrue(FindWorkHost.reveal(list, "夜班保安"));
        AppHost.tap(list.findViewById(R.id.rel_city_condition));
        // The city bar's tap opens a popup window whose 切换城市 row starts the city screen.
        FindWorkHost.topWindow().findViewById(R.id.rel_cut_city).performClick();
        Activity cities = AppHost.followNext();
        assertEquals(SyridexCitySelectActivity.class, cities.getClass());
        pick(cities, "北京市");
        AppHost.giveResult(main, cities); // the main screen hands it on to the home tab

        assertTrue(FindWorkHost.reveal(list, "商场保安"));
        List<String> shown = AppHost.texts(list);
        assertTrue(shown.toString(), shown.contains("北京市") && shown.contains("北京安泰物业有限公司"));
        assertFalse(shown.contains("夜班保安"));
        AppHost.logOut(main); // signed out, the device keeps no city of this account for later tests
    }

    /** Taps a city of the city screen's hot cities, which hands it back and closes the screen. */
    private static void pick(Activity cities, String city) {
        // The hot cities' header is added to the list when the location or the hot cities come in.
        AppHost.waitFor(() -> {
            GridView shown = cities.findViewById(R.id.id_gv_remen);
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getCount() > 1;
        });
        // Looked up again after the wait, because the lambda's view is local to it.
        GridView hot = cities.findViewById(R.id.id_gv_remen);
        // Lays the grid out so its children exist for getChildAt.
        FindWorkHost.layout(hot);
        // Each child showing the city is clicked, with its index passed as both position and id.
        for (int i = 0; i < hot.getChildCount(); i++) {
            if (FindWorkHost.find(hot.getChildAt(i), city) != null) {
                hot.performItemClick(hot.getChildAt(i), i, i);
            }
        }
        // The city screen finishes after a successful pick, which confirms a matching child was
        // found.
        assertTrue(cities.isFinishing());
    }

    @Test
    public void changedCitySearchesThere() {
        Activity screen = searchScreen("13816000042");
        AppHost.tap(screen.findViewById(R.id.ll_city_jump_want));
        Activity cities = AppHost.followNext();
        assertEquals(SyridexCitySelectActivity.class, cities.getClass());
        pick(cities, "北京市");
        // The request intent names SyridexCitySelectActivity so Robolectric can match it to the
        // search screen's pending request, and the city screen's result code and data are passed
        // on unchanged.
        shadowOf(screen).receiveResult(new Intent(screen, SyridexCitySelectActivity.class), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());

        List<String> shown = search(screen, "保安", "商场保安");
        assertTrue(shown.toString(), shown.contains("商场保安") && shown.contains("北京市"));
        // The Shanghai 夜班保安 also matches 保安, so its absence shows the search ran in Beijing.
        assertFalse(shown.contains("夜班保安"));
    }
}
