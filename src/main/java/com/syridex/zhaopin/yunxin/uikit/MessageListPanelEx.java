/*
 * Shows one chat session's messages in a RecyclerView and keeps that list current. The constructor
 * binds the adapter to the items list and subscribes to the SDK's incoming-message and
 * message-status observers, unless the panel is record-only. It then asks the SDK for up to
 * LOAD_MESSAGE_COUNT older messages. Every change (history load, incoming, sent, header, status)
 * edits items in place and then notifies the adapter. onDestroy must be called to drop the
 * observers. View holders must be registered before the panel is built, because the adapter reads
 * the registry only in its constructor.
 */
package com.syridex.zhaopin.yunxin.uikit;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 会话窗口的消息列表。Loads the session's history into R.id.messageListView and, unless it only
 * shows records, follows new and changed messages of the session while the screen is open.
 */
public class MessageListPanelEx {

    /**
     * The only query limit used by loadHistory; it runs one query and no paging follows, so at
     * most this many stored messages appear.
     */
    private static final int LOAD_MESSAGE_COUNT = 100;

    /**
     * Custom attachment class → the view holder that draws it; filled by SessionHelper.init.
     */
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new LinkedHashMap<>();
    /**
     * Stays null until registerUnknownViewHolder runs; getViewType then falls back to the text
     * holder.
     */
    private static Class<? extends MsgViewHolderBase> unknownViewHolder;

    private final Container container;
    private final View rootView;
    /**
     * When true, observers are neither registered nor unregistered, so the list holds only the
     * loaded history plus what callers add directly.
     */
    private final boolean recordOnly;
    private final boolean remote;

    private RecyclerView messageListView;
    private MsgAdapter adapter;
    /**
     * Handed to the adapter in init and afterwards only changed in place, never replaced; each
     * change is followed by a notify call.
     */
    private final List<IMMessage> items = new ArrayList<>();
    /**
     * A card kept on this device only, always shown above the history.
     */
    private IMMessage headerMessage;

    public MessageListPanelEx(Container container, View rootView, boolean recordOnly, boolean remote) {
        this.container = container;
        this.rootView = rootView;
        this.recordOnly = recordOnly;
        this.remote = remote;
        // init runs from the constructor, so rootView must already contain messageListView and
        // container must carry the session's account and type.
        init();
    }

    public static void registerViewHolder(Class<? extends MsgAttachment> attachment, Class<? extends MsgViewHolderBase> viewHolder) {
        // A second call for the same attachment class replaces the first holder. LinkedHashMap
        // keeps insertion order, and that order decides the view-type numbers a MsgAdapter built
        // later gives out.
        viewHolders.put(attachment, viewHolder);
    }

