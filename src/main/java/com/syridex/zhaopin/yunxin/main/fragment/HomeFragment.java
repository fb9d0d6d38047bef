/*
 * onActivityCreated finds the views, sets the adapter on items, registers the NIM recent-contact
 * observer and EventBus, and starts two asynchronous loads. The SDK query fills contacts with
 * sorted P2P conversations, and the server request fills messageCount. Each result calls refresh,
 * which rebuilds items from the fixed rows and the contacts and posts the unread total.
 * onDestroyView unregisters both listeners, and onResume and MessageCountMainEvent reload the
 * counts.
 */
package com.syridex.zhaopin.yunxin.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.syridex.zhaopin.event.BindWechatEvent;
import com.syridex.zhaopin.event.MessageCountEvent;
import com.syridex.zhaopin.event.MessageCountMainEvent;
import com.syridex.zhaopin.models.SyridexMessageCount;
import com.syridex.zhaopin.partactivity.AccountAndSecurityActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SsbRecentContactsScreenConditionActivity;
import com.syridex.zhaopin.partactivity.SyridexLittleSecretaryActivity;
import com.syridex.zhaopin.partactivity.WhoSawMeActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.fromuikit.RecentContactAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 消息页：最近会话列表。Above the conversations stand the fixed rows the adapter knows by their
 * reserved ids: the fans/praise/comment header, the WeChat public-account row and, for a company,
 * the auto-communicate row. The unread total goes out as a MessageCountEvent for the main screen.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private View relEmpty;
    private TextView tvSecretaryMessage;
    private TextView tvSeenCount;
    private RecentContactAdapter adapter;
    /**
     * The list the adapter shows. The adapter holds this same instance, so refresh clears and
     * refills it and then notifies.
     */
    private final List<RecentContact> items = new ArrayList<>();
    /**
     * Only the sorted P2P conversations, kept apart so the fixed rows can be rebuilt without
     * querying the SDK again.
     */
    private final List<RecentContact> contacts = new ArrayList<>();
    private boolean isCompany;
    /**
     * The last counts from the server. It is null until the first reply, and until then refresh
     * leaves out the header and WeChat rows.
     */
    private SyridexMessageCount messageCount;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recent_contacts, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Decided once per view creation; it picks the endpoint, the reserved ids and the extra
        // rows.
        isCompany = SyridexUtil.checkIsCompany(getContext());
        View view = getView();
        recyclerView = view.findViewById(R.id.recycler_view);
        relEmpty = view.findViewById(R.id.rel_empty);
        tvSecretaryMessage = view.findViewById(R.id.tv_secretary_message);
        tvSeenCount = view.findViewById(R.id.tv_seen_count);
        view.findViewById(R.id.img_screen).setOnClickListener(this);
        view.findViewById(R.id.rel_secretary).setOnClickListener(this);
        view.findViewById(R.id.rel_who_saw_me).setOnClickListener(this);
        // Only a company filters its conversations (by job, talent mark, unread).
        view.findViewById(R.id.img_screen).setVisibility(isCompany ? View.VISIBLE : View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecentContactAdapter(recyclerView, items, getContext());
        recyclerView.setAdapter(adapter);

        // Registers with true; onDestroyView must unregister with false, or the SDK keeps calling
        // into this fragment.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
        EventBus.getDefault().register(this);
        // Both loads run asynchronously, and they can finish in either order because refresh uses
        // whatever has arrived so far.
        loadRecentContacts();
        loadMessageCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // No request is made before the views and adapter exist; later resumes refresh the counts
        // on return from another screen.
        if (adapter != null) {
            loadMessageCount();
        }
    }

    /**
     * The delivered list is ignored. Any change triggers a full query, so filtering and sorting
     * happen in one place.
     */
    private final Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            loadRecentContacts();
        }
    };

    private void loadRecentContacts() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                // A failed query returns a null result, and the list is left as it was.
                if (result == null || adapter == null) {
                    return;
                }
                contacts.clear();
                for (RecentContact contact : result) {
                    // Team and other session types are left out; only P2P conversations are shown.
                    if (contact.getSessionType() == SessionTypeEnum.P2P) {
                        contacts.add(contact);
                    }
                }
                // Newest conversation first.
                Collections.sort(contacts, new Comparator<RecentContact>() {
                    @Override
                    public int compare(RecentContact a, RecentContact b) {
                        // Arguments in reverse order sort by descending time, so a contact at 2000
                        // comes before one at 1000.
                        return Long.compare(b.getTime(), a.getTime());
                    }
                });
                refresh();
            }
        });
    }

    /**
     * The fans / praise / comment counts and the WeChat binding come from the server.
     */
    private void loadMessageCount() {
        String id = SyridexUtil.getEid(getContext());
        // Uses the company or the user endpoint with the same id.
        io.reactivex.Observable<SyridexMessageCount> request = isCompany
                ? RetrofitHelper.getServer().setMessageCountE(id)
                : RetrofitHelper.getServer().setMessageCountU(id);
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<SyridexMessageCount>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SyridexMessageCount count) {
                        // A failed request reaches the empty onError, so the previous counts and
                        // rows stay.
                        if (count != null && adapter != null) {
                            messageCount = count;
                            refresh();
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

    private void refresh() {
        // items is rebuilt from scratch, with the fixed rows always ahead of the conversations.
        items.clear();
        if (messageCount != null) {
            // The little secretary's latest notice and the new viewers since the last look.
            tvSecretaryMessage.setText(messageCount.getMessage());
            // Three new viewers show "3人新看过你"; zero clears the text.
            tvSeenCount.setText(messageCount.getSeen() > 0 ? messageCount.getSeen() + "人新看过你" : "");
            // Packs three counts into one space-separated string, in the order favourites, praise,
            // video comments, using the company or the user fields; for example "5 12 3".
            String header = isCompany
                    ? messageCount.getFavoriteCount() + " " + messageCount.getPriseCount() + " " + messageCount.getEnterpriseVideoCommentCount()
                    : messageCount.getFavoriteUserCount() + " " + messageCount.getPraiseUserCount() + " " + messageCount.getUserVideoCommentCount();
            // The reserved id differs by side: one value for a company and another for a job
            // seeker.
            items.add(new FixedRecentContact(isCompany ? "syridexHeadertu" : "syridexHeadertc", header));
            // The binding and subscription values, joined by "-".
            items.add(new FixedRecentContact(isCompany ? "syridexWechatu" : "syridexWechatc",
                    messageCount.getBind() + "-" + messageCount.getSubscribe()));
        }
        // A company's auto-communicate row is added even before any counts arrive.
        if (isCompany) {
            items.add(new FixedRecentContact("syridexAutoCommunicate", ""));
        }
        items.addAll(contacts);
        adapter.notifyDataSetChanged();
        // Only real conversations decide the empty view; the fixed rows never count.
        relEmpty.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);

        // The total covers only real conversations. For example, conversations with 2 and 5 unread
        // post 7.
        int unread = 0;
        for (RecentContact contact : contacts) {
            unread += contact.getUnreadCount();
        }
        EventBus.getDefault().post(new MessageCountEvent(unread));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_screen) {
            SyridexJumpUtils.doJumpToActivity(getContext(), SsbRecentContactsScreenConditionActivity.class);
        } else if (v.getId() == R.id.rel_secretary) {
            SyridexJumpUtils.doJumpToActivity(getContext(), SyridexLittleSecretaryActivity.class);
        } else if (v.getId() == R.id.rel_who_saw_me) {
            SyridexJumpUtils.doJumpToActivity(getContext(), WhoSawMeActivity.class);
        }
    }

    /**
     * The WeChat row asks to bind WeChat first; binding is done on the account page.
     */
    @Subscribe
    public void onEvent(BindWechatEvent event) {
        // Runs on the thread that posted the event, which is EventBus's default mode.
        SyridexJumpUtils.doJumpToActivity(getContext(), AccountAndSecurityActivity.class);
    }

    @Subscribe
    public void onEvent(MessageCountMainEvent event) {
        // Asks the server for fresh counts; refresh follows when the reply arrives.
        loadMessageCount();
    }

    /**
     * A row made on this device for one of the reserved contact ids.
     */
    static class FixedRecentContact implements RecentContact {
        private final String contactId;
        private final String content;
        /**
         * Stored only so the interface's setters work; nothing here reads them.
         */
        private long tag;
        private Map<String, Object> extension;

        /**
         * content is whatever refresh packs for the row: the counts, the binding state, or empty.
         */
        FixedRecentContact(String contactId, String content) {
            this.contactId = contactId;
            this.content = content;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public String getFromAccount() {
            return contactId;
        }

        @Override
        public String getFromNick() {
            return null;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return SessionTypeEnum.P2P;
        }

        @Override
        public String getRecentMessageId() {
            return null;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return MsgTypeEnum.custom;
        }

        @Override
        public MsgStatusEnum getMsgStatus() {
            return MsgStatusEnum.read;
        }

        @Override
        public int getUnreadCount() {
            // Always 0, so these rows never add to the unread total.
            return 0;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public long getTime() {
            // These rows are never sorted, because refresh places them ahead of the contacts
            // directly; time 0 therefore never moves them to the end.
            return 0;
        }

        @Override
        public MsgAttachment getAttachment() {
            return null;
        }

        @Override
        public long getTag() {
            return tag;
        }

        @Override
        public void setTag(long tag) {
            this.tag = tag;
        }

        @Override
        public Map<String, Object> getExtension() {
            return extension;
        }

        @Override
        public void setExtension(Map<String, Object> extension) {
            this.extension = extension;
        }
    }
}
