package com.syridex.zhaopin.chat;

import android.app.Activity;
import android.widget.CompoundButton;

import com.syridex.zhaopin.AppHost;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.partactivity.SyridexChatSetActivity;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.session.activity.P2PMessageActivity;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Chat between a job seeker and an employer over the IM client: a chat opened from a job, the
 * message list of the other side, and the chat settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    @BeforeClass
    public static void backend() {
        AppHost.server();
    }

    /** The seeker writes from a job's page; the employer finds it in Messages, unread, opens it and answers. */
    @Test
    public void seekerWritesFromJobAndEmployerAnswersFromMessages() throws Exception {
        int[] hr = ChatHost.employer("13817000001", "北京星辰贸易有限公司", "销售代表");
        Activity chat = ChatHost.chatFromJob(ChatHost.seekerOnJob("13817000002", "张小明", hr[2]));
        String seeker = SyridexUtil.getEid(chat);
        assertEquals(P2PMessageActivity.class, chat.getClass());
        assertTrue(ChatHost.shows(chat, "王经理"));
        // The card at the top shows the job the chat is about.
        assertTrue(ChatHost.shows(chat, "销售代表") && ChatHost.shows(chat, "6000-9000元") && ChatHost.shows(chat, "北京星辰贸易有限公司"));
        int shown = AppHost.texts(chat.getWindow().getDecorView()).size();
        ChatHost.send(chat, "  ");
        assertEquals(shown, AppHost.texts(chat.getWindow().getDecorView()).size());
        ChatHost.send(chat, "您好，这个职位还招人吗？");
        assertTrue(ChatHost.shows(chat, "您好，这个职位还招人吗？"));
        // The message list takes the room above the input row; the quick answers show on their button only.
        assertTrue(chat.findViewById(R.id.messageListView).getHeight() > chat.getWindow().getDecorView().getHeight() / 2);
        assertFalse(chat.findViewById(R.id.list_common_language).isShown());
        AppHost.tapText(chat.getWindow().getDecorView(), "常用语");
        assertTrue(chat.findViewById(R.id.list_common_language).isShown());
        chat.finish();
        ChatHost.logOut();

        Activity main = ChatHost.main("13817000001");
        main.findViewById(R.id.ll_tab_message).performClick();
        AppHost.waitFor(() -> ChatHost.shows(main, "您好，这个职位还招人吗？"));
        assertTrue(ChatHost.shows(main, "张小明"));
        assertEquals("1", ((android.widget.TextView) main.findViewById(R.id.tv_message_count)).getText().toString());
        ChatHost.clickText(main.getWindow().getDecorView(), "您好，这个职位还招人吗？");
        Activity answer = AppHost.followNext();
        AppHost.waitFor(() -> ChatHost.shows(answer, "您好，这个职位还招人吗？"));
        ChatHost.send(answer, "还在招，明天来面试吧");

        JSONArray got = ChatHost.post("im/pull", "accid", "u" + seeker, "since", "0").getJSONArray("messages");
        assertEquals("还在招，明天来面试吧", got.getJSONObject(got.length() - 1).getString("content"));
        assertEquals("c" + hr[0], got.getJSONObject(got.length() - 1).getString("from"));
    }

    /** The company's benefit tag on the job card at the top of the chat stays single after the seeker writes. */
    @Test
    public void jobCardKeepsOneBenefitTagAfterSending() throws Exception {
        int[] hr = ChatHost.employer("13817000030", "北京瑞丰食品有限公司", "配送员");
        ChatHost.post("api/enterprise/update.do", "uid", String.valueOf(hr[0]), "enterpriseCommodities[0].commodityId", "2");
        Activity chat = ChatHost.chatFromJob(ChatHost.seekerOnJob("13817000031", "孙小伟", hr[2]));
        ChatHost.send(chat, "请问几点上班？");
        ChatHost.send(chat, "需要自带电动车吗？");
        assertTrue(ChatHost.shows(chat, "包吃"));
        assertEquals(1, java.util.Collections.frequency(AppHost.texts(chat.getWindow().getDecorView()), "包吃"));
    }

    /** For a returning seeker on a new device: signed in, a position opened from the home list, 聊工作 opens the chat. */
    @Test
    public void returningSeekerChatsFromHomeOnANewDevice() throws Exception {
        ChatHost.employer("13817000010", "北京恒通商贸有限公司", "理货员");
        // The seeker's resume, made on another phone, wants sales work in Beijing.
        int seeker = ChatHost.seeker("13817000011", "王小丽");
        ChatHost.post("api/user/updateResumeInfoV391", "uid", String.valueOf(seeker), "type", "1",
                "resumeExpectPositions[0].position", "销售", "resumeExpectPositions[0].position1", "销售代表",
                "resumeExpectPositions[0].positionId", "1000", "resumeExpectPositions[0].positionId1", "1001",
                "resumeExpectRegions[0].province", "110000", "resumeExpectRegions[0].city", "110100", "resumeExpectRegions[0].district", "0");
        ChatHost.newDevice();
        Activity main = ChatHost.main("13817000011");
        ChatHost.clickText(main.getWindow().getDecorView(), "全职");
        AppHost.waitFor(() -> ChatHost.shows(main, "理货员"));
        Thread.sleep(1001); // a second after the last tap, past the list's double-tap guard
        ChatHost.clickText(main.getWindow().getDecorView(), "理货员");
        Activity detail = AppHost.followNext();
        AppHost.waitFor(() -> AppHost.texts(detail.getWindow().getDecorView()).contains("聊工作"));
        Activity chat = ChatHost.chatFromJob(detail);
        assertEquals(P2PMessageActivity.class, chat.getClass());
        assertTrue(ChatHost.shows(chat, "王经理"));
        chat.finish();
        ChatHost.logOut(); // signed out, the device keeps no city of this account for later tests
    }

    /** From the chat's settings the seeker follows the job and blocks the company, whose next message no longer arrives. */
    @Test
    public void seekerFollowsJobAndBlocksCompany() throws Exception {
        int[] hr = ChatHost.employer("13817000003", "北京远航物流有限公司", "仓库管理员");
        Activity chat = ChatHost.chatFromJob(ChatHost.seekerOnJob("13817000004", "李小红", hr[2]));
        String seeker = SyridexUtil.getEid(chat);
        ChatHost.send(chat, "请问需要倒班吗？");
        chat.findViewById(R.id.img_chat_set).performClick();
        Activity set = AppHost.followNext();
        assertEquals(SyridexChatSetActivity.class, set.getClass());
        AppHost.waitFor(() -> false);
        ((CompoundButton) set.findViewById(R.id.switch_resume)).setChecked(true);
        AppHost.waitFor(() -> false);
        assertTrue(ChatHost.post("api/user/isFavorite.do", "uid", seeker, "collectionId", String.valueOf(hr[2]), "type", "1").getInt("fid") > 0);
        ((CompoundButton) set.findViewById(R.id.switch_blacklist)).setChecked(true);
        AppHost.waitFor(() -> false);
        assertEquals("加入黑名单成功", ShadowToast.getTextOfLatestToast());

        ChatHost.post("im/send", "from", "c" + hr[0], "to", "u" + seeker, "type", "text", "content", "需要的，两班倒");
        set.finish();
        AppHost.waitFor(() -> false);
        assertFalse(ChatHost.shows(chat, "需要的，两班倒"));
        Activity again = AppHost.open(chat.getIntent());
        AppHost.waitFor(() -> false);
        assertTrue(ChatHost.shows(again, "请问需要倒班吗？"));
        assertFalse(ChatHost.shows(again, "需要的，两班倒"));
    }

    /** The employer's Messages filter "只看未读" keeps the conversation it hasn't read and drops the one it has. */
    @Test
    public void employerFiltersUnreadConversations() throws Exception {
        int[] hr = ChatHost.employer("13817000005", "北京万象家政有限公司", "保洁员");
        int read = ChatHost.seeker("13817000006", "周小花");
        int unread = ChatHost.seeker("13817000007", "吴小军");
        ChatHost.post("im/send", "from", "u" + read, "to", "c" + hr[0], "type", "text", "content", "我周末可以上班");
        ChatHost.post("im/send", "from", "u" + unread, "to", "c" + hr[0], "type", "text", "content", "请问包住吗？");
        Activity main = ChatHost.main("13817000005");
        main.findViewById(R.id.ll_tab_message).performClick();
        AppHost.waitFor(() -> ChatHost.shows(main, "请问包住吗？") && ChatHost.shows(main, "我周末可以上班"));
        ChatHost.clickText(main.getWindow().getDecorView(), "我周末可以上班");
        AppHost.followNext().finish();
        AppHost.waitFor(() -> false);

        main.findViewById(R.id.img_screen).performClick();
        Activity condition = AppHost.followNext();
        ChatHost.clickText(condition.getWindow().getDecorView(), "只看未读");
        condition.findViewById(R.id.tv_sure).performClick();
        Activity results = AppHost.followNext();
        assertTrue(AppHost.waitFor(() -> ChatHost.shows(results, "请问包住吗？")));
        assertFalse(ChatHost.shows(results, "我周末可以上班"));
    }

    /** Asking for WeChat without one's own id is refused with a hint; a phone exchange the employer agrees to shows the seeker's number. */
    @Test
    public void employerAgreesToExchangePhones() throws Exception {
        int[] hr = ChatHost.employer("13817000008", "北京新禾餐饮有限公司", "服务员");
        Activity chat = ChatHost.chatFromJob(ChatHost.seekerOnJob("13817000009", "郑小东", hr[2]));
        String seeker = SyridexUtil.getEid(chat);
        chat.findViewById(R.id.tv_exchange_wechat).performClick();
        assertEquals("请先在个人资料中填写微信号", ShadowToast.getTextOfLatestToast());
        chat.findViewById(R.id.tv_exchange_phone).performClick();
        AppHost.waitFor(() -> false);
        chat.finish();
        ChatHost.logOut();

        Activity main = ChatHost.main("13817000008");
        main.findViewById(R.id.ll_tab_message).performClick();
        AppHost.waitFor(() -> ChatHost.shows(main, "[消息]"));
        ChatHost.clickText(main.getWindow().getDecorView(), "[消息]");
        Activity answer = AppHost.followNext();
        assertTrue(AppHost.waitFor(() -> ChatHost.shows(answer, "我想要和您交换电话，您是否同意")));
        ChatHost.clickText(answer.getWindow().getDecorView(), "同意");
        assertTrue(AppHost.waitFor(() -> ChatHost.shows(answer, "Ta的手机号：\n13817000009")));
        assertTrue(AppHost.waitFor(() -> ChatHost.post("im/pull", "accid", "u" + seeker, "since", "0").toString().contains("13817000008")));
    }

    /** A video interview the server no longer knows: refusing it shows the server's answer and leaves the refuse button to try again. */
    @Test
    public void refusedVideoInterviewAnswerCanBeRetried() throws Exception {
        int[] hr = ChatHost.employer("13817000010", "北京安达仓储有限公司", "理货员");
        Activity chat = ChatHost.chatFromJob(ChatHost.seekerOnJob("13817000011", "孙小伟", hr[2]));
        ChatHost.post("im/send", "from", "c" + hr[0], "to", "u" + SyridexUtil.getEid(chat), "type", "custom", "attach", "{\"type\":17,\"data\":{}}",
                "ext", "{\"videoInterviewId\":\"999\",\"videoInterviewPosition\":\"理货员\",\"videoInterviewTime\":\"2099-01-01 10:00\"}");
        assertTrue(AppHost.waitFor(() -> ChatHost.shows(chat, "面试岗位：理货员")));
        ChatHost.clickText(chat.getWindow().getDecorView(), "拒绝");
        assertTrue(AppHost.toasted("面试邀请不存在"));
        assertTrue(ChatHost.shows(chat, "拒绝") && AppHost.findText(chat.getWindow().getDecorView(), "拒绝").isClickable());
    }
}
