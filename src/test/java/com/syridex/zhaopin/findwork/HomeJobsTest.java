/*
 * Checks the seeker's home tab and a position's detail screen against what the class posts once:
 * two full-time positions and one part-time position by the same employer. The expected salary,
 * schedule, description and address texts are the ones the app builds from the fields FindWorkHost
 * posts. Changing those fields changes these assertions.
 */
package com.syridex.zhaopin.findwork;

import android.app.Activity;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.partactivity.SsbJobDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home tab's recommended positions, and a position's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppHost.server();
        FindWorkHost.employerPosts("13816000001", "上海星辰贸易有限公司", "门店销售顾问", "电话销售专员");
        // Must follow employerPosts, since the part-time post is made as lastEmployer.
        FindWorkHost.partTimePost("周末促销员");
    }

    @Test
    public void homeTabListsThePostedPositions() {
        Activity main = AppHost.seeker("13816000011", "张小明");
        // The monthly range is built from the salary minimum and maximum posted for each full-time
        // job.
        FindWorkHost.shown(main, "6000-9000元/月");
        assertTrue(FindWorkHost.reveal(main.getWindow().getDecorView(), "电话销售专员"));
        List<String> shown = AppHost.texts(main.getWindow().getDecorView());
        assertTrue(shown.contains("6000-9000元/月"));
        assertTrue(shown.contains("上海星辰贸易有限公司"));
        // Newest first; the earlier position is further down the list.
        assertTrue(FindWorkHost.reveal(main.getWindow().getDecorView(), "门店销售顾问"));
    }

    @Test
    public void partTimeTabListsPartTimePositions() {
        Activity main = AppHost.seeker("13816000013", "冯小伟");
        FindWorkHost.shown(main, "电话销售专员");
        FindWorkHost.pause();
        // Pauses first so this tab tap is not dropped as a second tap.
        assertTrue(FindWorkHost.clickText(main.getWindow().getDecorView(), "兼职"));
        assertTrue(FindWorkHost.reveal(main.getWindow().getDecorView(), "周末促销员"));
        List<String> shown = AppHost.texts(main.getWindow().getDecorView());
        // The daily pay and the time span come from the salary and work hours the part-time post
        // sends.
        assertTrue(shown.toString(), shown.contains("150元/天") && shown.contains("周末兼职 | 09:00-18:00"));
    }

    @Test
    public void tappingAPositionOpensItsDetails() {
        Activity main = AppHost.seeker("13816000012", "李小红");
        FindWorkHost.shown(main, "电话销售专员");
        Activity detail = FindWorkHost.openJob(main, "电话销售专员");
        assertEquals(SsbJobDetailsActivity.class, detail.getClass());
        // The description is the job name plus the fixed suffix that employerPostsIn appends.
        List<String> shown = FindWorkHost.shown(detail, "电话销售专员，负责客户拜访");
        assertTrue(shown.toString(), shown.contains("电话销售专员，负责客户拜访"));
        assertTrue(shown.contains("6000-9000元"));
        assertTrue(shown.contains("上海星辰贸易有限公司"));
        // The address joins the posted city, district and street with dashes.
        assertTrue(shown.contains("上海市-黄浦区-南京东路100号"));
    }
}
