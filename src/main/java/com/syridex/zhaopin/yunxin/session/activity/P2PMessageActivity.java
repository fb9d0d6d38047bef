/*
 * Runs a one-to-one chat over the NetEase IM SDK. onCreate reads the chat's ids from the intent,
 * builds the message list panel and loads the saved quick answers. It also starts two background
 * requests: one for the job or resume header card and one for the user's own WeChat id. Every
 * outgoing message, whether typed, a quick answer or a card, goes through sendMessage, which hands
 * it to MsgService and then to the list panel. Card buttons post EventBus events, and the
 * @Subscribe handlers answer them with a new card, a saved exchange state or a jump to another
 * screen. The screen listens on EventBus from the end of onCreate until onDestroy, and marks its
 * account as the one being chatted with only between onResume and onPause.
 */
package com.syridex.zhaopin.yunxin.session.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.syridex.zhaopin.adapters.CommonLanguageAdapter;
import com.syridex.zhaopin.company.CompanyInteviewActivityNew;
import com.syridex.zhaopin.event.AgreeExchangePhoneEvent;
import com.syridex.zhaopin.event.AgreeExchangeWeChatEvent;
import com.syridex.zhaopin.event.CallPhoneEvent;
import com.syridex.zhaopin.event.CloseP2PEvent;
import com.syridex.zhaopin.event.GoToOfflineReplyEvent;
import com.syridex.zhaopin.event.GoToSayHelloEvent;
import com.syridex.zhaopin.event.GotoComViewResumeEvent;
import com.syridex.zhaopin.event.GotoMyInterviewEvent;
import com.syridex.zhaopin.event.GotoUserWorkDetailEvent;
import com.syridex.zhaopin.event.InvitationAgreeEvent;
import com.syridex.zhaopin.event.InvitationDetailEvent;
import com.syridex.zhaopin.event.InvitationRefusedEvent;
import com.syridex.zhaopin.event.RefuseExchangePhoneEvent;
import com.syridex.zhaopin.event.RefuseWeChatEvent;
import com.syridex.zhaopin.event.SaveExchangePhoneStateEvent;
import com.syridex.zhaopin.event.SaveExchangeWeChatEvent;
import com.syridex.zhaopin.event.TalkReportEvent;
import com.syridex.zhaopin.event.VideoInvitationAgreeEvent;
import com.syridex.zhaopin.event.VideoInvitationDetailEvent;
import com.syridex.zhaopin.event.VideoInvitationEvent;
import com.syridex.zhaopin.event.VideoInvitationFinishMarkEvent;
import com.syridex.zhaopin.event.VideoInvitationRefusedEvent;
import com.syridex.zhaopin.models.CompanyMyMessageModel;
import com.syridex.zhaopin.models.SsbChatInfoModel;
import com.syridex.zhaopin.models.SyridexGetMeModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexChatSetActivity;
import com.syridex.zhaopin.partactivity.SyridexCompanyInvitationActivity;
import com.syridex.zhaopin.partactivity.SyridexMyInterviewActivity;
import com.syridex.zhaopin.partactivity.SyridexOfflineActivity;
import com.syridex.zhaopin.partactivity.SyridexReportActivity;
import com.syridex.zhaopin.partactivity.SyridexSayHelloSettingActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.ListDataSave;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.UI;
import com.syridex.zhaopin.yunxin.session.extension.HeaderAttachment;
import com.syridex.zhaopin.yunxin.session.extension.InterviewAgreeAttachment;
import com.syridex.zhaopin.yunxin.session.extension.InterviewAttachment;
import com.syridex.zhaopin.yunxin.session.extension.InterviewRefusedAttachment;
import com.syridex.zhaopin.yunxin.session.extension.PhoneAgreeAttachment;
import com.syridex.zhaopin.yunxin.session.extension.PhoneAttachment;
import com.syridex.zhaopin.yunxin.session.extension.PhoneRefusedAttachment;
import com.syridex.zhaopin.yunxin.session.extension.VideoInterviewAgreeAttachment;
import com.syridex.zhaopin.yunxin.session.extension.VideoInterviewAttachment;
import com.syridex.zhaopin.yunxin.session.extension.VideoInterviewRefusedAttachment;
import com.syridex.zhaopin.yunxin.session.extension.WechatAgreeAttachment;
import com.syridex.zhaopin.yunxin.session.extension.WechatAttachment;
import com.syridex.zhaopin.yunxin.session.extension.WechatRefusedAttachment;
import com.syridex.zhaopin.yunxin.uikit.MessageListPanelEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 点对点聊天界面：消息列表、文字输入，以及交换电话/微信、面试邀请、常用语和聊天设置。
 * The message cards drawn by the view holders answer through EventBus; this screen turns those
 * events into messages sent to the other side or into the screens they ask for.
 */
