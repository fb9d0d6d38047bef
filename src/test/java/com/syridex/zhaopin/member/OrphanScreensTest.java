/*
 * Opens, by explicit Intent, screens that the rest of the app never launches, with a signed-in
 * account's screen from MemberHost as the parent activity. Each test first seeds the backend with
 * MemberHost accounts and posts, then opens the screen. Before asserting, it waits with
 * AppHost.waitFor, because the screens fill their views after they open. Each test uses its own
 * phone numbers, so accounts on the one backend never collide. AppHost.server() is called once
 * before all tests, and every later call goes through MemberHost or AppHost.
 */
package com.syridex.zhaopin.member;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.company.CompanyEnterpriseCreditActivity;
import com.syridex.zhaopin.partactivity.SyridexCompanyViewResumePreviewActivity;
import com.syridex.zhaopin.partactivity.SyridexVideoAreaActivity;
import com.syridex.zhaopin.partactivity.SyridexVideoAreaSeeYourselfActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * Screens nothing in the app starts, opened the way the system would after
 * signing in: the company's credit ranking and the video special areas.
 */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    @Test
    public void creditScoreShowsTheCompanysPlaceAmongTheOthers() {
        // A company still in review scores below one whose licence is approved.
        MemberHost.account("13821000091", 2);
        // MemberHost.enterpriseId is read right after the account(...) call above, so it names the
        // company just registered. Its auth state is set to 0 so that the signed-in employer below
        // has another company to be ranked against.
        AppHost.server().setEnterpriseAuth(MemberHost.enterpriseId, 0);
        Activity mine = MemberHost.employer("13821000092");
        Activity credit = AppHost.open(new Intent(mine, CompanyEnterpriseCreditActivity.class));
        TextView tip = credit.findViewById(R.id.text_credit_tip);
        // The score must read exactly "40" before the tip is read, so the tip is checked only once
        // the credit data is on screen and not while the layout's initial text is still shown.
        assertTrue(AppHost.waitFor(() -> "40".contentEquals(((TextView) credit.findViewById(R.id.text_credit_score)).getText())));
        String shown = tip.getText().toString();
        // The pattern accepts 1 to 99 percent only: "0%" or "100%" fails, so the employer must
        // rank above some companies but not above all of them.
        assertTrue(shown, shown.matches("当前分数超过了[1-9][0-9]?%的企业"));
    }

    /** Another company's video (its positions open) and a job seeker's video, posted from their own devices; the company's name. */
    private static String videos(String hrPhone, String seekerPhone) {
        // Role 2 is used for the company account and role 1 for the seeker on the line below, as
        // in the tests that call this helper.
        int hr = MemberHost.account(hrPhone, 2);
        MemberHost.jobs(hr, "传菜员", "洗碗工");
        MemberHost.post("api/enterprise/updateEnterpriseVideo.do", "uid", String.valueOf(hr), "video", "files/c.mp4", "photo", "files/c.jpg", "times", "12");
        int seeker = MemberHost.account(seekerPhone, 1);
        MemberHost.post("api/user/insertUserVideo.do", "uid", String.valueOf(seeker), "video", "files/u.mp4", "photo", "files/u.jpg", "times", "9");
        // The tests compare list rows with the returned text, so it has to match the name the
        // backend shows for a company registered with this phone.
        return "成都" + hrPhone + "餐饮有限公司";
    }

    @Test
    public void seekersVideoAreaListsCompanyVideosWithTheirPositions() {
        String company = videos("13821000093", "13821000094");
        Activity mine = MemberHost.seeker("13821000095");
        Activity area = AppHost.open(new Intent(mine, SyridexVideoAreaActivity.class).putExtra("channelid", 1).putExtra("title", "视频专区"));
        // The rows fill in after the screen opens, and waiting until the list is non-empty keeps
        // the get(0) below from failing on an empty list.
        assertTrue(AppHost.waitFor(() -> !MemberHost.rows(area.findViewById(R.id.list_video)).isEmpty()));
        List<String> first = MemberHost.rows(area.findViewById(R.id.list_video)).get(0);
        // Only row 0 is checked, so the company video from videos(...) must be listed first. The
        // positions text joins the two titles posted by jobs(...) in their order, with "、" between
        // them.
        assertTrue(first.toString(), first.containsAll(List.of(company, "在招职位：传菜员、洗碗工")));
    }

    @Test
    public void employersCompanyChannelListsCompanyVideos() {
        String company = videos("13821000096", "13821000097");
        Activity mine = MemberHost.employer("13821000098");
        // The employer's channel is opened with channelid 6, where the seekers' area uses 1, and
        // the same list view id is read.
        Activity peers = AppHost.open(new Intent(mine, SyridexVideoAreaSeeYourselfActivity.class).putExtra("channelid", 6).putExtra("title", "企业视频"));
        assertTrue(AppHost.waitFor(() -> !MemberHost.rows(peers.findViewById(R.id.list_video)).isEmpty()));
        List<String> first = MemberHost.rows(peers.findViewById(R.id.list_video)).get(0);
        // This channel's row is checked for the company name only, not for the positions line that
        // the seekers' area shows.
        assertTrue(first.toString(), first.contains(company));
    }

    /** A company shares the resume of a job seeker who has named no expected position yet. */
    @Test
    public void resumePreviewSharesAResumeWithoutExpectedPositions() {
        int seeker = MemberHost.account("13821000101", 1);
        MemberHost.account("13821000102", 2);
        // This test signs in directly with AppHost.signIn rather than MemberHost.employer, and
        // uses the main activity as the parent of the preview.
        Activity main = AppHost.signIn("13821000102");
        Activity preview = AppHost.open(new Intent(main, SyridexCompanyViewResumePreviewActivity.class).putExtra("uid", seeker));
        // The seeker's name appearing anywhere in the window shows that the resume loaded, even
        // though the seeker has named no expected position.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(preview.getWindow().getDecorView()).contains("李小红")));
        MemberHost.tap(preview.findViewById(R.id.share_jobdetails));
        // Both conditions sit in one lambda so that a dialog not yet shown returns false instead
        // of throwing. The WeChat-friends entry shows that the share sheet opened.
        assertTrue(AppHost.waitFor(() -> AppHost.dialog() != null && AppHost.findText(AppHost.dialog().getWindow().getDecorView(), "微信好友") != null));
    }
}
