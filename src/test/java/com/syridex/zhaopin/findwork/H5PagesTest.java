/*
 * Checks that tapping the first home banner opens the in-app web screen on one of the seeker
 * campaign pages. The banner list is laid out on each poll until it has children. The tap then
 * goes to the nearest clickable ancestor of the banner image.
 */
package com.syridex.zhaopin.findwork;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.SyridexBannerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A home banner opens its H5 page. */
@RunWith(RobolectricTestRunner.class)
public class H5PagesTest {
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    @Test
    public void homeBannerOpensItsPage() {
        Activity main = AppHost.seeker("13816000071", "郑小雨");
        Activity home = AppHost.tab(main, R.id.ll_tab_home);
        RecyclerView banners = home.findViewById(R.id.recycler_banner);
        // Laying out on every poll lets the RecyclerView create its children once the banner data
        // has arrived.
        assertTrue(AppHost.waitFor(() -> FindWorkHost.relayout(home.getWindow().getDecorView()) || banners.getChildCount() > 0));
        View picture = banners.getChildAt(0).findViewById(R.id.img_background);
        // The click listener may sit on a parent of the image rather than the image itself, so the
        // loop climbs until it finds one.
        while (!picture.hasOnClickListeners()) {
            picture = (View) picture.getParent();
        }
        picture.performClick();

        Activity page = AppHost.followNext();
        assertEquals(SyridexBannerActivity.class, page.getClass());
        com.tencent.smtt.sdk.WebView web = page.findViewById(R.id.web_protocol);
        // The banners turn by themselves: the one in front is either seeker campaign page.
        assertTrue(web.getUrl(), web.getUrl().endsWith("/h5/activity/newUser.html") || web.getUrl().endsWith("/h5/activity/videoResume.html"));
    }
}