public class P2PMessageActivity extends UI implements ModuleProxy, View.OnClickListener {

    /**
     * Intent extra keys written by start and read back in onCreate; a missing extra falls back to
     * 0 or null there.
     */
    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_ANCHOR = "anchor";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_UID = "uid";
    private static final String EXTRA_EID = "eid";
    private static final String EXTRA_JOB_ID = "jobId";
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_JOB_TYPE = "jobType";

    /**
     * Key of the saved quick answers (常用语) in ListDataSave.
     */
    private static final String COMMON_LANGUAGE = "commonLanguage";

    /**
     * False while the open chat is about a job that no longer recruits; the interview card then
     * shows its buttons without letting them be pressed.
     */
    public static boolean isHavePosition = true;

    /**
     * Copied from the intent once in onCreate and not changed afterwards; account is the other
     * side's IM account, the session id of every message built here and the sender id
     * getOtherPhone compares against.
     */
    private String account;
    private int type;
    private int uid;
    private int eid;
    private int jobId;
    private String name;
    private int jobType;
    /**
     * Read once from SyridexUtil.checkIsCompany; it decides whether the interview buttons show,
     * which default quick answers are used, the identity sent to the server and which profile
     * request loadMyWeChat makes.
     */
    private boolean isCompany;

    /**
     * Null until loadMyWeChat's request answers, and left so when it fails, so the WeChat exchange
     * button and the agree handler refuse with a toast until then.
     */
    private String myWeChat;

    /**
     * Holds the shown messages; sendMessage adds each sent message to it, and getOtherPhone scans
     * its items.
     */
    private MessageListPanelEx messageListPanel;

    private TextView tv_title_name;
    private EditText editTextMessage;
    private ListView list_common_language;
    private List<String> commonLanguage;
    private ListDataSave dataSave;

