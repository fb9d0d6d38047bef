/*
 * Robolectric tests cover the video tab: seekers see company videos in the recommended feed, like,
 * comment, reply to comments and follow from the full-screen player, open an author's homepage and
 * a hot topic's videos, and employers see seekers' praises. Server-side setup goes straight
 * through post calls (companyVideoOn creates an employer with a company and its videos), then the
 * UI is driven with tab, tap, followNext and dialog from AppHost. Because the host has no real
 * screen, RecyclerViews are measured and laid out by hand at 1080×1920 before their rows are
 * looked up by position, and waitFor polls until asynchronous loads land. myTwoVideosPlayer sets
 * up the deletion scenarios shared by two tests.
 */
package com.syridex.zhaopin.video;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.syridex.zhaopin.AppHost.*;
import static org.junit.Assert.*;

/** The video feed shows the other side's videos; full-screen like, comment and follow; the author's homepage; a hot topic's videos; the followed company in my attention list; praises of my video. */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {
    @BeforeClass
    public static void start() {
        // Called once before any test, so all tests share one server and its accounts.
        server();
    }

    @Before
    public void freshProcess() {
        // Runs before each test so the app state left by the previous test does not carry over.
        VideoSteps.freshProcess();
    }

    /** An employer with a company posts a company video, as the company video screen posts it. */
    static void companyVideo(String phone, String company, String... titles) throws Exception {
        // An empty topicList posts the videos under no topic.
        companyVideoOn("", phone, company, titles);
    }

    /** The same, the videos under a topic ("" for none); the employer's id. */
    static String companyVideoOn(String topicList, String phone, String company, String... titles) throws Exception {
        // Signs in by verification code: the code is requested, then read back from the server's
        // record of the last code sent to that phone.
        post("verifycode/sendCode.do", "phone", phone);
        JSONObject login = post("api/user/verifyCodeLoginV351.do", "phone", phone, "code", server().lastCode(phone));
        String uid = login.getJSONObject("user").getString("id");
        // Identity "2" is the value this helper uses for employers; the company entry below
        // depends on it.
        post("api/user/updateIdentities.do", "uid", uid, "identities", "2");
        // The enterprise id returned here is attached to every video, which is what makes them
        // company videos.
        String eid = post("api/enterprise/enterpriseEntryProcess.do", "uid", uid, "name", "王经理", "fullName", company,
                "provinceStr", "上海", "cityStr", "上海市", "districtStr", "黄浦区", "street", "南京东路100号", "lat", "31.23", "lng", "121.48")
                .getString("enterpriseId");
        // With no titles the loop posts nothing, and only the employer and company are created;
        // one test uses this to get an employer id alone.
        for (String title : titles)
            post("api/enterprise/updateEnterpriseVideo.do", "uid", uid, "releaseId", uid, "enterpriseId", eid, "type", "2",
                    "video", "http://v.example/" + title + ".mp4", "photo", "http://v.example/" + title + ".jpg", "times", "10",
                    "title", title, "videoRatio", "720:1280", "topicList", topicList);
        // The employer's uid is returned, not the enterprise id, because the comment and praise
        // calls of the tests take a user id.
        return uid;
    }

    @Test
    public void seekerSeesCompanyVideosInRecommendedFeed() throws Exception {
        companyVideo("13820500001", "视频推荐公司", "工厂环境", "团队介绍");
        Activity main = seeker("13820500002", "赵看片");
        Activity video = tab(main, R.id.ll_tab_video);
        RecyclerView list = video.findViewById(R.id.recycler_list);
        // Both posted videos must have loaded; other tests' videos may also be in the feed, hence
        // at least two.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2));
        java.util.List<String> titles = new java.util.ArrayList<>();
        // Titles are read from the adapter's data, not from rows on screen, so videos outside the
        // visible area count too.
        for (com.syridex.zhaopin.models.VideoListPLayModel.DetailsBean v : ((com.syridex.zhaopin.adapters.SyridexRecommendAdapter) list.getAdapter()).getData()) {
            titles.add(v.getTitle());
        }
        // The list of titles is the failure message, so a failing run shows what the feed held.
        assertTrue(titles.toString(), titles.containsAll(java.util.Arrays.asList("工厂环境", "团队介绍")));
    }

    @Test
    public void seekerOpensAuthorHomepageFromPlayerAndFollows() throws Exception {
        companyVideo("13820500005", "视频主页公司", "办公室");
        Activity main = seeker("13820500006", "孙主页");
        Activity player = openPlayer(main);
        RecyclerView videos = player.findViewById(R.id.recycler_video_list);
        // Tapping the avatar in the first player row should move the player's pager to its second
        // page, the author homepage.
        videos.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_head).performClick();
        // The condition never holds, so this waits out the full period; its result is ignored and
        // it only gives pending work time to run.
        waitFor(() -> false);
        assertEquals(1, ((android.support.v4.view.ViewPager) player.findViewById(R.id.vp_video_list)).getCurrentItem());
        // The homepage is laid out so its views get sizes before its texts are looked up.
        layout(player);
        assertTrue(waitFor(() -> findText(player.getWindow().getDecorView(), "视频主页公司") != null));
        android.widget.TextView follow = player.findViewById(R.id.tv_attention);
        assertEquals("关注", follow.getText().toString());
        player.findViewById(R.id.lin_attention).performClick();
        // The follow label turns from the unfollowed text to the followed text once the follow
        // request has finished.
        assertTrue(waitFor(() -> "已关注".equals(follow.getText().toString())));
    }

    @Test
    public void seekerOpensHotTopicWithItsVideos() throws Exception {
        // The first hot topic of type 1 from the server is the one the videos are posted under.
        org.json.JSONObject topic = post("api/videoTopic/getHotVideoTopicList.do", "type", "1").getJSONArray("details").getJSONObject(0);
        // The topic list is sent as JSON array text, so topic id 7 would go as "[7]".
        companyVideoOn("[" + topic.getInt("id") + "]", "13820500007", "视频话题公司", "话题视频一", "话题视频二");
        Activity main = seeker("13820500008", "周话题");
        RecyclerView topics = tab(main, R.id.ll_tab_video).findViewById(R.id.recycler_hot_topic);
        assertTrue(waitFor(() -> topics.getAdapter() != null && topics.getAdapter().getItemCount() > 0));
        // The main screen is laid out so the topic row at position 0 exists before it is clicked.
        layout(main);
        topics.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_pic).performClick();
        Activity detail = followNext();
        RecyclerView videos = detail.findViewById(R.id.recycler_video_list);
        // Exactly the two videos posted under that topic are expected on the topic's page.
        assertTrue(waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 2));
        // The page title is the topic name between hash signs, so a topic "X" shows "#X#".
        assertEquals("#" + topic.getString("name") + "#", ((android.widget.TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void seekerSeesPraisesOfMyVideos() throws Exception {
        Activity main = seeker("13820500009", "吴被赞");
        // The id SyridexUtil.getEid returns for the signed-in seeker serves as the uid that owns
        // the new video.
        String me = com.syridex.zhaopin.utils.SyridexUtil.getEid(main);
        int video = post("api/user/insertUserVideo.do", "uid", me, "video", "http://v.example/me.mp4", "photo", "http://v.example/me.jpg",
                "times", "10", "title", "我的求职视频", "videoRatio", "720:1280").getInt("id");
        // No titles are given, so this creates only the employer whose id praises and comments
        // below.
        String employer = companyVideoOn("", "13820500010", "视频点赞公司");
        // The employer's stat call, type 2, is the one praise the counters must show.
        post("api/user/statVideo.do", "uid", employer, "type", "2", "videoId", String.valueOf(video));
        post("api/userVideoComment/insertVideoCommentV381.do", "videoId", String.valueOf(video), "userId", employer, "type", "2", "content", "视频拍得不错");
        tap(tab(main, R.id.ll_tab_mine).findViewById(R.id.rel_videos));
        Activity mine = followNext();
        // The counters of my videos count the praise and the comment.
        assertTrue(waitFor(() -> "1".contentEquals(((android.widget.TextView) mine.findViewById(R.id.tv_praise_count)).getText())));
        assertEquals("1", ((android.widget.TextView) mine.findViewById(R.id.tv_pinglun_count)).getText().toString());
        mine.findViewById(R.id.lin_praise).performClick();
        RecyclerView praises = followNext().findViewById(R.id.recycler_praise);
        // The praise list holds the single praise posted by the employer above.
        assertTrue(waitFor(() -> praises.getAdapter().getItemCount() == 1));
    }

    /** A job seeker's like of a company video shows in the company's received praises. */
    @Test
    public void employerSeesSeekersPraiseOfCompanyVideo() throws Exception {
        companyVideo("13820500011", "视频获赞公司", "前台接待");
        Activity main = seeker("13820500012", "郑点赞");
        Activity player = openPlayer(main);
        ((RecyclerView) player.findViewById(R.id.recycler_video_list)).getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_praise).performClick();
        // Waits out the full period so the praise request can finish before the player closes.
        waitFor(() -> false);
        player.finish();
        // The seeker logs out so the employer who posted the video at the start can sign in on the
        // same app.
        logOut(main);
        Activity company = signIn("13820500011");
        tap(tab(company, R.id.ll_tab_mine).findViewById(R.id.rel_videos));
        followNext().findViewById(R.id.lin_praise).performClick();
        Activity praises = followNext();
        // The praise entry is matched by its text, the seeker's name followed by the praise
        // wording.
        assertTrue(waitFor(() -> texts(praises.getWindow().getDecorView()).contains("郑点赞赞了你的作品")));
    }

    /** From the video tab's recommended feed, opens the first video full screen; the player, laid out. */
    private static Activity openPlayer(Activity main) {
        // The feed is read from the video tab of the main screen given.
        RecyclerView feed = tab(main, R.id.ll_tab_video).findViewById(R.id.recycler_list);
        assertTrue(waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0));
        // Without this layout the feed has no child rows and findViewByPosition(0) would find
        // nothing to click.
        layout(main);
        feed.getLayoutManager().findViewByPosition(0).findViewById(R.id.rel_item_click).performClick();
        Activity player = followNext();
        RecyclerView videos = player.findViewById(R.id.recycler_video_list);
        assertTrue(waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() > 0));
        // The player is laid out too, so callers can look up its rows by position right away.
        layout(player);
        return player;
    }

    @Test
    public void seekerLikesAndFollowsFromFullScreenPlayer() throws Exception {
        companyVideo("13820500003", "视频关注公司", "门店展示");
        Activity main = seeker("13820500004", "钱点赞");
        Activity player = openPlayer(main);
        RecyclerView videos = player.findViewById(R.id.recycler_video_list);
        android.view.View row = videos.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.tv_praise).performClick();
        row.findViewById(R.id.img_attention).performClick();
        // The follow icon is hidden once the follow went through; waiting on it also covers the
        // praise tapped just before.
        assertTrue(waitFor(() -> row.findViewById(R.id.img_attention).getVisibility() == android.view.View.GONE));
        // One praise, this seeker's, is the count shown on the row.
        assertEquals("1", ((android.widget.TextView) row.findViewById(R.id.tv_praise)).getText().toString());
        row.findViewById(R.id.tv_comment).performClick();
        android.app.Dialog comments = dialog();
        // The soft keyboard opening (the host has none) raises the input popup.
        com.syridex.zhaopin.event.ShowCommentInputDialogEvent keyboard = new com.syridex.zhaopin.event.ShowCommentInputDialogEvent();
        keyboard.setShow(true);
        org.greenrobot.eventbus.EventBus.getDefault().post(keyboard);
        ((android.widget.EditText) comments.findViewById(R.id.edit_comment)).setText("环境不错");
        // Sends the comment typed into the dialog's input.
        comments.findViewById(R.id.tv_send_comment).performClick();
        RecyclerView commentList = comments.findViewById(R.id.recycler_list);
        // The comment list must hold exactly the one comment just sent.
        assertTrue(waitFor(() -> commentList.getAdapter() != null && commentList.getAdapter().getItemCount() == 1));
        assertEquals("评论成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The dialog is dismissed before the player closes, so the next screens start from the
        // main screen.
        comments.dismiss();
        // My videos → my attention lists the company followed.
        player.finish();
        tap(tab(main, R.id.ll_tab_mine).findViewById(R.id.rel_videos));
        // From my videos the attention entry opens the list of followed accounts.
        followNext().findViewById(R.id.lin_attention).performClick();
        Activity attention = followNext();
        RecyclerView followed = attention.findViewById(R.id.recycler_attention);
        assertTrue(waitFor(() -> followed.getAdapter().getItemCount() > 0));
        // The attention screen is laid out so texts can be read from its rows.
        layout(attention);
        // On failure the message shows all texts found in the list.
        assertTrue(texts(followed).toString(), texts(followed).contains("视频关注公司"));
    }

    /** In the full-screen player a seeker taps another user's comment and replies from the comment box. */
    @Test
    public void seekerRepliesToACommentFromFullScreenPlayer() throws Exception {
        String employer = companyVideoOn("", "13820500013", "视频回复公司", "仓库参观");
        Activity main = seeker("13820500014", "冯回复");
        Activity player = openPlayer(main);
        RecyclerView videos = player.findViewById(R.id.recycler_video_list);
        // The id of the first video in the player is read from the adapter, so the comment below
        // goes onto the video on screen.
        int video = ((com.syridex.zhaopin.adapters.SyridexFullScreenVideoListAdapter) videos.getAdapter()).getItem(0).getId();
        // The employer's comment is posted directly, giving the dialog one comment to reply to.
        post("api/enterpriseVideoComment/insertVideoCommentV381.do", "videoId", String.valueOf(video), "userId", employer, "type", "2", "content", "欢迎来参观");
        videos.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_comment).performClick();
        android.app.Dialog comments = dialog();
        RecyclerView list = comments.findViewById(R.id.recycler_list);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        // The dialog's window is laid out on its own, since it is not part of the player's view
        // tree.
        layout(comments.getWindow().getDecorView());
        // Tapping the comment row picks it as the one the next message replies to.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.rel_comment).performClick();
        // The soft keyboard opens for the reply (the host has none) and closes after typing.
        keyboard(true);
        ((android.widget.EditText) comments.findViewById(R.id.edit_comment)).setText("周末能去吗");
        // The keyboard is reported closed after typing; the reply target must survive this.
        keyboard(false);
        comments.findViewById(R.id.tv_send_comment).performClick();
        // Two comments now: the employer's and the reply.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        // Waits out the full period so the list can rebind before it is laid out again.
        waitFor(() -> false);
        layout(comments.getWindow().getDecorView());
        // The newest comment, on top, is the reply and quotes the comment it answers.
        android.view.View reply = list.getLayoutManager().findViewByPosition(0);
        assertEquals("周末能去吗", ((android.widget.TextView) reply.findViewById(R.id.tv_comment1)).getText().toString());
        // The quoted block is shown only on replies, so its being visible marks the row as a
        // reply.
        assertEquals(android.view.View.VISIBLE, reply.findViewById(R.id.rel_comment2).getVisibility());
        assertEquals("欢迎来参观", ((android.widget.TextView) reply.findViewById(R.id.tv_comment2)).getText().toString());
    }

    /** An employer who has not entered a company posts a video; the seeker's tap on its company name in the player opens nothing. */
    @Test
    public void companyNameOfVideoWithoutCompanyOpensNothing() throws Exception {
        // The employer is created step by step, as in companyVideoOn, but without the enterprise
        // entry.
        post("verifycode/sendCode.do", "phone", "13820500018");
        String uid = post("api/user/verifyCodeLoginV351.do", "phone", "13820500018", "code", server().lastCode("13820500018"))
                .getJSONObject("user").getString("id");
        post("api/user/updateIdentities.do", "uid", uid, "identities", "2");
        // No enterpriseId is sent, so the video belongs to no company.
        post("api/enterprise/updateEnterpriseVideo.do", "uid", uid, "releaseId", uid, "type", "2", "video", "http://v.example/无公司.mp4",
                "photo", "http://v.example/无公司.jpg", "times", "10", "title", "无公司视频", "videoRatio", "720:1280");
        Activity player = openPlayer(seeker("13820500019", "褚公司名"));
        RecyclerView videos = player.findViewById(R.id.recycler_video_list);
        // The player's first video must be this one for the tap below to test it.
        assertEquals("无公司视频", ((com.syridex.zhaopin.adapters.SyridexFullScreenVideoListAdapter) videos.getAdapter()).getItem(0).getTitle());
        videos.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_company_full_name).performClick();
        // nextStarted gives null when no screen was started by the tap.
        assertNull(nextStarted());
    }

    /** After I delete my first video in the full-screen player, praising the video that moved up praises that video. */
    @Test
    public void praiseAfterDeletingMyVideoGoesToTheVideoShown() throws Exception {
        // No steps run before the delete, so the player is left showing the remaining video.
        Activity player = myTwoVideosPlayer("13820500020", "卫删除", null);
        RecyclerView videos = player.findViewById(R.id.recycler_video_list);
        com.syridex.zhaopin.adapters.SyridexFullScreenVideoListAdapter adapter = (com.syridex.zhaopin.adapters.SyridexFullScreenVideoListAdapter) videos.getAdapter();
        android.view.View row = videos.getLayoutManager().findViewByPosition(0);
        // The row at position 0 is the one that moved up after the deletion.
        row.findViewById(R.id.tv_praise).performClick();
        assertEquals("留下的视频", adapter.getItem(0).getTitle());
        // The praise must land on the remaining video's item: its isPraised becomes 1.
        assertEquals(1, adapter.getItem(0).getIsPraised());
        assertEquals("1", ((android.widget.TextView) row.findViewById(R.id.tv_praise)).getText().toString());
    }

    /** I read the comments of my first video, delete it, and open the comments of the video that moved up: they are that video's (none). */
    @Test
    public void commentsAfterDeletingMyVideoAreOfTheVideoShown() throws Exception {
        Activity player = myTwoVideosPlayer("13820500021", "蒋评论", videos -> {
            // The id of the video about to be deleted, the first in the player.
            int deleted = ((com.syridex.zhaopin.adapters.SyridexFullScreenVideoListAdapter) videos.getAdapter()).getItem(0).getId();
            // The comment is made by the video's own owner, taken from the item's uid, with type
            // 1.
            post("api/userVideoComment/insertVideoCommentV381.do", "videoId", String.valueOf(deleted), "userId", String.valueOf(
                    ((com.syridex.zhaopin.adapters.SyridexFullScreenVideoListAdapter) videos.getAdapter()).getItem(0).getUid()), "type", "1", "content", "删前的评论");
            videos.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_comment).performClick();
            android.app.Dialog comments = dialog();
            RecyclerView list = comments.findViewById(R.id.recycler_list);
            // Exactly one comment is listed for the video before deletion, confirming the dialog
            // loaded it.
            assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
            comments.dismiss();
        });
        RecyclerView videos = player.findViewById(R.id.recycler_video_list);
        // The comments of the video now at position 0 are opened after deletion.
        videos.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_comment).performClick();
        RecyclerView list = dialog().findViewById(R.id.recycler_list);
        // Waits out the full period so any load for the dialog can finish.
        waitFor(() -> false);
        // A list with no adapter yet counts as zero comments, as does an empty one.
        assertEquals(0, list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());
    }

    /**
     * I post two videos and open the newer one from my videos in the full-screen player, scrolled part way so both rows are
     * bound; after the given steps on the player's list (may be null) I delete it there; the player.
     */
    private static Activity myTwoVideosPlayer(String phone, String name, java.util.function.Consumer<RecyclerView> beforeDelete) {
        // The new seeker's id from SyridexUtil.getEid is the owner of both videos.
        Activity main = seeker(phone, name);
        String me = com.syridex.zhaopin.utils.SyridexUtil.getEid(main);
        // The videos are posted in this order; the grid shows the later one first, the one deleted
        // below.
        for (String title : new String[]{"留下的视频", "删掉的视频"})
            post("api/user/insertUserVideo.do", "uid", me, "video", "http://v.example/" + title + ".mp4", "photo", "http://v.example/" + title + ".jpg",
                    "times", "10", "title", title, "videoRatio", "720:1280");
        tap(tab(main, R.id.ll_tab_mine).findViewById(R.id.rel_videos));
        Activity mine = followNext();
        RecyclerView grid = mine.findViewById(R.id.recycler_video_list);
        // The grid must hold both videos before it is laid out and clicked.
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2));
        layout(mine);
        // Position 0 of the grid opens the player at the newer video.
        grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.rel_item_click).performClick();
        Activity player = followNext();
        RecyclerView videos = player.findViewById(R.id.recycler_video_list);
        // The player's list must hold both videos before it is laid out.
        assertTrue(waitFor(() -> videos.getAdapter().getItemCount() == 2));
        layout(player);
        // Scrolls by a row's height less half the list's height; if a row fills the 1920-pixel
        // list, that is 1920 − 960 = 960 pixels, leaving both rows partly shown and bound.
        videos.scrollBy(0, videos.getChildAt(0).getHeight() - videos.getHeight() / 2);
        // Laid out again after the scroll so both rows are placed.
        layout(player);
        // The caller's steps run here, before the delete, on the player's list.
        if (beforeDelete != null) beforeDelete.accept(videos);
        // The more button of the first row opens a menu dialog whose delete entry asks for
        // confirmation.
        videos.getLayoutManager().findViewByPosition(0).findViewById(R.id.rel_more).performClick();
        dialog().findViewById(R.id.tv_delete).performClick();
        ((android.app.AlertDialog) dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirmed delete one video remains in the player's list.
        assertTrue(waitFor(() -> videos.getAdapter().getItemCount() == 1));
        layout(player);
        // Waits out the full period so pending rebinds finish before the caller checks the rows.
        waitFor(() -> false);
        return player;
    }

    private static void layout(Activity screen) {
        // Lays out the activity's whole window through its decor view.
        layout(screen.getWindow().getDecorView());
    }

    /**
     * Posts the same event the keyboard would cause: shown true raises the comment input, false
     * reports it closed.
     */
    private static void keyboard(boolean shown) {
        com.syridex.zhaopin.event.ShowCommentInputDialogEvent event = new com.syridex.zhaopin.event.ShowCommentInputDialogEvent();
        event.setShow(shown);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    private static void layout(android.view.View top) {
        // Both dimensions are EXACTLY, so the tree is measured to 1080×1920 regardless of its own
        // layout parameters.
        top.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        // Placed at the origin with the measured size, so the RecyclerViews inside create rows and
        // findViewByPosition can return them.
        top.layout(0, 0, 1080, 1920);
    }

    /** Two videos under different topics: in the full-screen player each row shows its own video's topic, and tapping it opens that topic. */
    @Test
    public void playerRowsShowAndOpenTheirOwnTopics() throws Exception {
        // The first two hot topics are used, one per company video.
        org.json.JSONArray hot = post("api/videoTopic/getHotVideoTopicList.do", "type", "1").getJSONArray("details");
        companyVideoOn("[" + hot.getJSONObject(0).getInt("id") + "]", "13820500015", "视频甲话题公司", "甲话题视频");
        companyVideoOn("[" + hot.getJSONObject(1).getInt("id") + "]", "13820500016", "视频乙话题公司", "乙话题视频");
        Activity player = openPlayer(seeker("13820500017", "陈话题"));
        RecyclerView videos = player.findViewById(R.id.recycler_video_list);
        com.syridex.zhaopin.adapters.SyridexFullScreenVideoListAdapter adapter = (com.syridex.zhaopin.adapters.SyridexFullScreenVideoListAdapter) videos.getAdapter();
        // Scrolled part way to the next video: both rows show, the second bound before the first one's topic has arrived.
        videos.scrollBy(0, videos.getChildAt(0).getHeight() - videos.getHeight() / 2);
        layout(player);
        // Waits out the full period so topic loads for both rows can finish.
        waitFor(() -> false);
        for (int i = 0; i < 2; i++) {
            android.view.View row = videos.getLayoutManager().findViewByPosition(i);
            // The feed order is not fixed, so the expected topic is picked by the row's title:
            // index 0 for the first video's title, otherwise 1.
            JSONObject topic = hot.getJSONObject("甲话题视频".equals(adapter.getItem(i).getTitle()) ? 0 : 1);
            assertEquals(topic.getString("name"), ((android.widget.TextView) row.findViewById(R.id.tv_topic)).getText().toString());
            row.findViewById(R.id.ll_topic).performClick();
            // Each tap must start the topic screen with that row's topic id; 0 is the default when
            // the extra is missing.
            assertEquals(topic.getInt("id"), nextStarted().getIntExtra("topicId", 0));
        }
    }
}