    /**
     * Draws messages of a type nobody registered.
     */
    public static void registerUnknownViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        unknownViewHolder = viewHolder;
    }

    private void init() {
        // The layout manager needs the activity's context, so container.activity must be set
        // before the panel is built.
        messageListView = rootView.findViewById(R.id.messageListView);
        messageListView.setLayoutManager(new LinearLayoutManager(container.activity));
        adapter = new MsgAdapter(messageListView, items);
        messageListView.setAdapter(adapter);
        if (!recordOnly) {
            registerObservers(true);
        }
        loadHistory();
    }

    /**
     * Loads the latest messages of the session, oldest first.
     */
    private void loadHistory() {
        // A fresh tip message for this session serves only as the anchor the query walks back
        // from. The final true asks for the result ordered oldest first, matching the list's
        // order.
        IMMessage anchor = MessageBuilder.createTipMessage(container.account, container.sessionType);
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, LOAD_MESSAGE_COUNT, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // A null result leaves the current list untouched; an empty result still
                        // clears it below.
                        if (result == null) {
                            return;
                        }
                        // The list is rebuilt from scratch: the header card first, if set, then
                        // only the results that isMyMessage accepts.
                        items.clear();
                        if (headerMessage != null) {
                            items.add(headerMessage);
                        }
                        for (IMMessage m : result) {
                            if (isMyMessage(m)) {
                                items.add(m);
                            }
                        }
                        refreshAndScrollToBottom();
                    }
                });
    }

    /**
     * The same observer instances are passed to register and to unregister, which is why they live
     * in final fields rather than being created per call.
     */
    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
        service.observeMsgStatus(messageStatusObserver, register);
    }

    private final Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            onIncomingMessage(messages);
        }
    };

    /**
     * Replaces only the first item that isTheSame matches, so the holder rebinds with the new
     * status. Messages that are not shown are ignored.
     */
    private final Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isTheSame(message)) {
                    items.set(i, message);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    };

    /**
     * Adds messages of this session that are not already shown; each check scans the whole list,
     * so n new against m shown costs n×m comparisons. Refresh and scroll happen only when at least
     * one message was added, so a batch of duplicates or other sessions' messages leaves the
     * scroll position alone.
     */
    public void onIncomingMessage(List<IMMessage> messages) {
        boolean added = false;
        for (IMMessage m : messages) {
            if (isMyMessage(m) && !contains(m)) {
                items.add(m);
                added = true;
            }
        }
        if (added) {
            refreshAndScrollToBottom();
        }
    }

    /**
     * Shows a message this side has just sent.
     */
    public void onMsgSend(IMMessage message) {
        // Unlike onIncomingMessage there is no session check here, and the list refreshes and
        // scrolls even when the message was already present.
        if (!contains(message)) {
            items.add(message);
        }
        refreshAndScrollToBottom();
    }

    /**
     * Shows the message as the first item; it is not sent and not stored.
     */
    public void setHeaderMessage(IMMessage message) {
        // Removing the previous card first keeps at most one header; List.remove drops the first
        // element equal to it.
        if (headerMessage != null) {
            items.remove(headerMessage);
        }
        headerMessage = message;
        items.add(0, message);
        adapter.notifyDataSetChanged();
    }

    /**
     * The messages on screen, oldest first.
     */
    public List<IMMessage> getItems() {
        return items;
    }

    /**
     * Identity is judged by the SDK's isTheSame, not equals, by a linear scan.
     */
    private boolean contains(IMMessage message) {
        for (IMMessage m : items) {
            if (m.isTheSame(message)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Session type and account must both match. A null account matches nothing, which filters out
     * every message.
     */
    private boolean isMyMessage(IMMessage message) {
        return message.getSessionType() == container.sessionType
                && container.account != null
                && container.account.equals(message.getSessionId());
    }

    /**
     * Notifies the full data set, then jumps to the last index; for example, 12 items scroll to
     * position 11. An empty list has no position, so the scroll is skipped.
     */
    private void refreshAndScrollToBottom() {
        adapter.notifyDataSetChanged();
        if (!items.isEmpty()) {
            messageListView.scrollToPosition(items.size() - 1);
        }
    }

    /**
     * Never consumes the back press, so the caller always handles it.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Mirrors the recordOnly check in init, so only observers that were registered get removed.
     */
    public void onDestroy() {
        if (!recordOnly) {
            registerObservers(false);
        }
    }

    /**
     * One view type per view holder class: text, the registered attachment holders, and the one
     * for unknown messages.
     */
    static class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {

        /**
         * The class at index i is view type i+1, so types start at 1.
         */
        private final List<Class<? extends MsgViewHolderBase>> holderTypes = new ArrayList<>();

        MsgAdapter(RecyclerView recyclerView, List<IMMessage> data) {
            super(recyclerView, data);
            // Text is added first, so it is always view type 1.
            addHolderType(MsgViewHolderText.class);
            for (Class<? extends MsgViewHolderBase> holder : viewHolders.values()) {
                addHolderType(holder);
            }
            if (unknownViewHolder != null) {
                addHolderType(unknownViewHolder);
            }
        }

        private void addHolderType(Class<? extends MsgViewHolderBase> holder) {
            // A class already added is skipped, for example one holder registered for two
            // attachments or also set as the unknown holder, so each class gets exactly one type.
            // Text, A, B, then unknown U gives types 1, 2, 3, 4; if U is A it keeps type 2 and
            // nothing is added.
            if (!holderTypes.contains(holder)) {
                holderTypes.add(holder);
                // Every type uses the same frame layout; types differ only in their holder class.
                addItemType(holderTypes.size(), R.layout.nim_message_item, holder);
            }
        }

        @Override
        protected int getViewType(IMMessage message) {
            // Text messages go to the text holder. Others are looked up by the attachment's exact
            // runtime class, so a subclass of a registered class does not match. Anything
            // unmatched, including a message without attachment, goes to the unknown holder, or to
            // text when none is registered.
            Class<? extends MsgViewHolderBase> holder = null;
            if (message.getMsgType() == MsgTypeEnum.text) {
                holder = MsgViewHolderText.class;
            } else if (message.getAttachment() != null) {
                holder = viewHolders.get(message.getAttachment().getClass());
            }
            if (holder == null) {
                holder = unknownViewHolder != null ? unknownViewHolder : MsgViewHolderText.class;
            }
            // The +1 matches the numbering in addHolderType.
            return holderTypes.indexOf(holder) + 1;
        }

        @Override
        protected String getItemKey(IMMessage message) {
            // The message UUID keys each item.
            return message.getUuid();
        }
    }
}
