package com.syridex.zhaopin.video;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SsbCompanyTopicVideoAdapter;
import com.syridex.zhaopin.models.CompanyTopicVideosModel;
import com.syridex.zhaopin.partactivity.RelatedJobActivity;
import com.syridex.zhaopin.partactivity.SsbCompanyVideosActivity;
import com.syridex.zhaopin.partactivity.SyridexMainActivity2;
import com.syridex.zhaopin.videorecord.SsbBubbleViewInfoManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.syridex.zhaopin.AppHost.*;
import static org.junit.Assert.*;

/** Record, edit, publish a video resume or company video, and my videos after it; sample clips before recording. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    @BeforeClass
    public static void start() {
        server();
    }

    @Before
    public void freshProcess() {
        VideoSteps.freshProcess();
    }

    @Test
    public void seekerRecordsPublishesAndSeesVideoResume() {
        Activity main = seeker("13820000001", "李视频");
        tap(tab(main, R.id.ll_tab_mine).findViewById(R.id.ll_paishe));
        VideoSteps.recordAndPublish(followNext(), "我的求职视频");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(SyridexMainActivity2.TAB_VIDEO, ((SyridexMainActivity2) main).getCurrentTab());
        tap(tab(main, R.id.ll_tab_mine).findViewById(R.id.rel_videos));
        Activity mine = followNext();
        RecyclerView grid = mine.findViewById(R.id.recycler_video_list);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 1));
    }

    @Test
    public void employerPublishesTwoCompanyVideosInOneSession() {
        Activity main = employer("13822000001", "双片视频发布公司");
        tap(tab(main, R.id.ll_tab_mine).findViewById(R.id.img_video_empty));
        VideoSteps.recordAndPublish(followNext(), "公司环境");
        // The second from my videos' record button, in the same app process.
        tap(tab(main, R.id.ll_tab_mine).findViewById(R.id.rel_videos));
        Activity mine = followNext();
        RecyclerView grid = mine.findViewById(R.id.recycler_list);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 1));
        tap(mine.findViewById(R.id.img_record_video));
        VideoSteps.recordAndPublish(followNext(), "团队风采");
        tap(tab(main, R.id.ll_tab_mine).findViewById(R.id.rel_videos));
        RecyclerView again = followNext().findViewById(R.id.recycler_list);
        assertTrue(waitFor(() -> again.getAdapter().getItemCount() == 2));
    }

    /** Recording a quick answer: the question picked before recording goes onto the cover as a bubble. */
    @Test
    public void seekerRecordsAQuickAnswerUpToPublishing() {
        Activity main = seeker("13822000003", "吴快答");
        tap(tab(main, R.id.ll_tab_mine).findViewById(R.id.ll_paishe));
        Activity recorder = followNext();
        recorder.findViewById(R.id.rel_quick_answer).performClick();
        RecyclerView questions = recorder.findViewById(R.id.recycler_list);
        assertTrue(waitFor(() -> questions.getAdapter().getItemCount() > 0));
        recorder.findViewById(R.id.ll_paishe).performClick();
        Activity publish = VideoSteps.recordToPublish(recorder);
        assertNotNull(publish);
        // The bubble, fitted into the cover's frame, is kept for the cover; the input hint is no question.
        assertTrue(waitFor(() -> SsbBubbleViewInfoManager.getInstance().get(0) != null));
        assertNotEquals("请输入内容", SsbBubbleViewInfoManager.getInstance().get(0).getText());
    }

    @Test
    public void seekerWatchesSampleClipFromCreditTasksThenRecords() {
        Activity main = seeker("13822000002", "周看样片");
        tap(tab(main, R.id.ll_tab_mine).findViewById(R.id.rel_my_center_task));
        tap(followNext().findViewById(R.id.button_record_video));
        RecyclerView clips = followNext().findViewById(R.id.recycler_view);
        // The job seeker's guide lists the job seeker's sample clip only.
        assertTrue(waitFor(() -> clips.getAdapter() != null && clips.getChildCount() == 1));
        clips.getChildAt(0).findViewById(R.id.iv_first_photo).performClick();
        Activity preview = followNext();
        Object clip = ((cn.jzvd.JZVideoPlayer) preview.findViewById(R.id.video_view_full_screen_list)).getCurrentUrl();
        assertTrue(String.valueOf(clip), String.valueOf(clip).endsWith("/h5/videos/demo_user.mp4"));
        tap(preview.findViewById(R.id.tv_zwjs));
        assertEquals(com.syridex.zhaopin.tencentvideo.TCVideoRecordActivity.class, followNext().getClass());
    }

    /** An employer without a company video picks a guide and starts; asked for the recording permissions (a first request interrupted), grants them, and the recorder opens. */
    @Test
    public void employerPicksAGuideAndStartsRecording() {
        Activity main = employer("13822000004", "视频引导公司");
        // Nothing in the app starts the credit screen: it is opened the way the system would.
        Activity credit = open(new android.content.Intent(main, com.syridex.zhaopin.company.CompanyEnterpriseCreditActivity.class));
        waitFor(() -> false);
        tap(credit.findViewById(R.id.rel_com_video));
        Activity guide = followNext();
        RecyclerView guides = guide.findViewById(R.id.recycler_record_item);
        assertTrue(waitFor(() -> guides.getChildCount() > 0));
        guides.getChildAt(0).findViewById(R.id.cb_video_record_baseinfo).performClick();
        guide.findViewById(R.id.tv_video_record_go).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(guide).getLastRequestedPermission();
        // The first request is interrupted (the system answers with nothing); the user starts again.
        guide.onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]);
        guide.findViewById(R.id.tv_video_record_go).performClick();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        guide.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertEquals(com.syridex.zhaopin.tencentvideo.TCVideoRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The company's videos by topic: a title without the arrow opens nothing, also in a row that had the arrow before. */
    @Test
    public void companyTopicTitleWithoutArrowOpensNothing() {
        employer("13822000005", "话题标题公司");
        Activity videos = open(new Intent(RuntimeEnvironment.getApplication(), SsbCompanyVideosActivity.class));
        RecyclerView list = videos.findViewById(R.id.recycler_list);
        SsbCompanyTopicVideoAdapter topics = (SsbCompanyTopicVideoAdapter) list.getAdapter();
        waitFor(() -> false);
        topics.updateRes(Arrays.asList(topic("公司环境", false)));
        assertTrue(waitFor(() -> list.getChildCount() == 1));
        topics.updateRes(Arrays.asList(topic("公司环境", true)));
        assertTrue(waitFor(() -> list.getChildAt(0).findViewById(R.id.img_right).getVisibility() == View.GONE));
        while (nextStarted() != null) {
        }
        tap(list.getChildAt(0).findViewById(R.id.rel_title));
        assertNull(nextStarted());
    }

    private static CompanyTopicVideosModel.DetailsBean topic(String name, boolean showType) {
        CompanyTopicVideosModel.DetailsBean topic = new CompanyTopicVideosModel.DetailsBean();
        topic.setName(name);
        topic.setShowType(showType);
        return topic;
    }

    /** The employer's jobs to link to a company video stay listed when the list is pulled to refresh. */
    @Test
    public void relatedJobsStayListedAfterRefresh() {
        Activity main = employer("13822000006", "青岛浮山湾传媒有限公司");
        postFullTime(main, "摄像师");
        while (nextStarted() != null) {
            // screens the posting opened are passed over
        }
        tap(tab(main, R.id.ll_tab_mine).findViewById(R.id.img_video_empty));
        Activity publish = VideoSteps.recordToPublish(followNext());
        tap(publish.findViewById(R.id.rl_publish));
        Activity related = followNext();
        ListView jobs = related.findViewById(R.id.list_v);
        assertTrue(waitFor(() -> jobs.getAdapter() != null && jobs.getAdapter().getCount() == 1));
        Object before = jobs.getAdapter();
        ((RelatedJobActivity) related).onRefresh();
        assertTrue(waitFor(() -> jobs.getAdapter() != before && jobs.getAdapter().getCount() == 1));
    }
}