    /**
     * type 1 marks a chat opened from a job or a resume: uid and eid are the two sides' ids, jobId
     * the job and name the other side's name. A plain open passes zeros and null.
     */
    public static void start(Context context, String account, IMMessage anchor, int type, int uid, int eid, int jobId, String name, int jobType) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_ANCHOR, anchor);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_UID, uid);
        intent.putExtra(EXTRA_EID, eid);
        intent.putExtra(EXTRA_JOB_ID, jobId);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_JOB_TYPE, jobType);
        // Starting an activity from a non-Activity context such as a Service or the Application
        // needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(this).inflate(R.layout.nim_message_activity, null);
        setContentView(contentView);

        Intent intent = getIntent();
        account = intent.getStringExtra(EXTRA_ACCOUNT);
        // Missing extras become 0 or null, the same values a plain open passes, so both cases
        // behave alike later.
        type = intent.getIntExtra(EXTRA_TYPE, 0);
        uid = intent.getIntExtra(EXTRA_UID, 0);
        eid = intent.getIntExtra(EXTRA_EID, 0);
        jobId = intent.getIntExtra(EXTRA_JOB_ID, 0);
        name = intent.getStringExtra(EXTRA_NAME);
        jobType = intent.getIntExtra(EXTRA_JOB_TYPE, 0);
        isCompany = SyridexUtil.checkIsCompany(this);
        // Reset for every new screen because the field is static and may still be false from an
        // earlier chat about a closed job; loadChatInfo may set it false again.
        isHavePosition = true;

        tv_title_name = contentView.findViewById(R.id.tv_title_name);
        editTextMessage = contentView.findViewById(R.id.editTextMessage);
        list_common_language = contentView.findViewById(R.id.list_common_language);
        contentView.findViewById(R.id.img_title_backup).setOnClickListener(this);
        contentView.findViewById(R.id.img_chat_set).setOnClickListener(this);
        contentView.findViewById(R.id.buttonSendMessage).setOnClickListener(this);
        contentView.findViewById(R.id.tv_exchange_phone).setOnClickListener(this);
        contentView.findViewById(R.id.tv_exchange_wechat).setOnClickListener(this);
        contentView.findViewById(R.id.tv_common_language).setOnClickListener(this);
        View interview = contentView.findViewById(R.id.tv_interview_invitation);
        View videoInterview = contentView.findViewById(R.id.tv_video_interview);
        // Only a company invites to interviews.
        interview.setVisibility(isCompany ? View.VISIBLE : View.GONE);
        videoInterview.setVisibility(isCompany ? View.VISIBLE : View.GONE);
        interview.setOnClickListener(this);
        videoInterview.setOnClickListener(this);

        setTitleName();

        // The Container ties this session (account, P2P) to this activity as ModuleProxy, so the
        // panel's own actions come back through sendMessage and the other overrides below.
        Container container = new Container(this, account, SessionTypeEnum.P2P, this);
        messageListPanel = new MessageListPanelEx(container, contentView, false, false);

        initCommonLanguage();
        // Both requests run asynchronously, and their answers fill the header card and myWeChat
        // later on the main thread.
        loadChatInfo();
        loadMyWeChat();

        // Registered last, after messageListPanel exists, so no handler that uses the panel can
        // run before it is built.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Messages of this session count as read while it is open.
        NIMClient.getService(MsgService.class).setChattingAccount(account, SessionTypeEnum.P2P);
        // Doing this in onResume rather than onCreate also clears messages that arrived while
        // another screen was on top.
        NIMClient.getService(MsgService.class).clearUnreadCount(account, SessionTypeEnum.P2P);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Undoes onResume, so messages that arrive while the screen is hidden count as unread
        // again.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered before the panel is released, so no card event reaches a panel that has
        // been torn down.
        EventBus.getDefault().unregister(this);
        messageListPanel.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open quick answer list; the screen closes on the
        // next press.
        if (list_common_language.getVisibility() == View.VISIBLE) {
            list_common_language.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        messageListPanel.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The name handed in wins; otherwise the IM nickname, otherwise the account.
     */
    private void setTitleName() {
        String title = name;
        // TextUtils.isEmpty treats null and "" alike. For example, a plain open passes name null,
        // so the IM user info is used, and with no user info cached the raw account is shown.
        if (TextUtils.isEmpty(title)) {
            UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
            title = userInfo != null ? userInfo.getName() : account;
        }
        tv_title_name.setText(title);
    }

    /**
     * The quick answers the user saved; the adapter removes rows and saves the list again.
     */
    private void initCommonLanguage() {
        dataSave = new ListDataSave(this, COMMON_LANGUAGE);
        commonLanguage = new ArrayList<>(dataSave.getDataList(COMMON_LANGUAGE, String.class));
        // An empty saved list gets three defaults that depend on the role; this method adds them
        // only to the list in memory and does not write them to dataSave.
        if (commonLanguage.isEmpty()) {
            if (isCompany) {
                commonLanguage.add("您好，看了您的简历，觉得您挺适合我们的职位，方便聊聊吗？");
                commonLanguage.add("可以把您的联系方式发给我吗？");
                commonLanguage.add("您什么时候方便来面试？");
            } else {
                commonLanguage.add("您好，我对这个职位很感兴趣，方便聊聊吗？");
                commonLanguage.add("请问这个职位还在招人吗？");
                commonLanguage.add("可以交换一下联系方式吗？");
            }
        }
        CommonLanguageAdapter adapter = new CommonLanguageAdapter(this, dataSave, commonLanguage, COMMON_LANGUAGE);
        adapter.setOnClickAddListener(new CommonLanguageAdapter.OnClickListenerAdd() {
            @Override
            public void OnClickLitener(String value) {
                // Tapping a row hides the list and sends that text at once as a plain text
                // message, without going through the input box.
                list_common_language.setVisibility(View.GONE);
                sendMessage(MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, value));
            }
        });
        list_common_language.setAdapter(adapter);
    }

    /**
     * A chat about a job shows the job (for a job seeker) or the resume (for a company) as a card
     * at the top. The card is kept on this device only and is not sent.
     */
    private void loadChatInfo() {
        // Only type 1 with a positive jobId has a job to show. For example, a plain open with type
        // 0 and jobId 0 returns here, leaving no header and isHavePosition at true.
        if (type != 1 || jobId <= 0) {
            return;
        }
        OkRequestParams params = new OkRequestParams();
        params.put("uid", String.valueOf(uid));
        params.put("eid", String.valueOf(eid));
        params.put("jobId", String.valueOf(jobId));
        params.put("jobType", String.valueOf(jobType));
        // Same mapping as role(): "2" for a company, "1" for a job seeker.
        params.put("identity", isCompany ? "2" : "1");
        // The position saved in preferences, read at the time of the call.
        params.put("lat", SyridexPreferenceManager.getInstance().getMyLat());
        params.put("lng", SyridexPreferenceManager.getInstance().getMyLng());
        RetrofitHelper.getServer().getChatInfo(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SsbChatInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SsbChatInfoModel model) {
                        // The answer can arrive after the screen is closed; it is then dropped
                        // instead of touching a destroyed panel.
                        if (isDestroyedCompatible() || model == null) {
                            return;
                        }
                        // 5008: the job has stopped recruiting or was deleted.
                        isHavePosition = model.getNo() != 5008;
                        // The whole model is serialized to JSON inside a HeaderAttachment, so it
                        // travels in an IMMessage like any other card.
                        IMMessage header = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P,
                                new HeaderAttachment(new Gson().toJson(model)));
                        messageListPanel.setHeaderMessage(header);
                    }

                    // A failed request shows no header card and leaves isHavePosition as it was.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The user's own WeChat id, sent when asking for or agreeing to a WeChat exchange.
     */
    private void loadMyWeChat() {
        // The same id goes to both requests: as the first argument of getMeE for a company, and as
        // the uid parameter of getMeU for a job seeker.
        String id = SyridexUtil.getEid(this);
        if (isCompany) {
            RetrofitHelper.getServer().getMeE(id, "0").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CompanyMyMessageModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(CompanyMyMessageModel model) {
                            // A profile without a WeChat id leaves myWeChat null or empty, which
                            // the exchange code treats as not set.
                            if (model != null) {
                                myWeChat = model.getWeixin();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            OkRequestParams params = new OkRequestParams();
            params.put("uid", id);
            RetrofitHelper.getServer().getMeU(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SyridexGetMeModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(SyridexGetMeModel model) {
                            if (model != null) {
                                myWeChat = model.getWeixin();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_title_backup) {
            finish();
        } else if (id == R.id.buttonSendMessage) {
            // Trimmed first, so a message of only spaces is neither sent nor cleared from the box.
            String text = editTextMessage.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                // The box is cleared only when sendMessage reports true, which it always does
                // here.
                if (sendMessage(MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text))) {
                    editTextMessage.setText("");
                }
            }
        } else if (id == R.id.tv_exchange_phone) {
            // Sends the user's own phone number as an exchange request card; the other side
            // answers with an agree or refuse card in the chat.
            sendCustom(new PhoneAttachment(SyridexUtil.getPhone(this)));
        } else if (id == R.id.tv_exchange_wechat) {
            // myWeChat stays empty until loadMyWeChat has answered with an id, so a tap right
            // after opening also ends here.
            if (TextUtils.isEmpty(myWeChat)) {
                toast("请先在个人资料中填写微信号");
                return;
            }
            sendCustom(new WechatAttachment(myWeChat));
        } else if (id == R.id.tv_common_language) {
            // Toggles the quick answer list; the back key and shouldCollapseInputPanel can also
            // hide it.
            list_common_language.setVisibility(list_common_language.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.img_chat_set) {
            Intent intent = new Intent(this, SyridexChatSetActivity.class);
            intent.putExtra("account", account);
            // The settings screen gets jobId and uid as strings but jobType as an int.
            intent.putExtra("jobid", String.valueOf(jobId));
            intent.putExtra("uidResume", String.valueOf(uid));
            intent.putExtra("jobType", jobType);
            startActivity(intent);
        } else if (id == R.id.tv_interview_invitation) {
            startInvitation(true);
        } else if (id == R.id.tv_video_interview) {
            startInvitation(false);
        }
    }

    /**
     * A non-empty fromWhere asks SyridexCompanyInvitationActivity for an on-site interview, an
     * empty one for a video interview. Its result comes back as an InvitationDetailEvent or a
     * VideoInvitationDetailEvent.
     */
    private void startInvitation(boolean onSite) {
        Intent intent = new Intent(this, SyridexCompanyInvitationActivity.class);
        intent.putExtra("easeMobName", account);
        intent.putExtra("jobId", String.valueOf(jobId));
        intent.putExtra("nickname", tv_title_name.getText().toString());
        intent.putExtra("uid", String.valueOf(uid));
        intent.putExtra("enterpriseId", String.valueOf(eid));
        intent.putExtra("from", "2");
        if (onSite) {
            intent.putExtra("fromWhere", "chat");
            intent.putExtra("interviewStatus", "0");
        } else {
            intent.putExtra("interviewStatus", "1");
        }
        startActivity(intent);
    }

    private void toast(String text) {
        android.widget.Toast.makeText(this, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a custom message for this session whose only payload is the attachment, then sends it
     * like any other message.
     */
    private void sendCustom(MsgAttachment attachment) {
        sendMessage(MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, attachment));
    }

    /**
     * Same as above, but with a text content set beside the attachment, as the WeChat refusal
     * uses.
     */
    private void sendCustom(String content, MsgAttachment attachment) {
        sendMessage(MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, content, attachment));
    }

    @Override
    public boolean sendMessage(IMMessage msg) {
        // false marks a first send rather than a resend; the panel is updated right after, without
        // waiting for delivery, so the message shows at once.
        NIMClient.getService(MsgService.class).sendMessage(msg, false);
        messageListPanel.onMsgSend(msg);
        // Always true, so callers such as the send button clear their input even if delivery fails
        // later.
        return true;
    }

    @Override
    public void onInputPanelExpand() {
    }

    @Override
    public void shouldCollapseInputPanel() {
        // The panel calls this when the input should close; here it hides the quick answer list.
        list_common_language.setVisibility(View.GONE);
    }

    @Override
    public boolean isLongClickEnabled() {
        return true;
    }

    @Override
    public void onItemFooterClick(IMMessage message) {
    }

    /**
     * The other side's phone number: from its latest exchange request, or from the latest agreed
     * exchange (whichever side agreed).
     */
    private String getOtherPhone() {
        // Scans from the newest message back, so the latest matching phone card decides; an empty
        // list returns null.
        List<IMMessage> items = messageListPanel.getItems();
        for (int i = items.size() - 1; i >= 0; i--) {
            IMMessage m = items.get(i);
            // Messages from the other side carry the chat's account as their sender.
            boolean fromOther = account.equals(m.getFromAccount());
            // A request card counts only when the other side sent it; the user's own request holds
            // the user's own number and is skipped.
            if (m.getAttachment() instanceof PhoneAttachment && fromOther) {
                return ((PhoneAttachment) m.getAttachment()).getPhone();
            }
            if (m.getAttachment() instanceof PhoneAgreeAttachment) {
                PhoneAgreeAttachment agree = (PhoneAgreeAttachment) m.getAttachment();
                // An agree card holds the agreeing side's number in getPhone and the requester's
                // in getOtherPhone, as built in onEvent(AgreeExchangePhoneEvent). For example, if
                // the newest card is an agree the user sent, fromOther is false, so the
                // requester's number, the other side's, is returned.
                return fromOther ? agree.getPhone() : agree.getOtherPhone();
            }
        }
        // When no request or agree card is found, callers get null: dialing then does nothing, and
        // the saved state has no number.
        return null;
    }

    private String role() {
        return isCompany ? "2" : "1";
    }

    private String now() {
        // Local time to the minute, stored with the saved phone exchange state.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    // ---- answers from the message cards ----

    @Subscribe
    public void onEvent(AgreeExchangePhoneEvent event) {
        // The agree card carries both numbers, the user's own first and then the other side's from
        // the request being answered, so each side can read the number it needs.
        sendCustom(new PhoneAgreeAttachment(SyridexUtil.getPhone(this), getOtherPhone()));
    }

    @Subscribe
    public void onEvent(RefuseExchangePhoneEvent event) {
        sendCustom(new PhoneRefusedAttachment());
    }

    /**
     * state "3" agreed, "2" refused, "1" not answered; read back by the phone card.
     */
    @Subscribe
    public void onEvent(SaveExchangePhoneStateEvent event) {
        // Saved under this chat's account: the other side's number (null if no phone card is
        // found), the user's id, the user's role and the state, stamped with now().
        SyridexPreferenceManager.getInstance().saveExchangedPhone(account, getOtherPhone(), SyridexUtil.getEid(this), role(),
                String.valueOf(event.getState()), now());
    }

    @Subscribe
    public void onEvent(AgreeExchangeWeChatEvent event) {
        if (TextUtils.isEmpty(myWeChat)) {
            toast("请先在个人资料中填写微信号");
            return;
        }
        // The agree card carries the user's own WeChat first and the requester's second; the
        // requester's id is saved locally with state "2".
        sendCustom(new WechatAgreeAttachment(myWeChat, event.getWeChat()));
        SyridexPreferenceManager.getInstance().saveExchangedWeChat(account, event.getWeChat(), "2");
    }

    @Subscribe
    public void onEvent(RefuseWeChatEvent event) {
        // The text content goes with the refusal card, and the local record is overwritten with no
        // WeChat id and state "1".
        sendCustom("对方拒绝了您的交换微信请求", new WechatRefusedAttachment());
        SyridexPreferenceManager.getInstance().saveExchangedWeChat(account, null, "1");
    }

    @Subscribe
    public void onEvent(SaveExchangeWeChatEvent event) {
        // Empty ids are not saved, so an id stored earlier is not overwritten by a card without
        // one.
        if (!TextUtils.isEmpty(event.getWeChat())) {
            SyridexPreferenceManager.getInstance().saveExchangedWeChat(account, event.getWeChat(), event.getState());
        }
    }

    /**
     * Dials the number the other side gave.
     */
    @Subscribe
    public void onEvent(CallPhoneEvent event) {
        String phone = getOtherPhone();
        if (!TextUtils.isEmpty(phone)) {
            // ACTION_DIAL opens the dialer with the number filled in and needs no call permission;
            // with no known number nothing happens.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }

    @Subscribe
    public void onEvent(GoToOfflineReplyEvent event) {
        SyridexJumpUtils.doJumpToActivity(this, SyridexOfflineActivity.class);
    }

    @Subscribe
    public void onEvent(GoToSayHelloEvent event) {
        SyridexJumpUtils.doJumpToActivity(this, SyridexSayHelloSettingActivity.class);
    }

    @Subscribe
    public void onEvent(GotoComViewResumeEvent event) {
        // uid, jobId and jobType come from this chat's extras; the event's fields are not read.
        SyridexJumpUtils.doJumpToActivityResume(this, uid, jobId, "chat", jobType);
    }

    @Subscribe
    public void onEvent(GotoUserWorkDetailEvent event) {
        SyridexJumpUtils.doJumpToActivityJobDetail(this, jobId, "chat", jobType);
    }

    @Subscribe
    public void onEvent(GotoMyInterviewEvent event) {
        openInterviews();
    }

    @Subscribe
    public void onEvent(VideoInvitationFinishMarkEvent event) {
        openInterviews();
    }

    private void openInterviews() {
        // A company goes to its interview list screen, and a job seeker to their own interviews.
        if (isCompany) {
            Intent intent = new Intent(this, CompanyInteviewActivityNew.class);
            intent.putExtra("type", "interview");
            startActivity(intent);
        } else {
            SyridexJumpUtils.doJumpToActivity(this, SyridexMyInterviewActivity.class);
        }
    }

    @Subscribe
    public void onEvent(InvitationAgreeEvent event) {
        // Agree and refuse cards carry no data; the card type alone is the answer.
        sendCustom(new InterviewAgreeAttachment());
    }

    @Subscribe
    public void onEvent(InvitationRefusedEvent event) {
        sendCustom(new InterviewRefusedAttachment());
    }

    /**
     * The invitation the company has just saved on the server goes to the job seeker as a card.
     */
    @Subscribe
    public void onEvent(InvitationDetailEvent event) {
        InterviewAttachment attachment = new InterviewAttachment();
        attachment.setAddress(event.getAddress());
        attachment.setPhone(event.getPhone());
        attachment.setName(event.getName());
        attachment.setTime(event.getTime());
        attachment.setInvitationId(event.getId());
        attachment.setInvitationJobName(event.getJobName());
        attachment.setInvitationCompanyName(event.getCompanyName());
        // The coordinates are turned into strings with String.valueOf before they go into the
        // card.
        attachment.setInvitationLng(String.valueOf(event.getLng()));
        attachment.setInvitationLat(String.valueOf(event.getLat()));
        // jobId and uid come from this chat's extras, not from the event, so the card names the
        // job the chat was opened for.
        attachment.setJobId(String.valueOf(jobId));
        attachment.setUid(String.valueOf(uid));
        sendCustom(attachment);
    }

    @Subscribe
    public void onEvent(VideoInvitationDetailEvent event) {
        VideoInterviewAttachment attachment = new VideoInterviewAttachment();
        // The event's id is converted to a string for the card.
        attachment.setInvitationId(String.valueOf(event.getId()));
        attachment.setInvitationJobName(event.getJobName());
        attachment.setTime(event.getTime());
        attachment.setJobId(String.valueOf(jobId));
        attachment.setUid(String.valueOf(uid));
        sendCustom(attachment);
    }

    @Subscribe
    public void onEvent(VideoInvitationAgreeEvent event) {
        sendCustom(new VideoInterviewAgreeAttachment());
    }

    @Subscribe
    public void onEvent(VideoInvitationRefusedEvent event) {
        sendCustom(new VideoInterviewRefusedAttachment());
    }

    /**
     * Starts the video call of a video interview.
     */
    @Subscribe
    public void onEvent(VideoInvitationEvent event) {
        // The title text shown at the time of the call is passed as the callee's display name.
        AVChatKit.outgoingCall(this, account, tv_title_name.getText().toString(), AVChatType.VIDEO.getValue(), 1);
    }

    @Subscribe
    public void onEvent(TalkReportEvent event) {
        Intent intent = new Intent(this, SyridexReportActivity.class);
        // The report is about the other side: a company reports the job seeker's uid, and a job
        // seeker reports the company's eid.
        intent.putExtra("id", isCompany ? uid : eid);
        intent.putExtra("jobId", jobId);
        intent.putExtra("from", 3);
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(CloseP2PEvent event) {
        // Lets another screen close this chat by posting CloseP2PEvent.
        finish();
    }
}
