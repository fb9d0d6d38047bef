// Stand-in for the NetEase IM (NIM) SDK: the served SDK lacks members the app calls and needs native
// libraries, so this small replacement keeps only what the app uses and stores/delivers messages
// through the project backend stand-in (im/* endpoints).
package com.netease.nimlib.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * The IM client of the stand-in; it is every service NIMClient.getService hands out.
 * <p>
 * All backend calls run on one worker thread (so sends, pulls and queries never overlap); results
 * and observer events are posted to the main looper. While logged in the worker polls im/pull
 * (every "syridex.im.poll" ms, default 1000) and keeps this account's whole history in memory;
 * the conversation list comes from im/recent.
 */
public final class ImCore implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve,
        FriendService, MixPushService {

    private static final ImCore INSTANCE = new ImCore();

    public static ImCore get() {
        return INSTANCE;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "im-client");
            t.setDaemon(true);
            return t;
        }
    });

    private Context context;
    private String storageRoot;
    private volatile String account;
    private volatile StatusCode status = StatusCode.UNLOGIN;
    private MsgAttachmentParser parser;

    // history of the logged-in account, guarded by this
    private final List<ImMessage> messages = new ArrayList<>();
    private final Map<String, ImMessage> byUuid = new HashMap<>();
    private long lastSeq;
    private volatile boolean synced;
    private volatile List<ImRecent> recents = new ArrayList<>();
    /** account → {name, avatar} of the contacts im/recent named, as the backend knows them */
    private final Map<String, String[]> profiles = new java.util.concurrent.ConcurrentHashMap<>();
    private volatile String chattingAccount;
    private ScheduledFuture<?> poller;
    private int session;
    private final Set<String> memoryBlacklist = new HashSet<>();

    private final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> msgStatusObservers = new CopyOnWriteArrayList<>();
    private final List<Runnable> syncListeners = new CopyOnWriteArrayList<>();

    private ImCore() {
    }

    // ---------------------------------------------------------------- client state

    public synchronized void init(Context context, String storageRoot) {
        if (context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        if (storageRoot != null) {
            this.storageRoot = storageRoot;
        }
    }

    public Context getContext() {
        return context;
    }

    public String getAccount() {
        return account;
    }

    public StatusCode getStatus() {
        return status;
    }

    public String getStorageDir() {
        String root = storageRoot;
        if (root == null) {
            root = context != null ? new File(context.getFilesDir(), "nim").getPath()
                    : new File(System.getProperty("java.io.tmpdir"), "nim").getPath();
        }
        new File(root).mkdirs();
        return root;
    }

    /** true once the history of the current login has been fetched */
    public boolean isSynced() {
        return synced;
    }

    /** runs r (on the main looper) when the history of the current login has been fetched */
    public void addSyncListener(Runnable r) {
        syncListeners.add(r);
    }

    public void removeSyncListener(Runnable r) {
        syncListeners.remove(r);
    }

    synchronized ImMessage findMessage(String uuid) {
        return uuid == null ? null : byUuid.get(uuid);
    }

    private void setStatus(final StatusCode s) {
        if (status == s) {
            return;
        }
        status = s;
        for (final Observer<StatusCode> o : statusObservers) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    o.onEvent(s);
                }
            });
        }
    }

    private <T> void tell(List<Observer<T>> observers, final T event) {
        for (final Observer<T> o : observers) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    o.onEvent(event);
                }
            });
        }
    }

    private static long pollInterval() {
        try {
            return Math.max(100, Long.parseLong(System.getProperty("syridex.im.poll", "1000")));
        } catch (NumberFormatException e) {
            return 1000;
        }
    }

    // ---------------------------------------------------------------- AuthService

    @Override
    public AbortableFuture<LoginInfo> login(final LoginInfo info) {
        final ImFuture<LoginInfo> future = new ImFuture<>();
        stopSession();
        if (info == null || !info.valid()) {
            setStatus(StatusCode.PWD_ERROR);
            future.failed(ResponseCode.RES_EUNAUTHORIZED);
            return future;
        }
        setStatus(StatusCode.LOGINING);
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject r = ImHttp.post("im/login", "accid", info.getAccount(), "token", info.getToken());
                    if (r.optInt("status") == 1) {
                        startSession(info.getAccount());
                        setStatus(StatusCode.LOGINED);
                        future.success(info);
                    } else {
                        setStatus(StatusCode.PWD_ERROR);
                        future.failed(ResponseCode.RES_EUNAUTHORIZED);
                    }
                } catch (IOException e) {
                    setStatus(StatusCode.NET_BROKEN);
                    future.failed(ResponseCode.RES_ETIMEOUT);
                }
            }
        });
        return future;
    }

    @Override
    public void logout() {
        stopSession();
        setStatus(StatusCode.UNLOGIN);
    }

    private synchronized void startSession(String acc) {
        account = acc;
        messages.clear();
        byUuid.clear();
        recents = new ArrayList<>();
        lastSeq = 0;
        synced = false;
        chattingAccount = null;
        final int mine = ++session;
        poller = worker.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                try {
                    poll(mine);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, 0, pollInterval(), TimeUnit.MILLISECONDS);
    }

    private synchronized void stopSession() {
        session++;
        if (poller != null) {
            poller.cancel(false);
            poller = null;
        }
        account = null;
        synced = false;
        messages.clear();
        byUuid.clear();
        recents = new ArrayList<>();
        lastSeq = 0;
    }

    // ---------------------------------------------------------------- AuthServiceObserver

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        if (register) {
            statusObservers.add(observer);
        } else {
            statusObservers.remove(observer);
        }
    }

    // ---------------------------------------------------------------- polling

    private void poll(int mine) {
        final String me;
        final long since;
        synchronized (this) {
            if (mine != session || account == null) {
                return;
            }
            me = account;
            since = lastSeq;
        }
        JSONObject r;
        try {
            r = ImHttp.post("im/pull", "accid", me, "since", String.valueOf(since));
        } catch (IOException e) {
            if (status == StatusCode.LOGINED) {
                setStatus(StatusCode.NET_BROKEN);
            }
            return;
        }
        if (r.optInt("status") != 1) {
            // the backend no longer takes this login
            stopSession();
            setStatus(StatusCode.INVALID);
            return;
        }
        if (status == StatusCode.NET_BROKEN) {
            setStatus(StatusCode.LOGINED);
        }
        JSONArray rows = r.optJSONArray("messages");
        List<IMMessage> incoming = new ArrayList<>();
        boolean changed = false;
        boolean firstSync;
        synchronized (this) {
            if (mine != session) {
                return;
            }
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONObject row = rows.optJSONObject(i);
                if (row == null) {
                    continue;
                }
                long seq = row.optLong("seq");
                lastSeq = Math.max(lastSeq, seq);
                ImMessage known = byUuid.get(row.optString("uuid"));
                if (known != null) {
                    known.seq = seq;
                    continue;
                }
                ImMessage m = ImMessage.fromRow(row, me, parser);
                if (m.direct == MsgDirectionEnum.In && isInBlackList(m.fromAccount)) {
                    continue;
                }
                add(m);
                changed = true;
                if (synced && m.direct == MsgDirectionEnum.In) {
                    incoming.add(m);
                }
            }
            firstSync = !synced;
            synced = true;
        }
        String chatting = chattingAccount;
        if (chatting != null) {
            for (IMMessage m : incoming) {
                if (chatting.equals(m.getSessionId())) {
                    markRead(me, chatting);
                    break;
                }
            }
        }
        if (changed || firstSync) {
            refreshRecents(me, true);
        }
        if (!incoming.isEmpty()) {
            tell(receiveObservers, incoming);
        }
        if (firstSync) {
            for (final Runnable l : syncListeners) {
                main.post(l);
            }
        }
    }

    private void add(ImMessage m) {
        messages.add(m);
        byUuid.put(m.uuid, m);
    }

    /** reads im/recent on the worker thread; returns null when the backend can't be reached */
    private List<ImRecent> refreshRecents(String me, boolean notify) {
        JSONObject r;
        try {
            r = ImHttp.post("im/recent", "accid", me);
        } catch (IOException e) {
            return null;
        }
        if (r.optInt("status") != 1) {
            return null;
        }
        JSONArray rows = r.optJSONArray("contacts");
        List<ImRecent> list = new ArrayList<>();
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row != null) {
                ImRecent rc = ImRecent.fromRow(row, this, parser);
                profiles.put(rc.contactId, new String[]{row.optString("name"), row.optString("avatar")});
                if (!isInBlackList(rc.contactId)) {
                    list.add(rc);
                }
            }
        }
        if (!me.equals(account)) {
            return list;
        }
        recents = list;
        if (notify) {
            tell(recentObservers, (List<RecentContact>) new ArrayList<RecentContact>(list));
        }
        return list;
    }

    /** {name, avatar} of an account met in the conversation list, or null */
    public String[] profile(String acc) {
        return acc == null ? null : profiles.get(acc);
    }

    private void markRead(String me, String contactId) {
        try {
            ImHttp.post("im/read", "accid", me, "contactId", contactId);
        } catch (IOException ignored) {
        }
        synchronized (this) {
            for (ImMessage m : messages) {
                if (m.direct == MsgDirectionEnum.In && contactId.equals(m.sessionId) && m.status == MsgStatusEnum.unread) {
                    m.status = MsgStatusEnum.read;
                }
            }
        }
    }

    // ---------------------------------------------------------------- MsgService

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, final boolean resend) {
        final ImFuture<Void> future = new ImFuture<>();
        final ImMessage m = (ImMessage) message;
        final String me = account;
        if (me == null) {
            m.status = MsgStatusEnum.fail;
            future.failed(ResponseCode.RES_FORBIDDEN);
            tell(msgStatusObservers, (IMMessage) m);
            return future;
        }
        synchronized (this) {
            m.fromAccount = me;
            m.direct = MsgDirectionEnum.Out;
            m.status = MsgStatusEnum.sending;
            if (!resend) {
                m.time = System.currentTimeMillis();
            }
            if (!byUuid.containsKey(m.uuid)) {
                add(m);
            }
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject r = ImHttp.post("im/send", "from", me, "to", m.sessionId, "type", m.msgType.name(),
                            "content", m.content, "attach", m.attachJson(), "uuid", m.uuid,
                            "time", String.valueOf(m.time), "ext", m.remoteExtensionJson());
                    if (r.optInt("status") == 1) {
                        m.seq = r.optLong("seq");
                        m.time = r.optLong("time", m.time);
                        m.status = MsgStatusEnum.success;
                        future.success(null);
                        tell(msgStatusObservers, (IMMessage) m);
                        refreshRecents(me, true);
                    } else {
                        m.status = MsgStatusEnum.fail;
                        future.failed(r.optInt("code", 500));
                        tell(msgStatusObservers, (IMMessage) m);
                    }
                } catch (IOException e) {
                    m.status = MsgStatusEnum.fail;
                    future.failed(ResponseCode.RES_ETIMEOUT);
                    tell(msgStatusObservers, (IMMessage) m);
                }
            }
        });
        return future;
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        // A message saved here is kept only in this client's memory and is dropped by the next
        // login or logout, while the NIM SDK writes it to its local database, where it outlives
        // the session.
        ImFuture<Void> future = new ImFuture<>();
        ImMessage m = (ImMessage) message;
        synchronized (this) {
            if (m.status == MsgStatusEnum.draft) {
                m.status = MsgStatusEnum.success;
            }
            if (!byUuid.containsKey(m.uuid)) {
                add(m);
            }
        }
        if (notify) {
            List<IMMessage> list = new ArrayList<>();
            list.add(m);
            tell(receiveObservers, list);
        }
        future.success(null);
        return future;
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        final ImFuture<List<RecentContact>> future = new ImFuture<>();
        final String me = account;
        if (me == null) {
            future.failed(ResponseCode.RES_FORBIDDEN);
            return future;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                // Each query here goes to im/recent and fails with RES_ETIMEOUT when the backend
                // can't be reached, while the NIM SDK answers this query from its local database
                // without a network call.
                List<ImRecent> list = refreshRecents(me, false);
                if (list == null) {
                    future.failed(ResponseCode.RES_ETIMEOUT);
                } else {
                    future.success(new ArrayList<RecentContact>(list));
                }
            }
        });
        return future;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(final IMMessage anchor, final QueryDirectionEnum direction,
                                                                final int limit, final boolean asc) {
        final ImFuture<List<IMMessage>> future = new ImFuture<>();
        // queued behind a pending pull, so the answer includes what the backend already holds
        worker.execute(new Runnable() {
            @Override
            public void run() {
                // Only messages pulled or sent since this login are searched, because history
                // lives in memory; the NIM SDK searches its local database, which also holds
                // earlier sessions.
                future.success(queryLocal(anchor, direction, limit, asc));
            }
        });
        return future;
    }

    private synchronized List<IMMessage> queryLocal(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<ImMessage> session = new ArrayList<>();
        for (ImMessage m : messages) {
            if (m.sessionId != null && m.sessionId.equals(anchor.getSessionId())) {
                session.add(m);
            }
        }
        Collections.sort(session, (a, b) -> a.time != b.time ? Long.compare(a.time, b.time) : Long.compare(a.seq, b.seq));
        int at = -1;
        for (int i = 0; i < session.size(); i++) {
            if (session.get(i).isTheSame(anchor)) {
                at = i;
                break;
            }
        }
        List<IMMessage> out = new ArrayList<>();
        if (direction == QueryDirectionEnum.QUERY_OLD) {
            int end = at >= 0 ? at : countUpTo(session, anchor.getTime());
            for (int i = end - 1; i >= 0 && out.size() < limit; i--) {
                out.add(session.get(i));
            }
            if (asc) {
                Collections.reverse(out);
            }
        } else {
            int start = at >= 0 ? at + 1 : countUpTo(session, anchor.getTime());
            for (int i = start; i < session.size() && out.size() < limit; i++) {
                out.add(session.get(i));
            }
            if (!asc) {
                Collections.reverse(out);
            }
        }
        return out;
    }

    /** number of messages older than time (time 0 means "now": all of them) */
    private static int countUpTo(List<ImMessage> session, long time) {
        if (time <= 0) {
            return session.size();
        }
        int n = 0;
        while (n < session.size() && session.get(n).time < time) {
            n++;
        }
        return n;
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    @Override
    public void clearUnreadCount(final String contactId, SessionTypeEnum sessionType) {
        final String me = account;
        if (me == null || contactId == null) {
            return;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                markRead(me, contactId);
                refreshRecents(me, true);
            }
        });
    }

    @Override
    public void setChattingAccount(String contactId, SessionTypeEnum sessionType) {
        chattingAccount = MSG_CHATTING_ACCOUNT_ALL.equals(contactId) ? null : contactId;
        if (chattingAccount != null) {
            clearUnreadCount(chattingAccount, sessionType);
        }
    }

    @Override
    public int getTotalUnreadCount() {
        // The sum comes from the last im/recent answer, so it is 0 right after login until the
        // first refresh, while the NIM SDK counts unread messages from its local database.
        int n = 0;
        for (ImRecent r : recents) {
            n += r.unread;
        }
        return n;
    }

    // ---------------------------------------------------------------- MsgServiceObserve

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        if (register) {
            receiveObservers.add(observer);
        } else {
            receiveObservers.remove(observer);
        }
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        if (register) {
            recentObservers.add(observer);
        } else {
            recentObservers.remove(observer);
        }
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        if (register) {
            msgStatusObservers.add(observer);
        } else {
            msgStatusObservers.remove(observer);
        }
    }

    // ---------------------------------------------------------------- FriendService (kept on this device)

    private SharedPreferences prefs() {
        return context == null ? null : context.getSharedPreferences("nim_client", Context.MODE_PRIVATE);
    }

    private Set<String> blacklist() {
        SharedPreferences p = prefs();
        if (p == null) {
            return memoryBlacklist;
        }
        return new HashSet<>(p.getStringSet("blacklist_" + account, new HashSet<String>()));
    }

    @Override
    public boolean isInBlackList(String other) {
        return other != null && blacklist().contains(other);
    }

    private InvocationFuture<Void> changeBlacklist(String other, boolean add) {
        ImFuture<Void> future = new ImFuture<>();
        if (account == null) {
            future.failed(ResponseCode.RES_FORBIDDEN);
            return future;
        }
        synchronized (this) {
            Set<String> set = blacklist();
            if (add) {
                set.add(other);
            } else {
                set.remove(other);
            }
            SharedPreferences p = prefs();
            if (p != null) {
                p.edit().putStringSet("blacklist_" + account, set).apply();
            }
        }
        future.success(null);
        return future;
    }

    @Override
    public InvocationFuture<Void> addToBlackList(String other) {
        return changeBlacklist(other, true);
    }

    @Override
    public InvocationFuture<Void> removeFromBlackList(String other) {
        return changeBlacklist(other, false);
    }

    // ---------------------------------------------------------------- MixPushService (kept on this device)

    private final Map<String, String> memoryPush = new HashMap<>();

    @Override
    public boolean isPushNoDisturbConfigExist() {
        SharedPreferences p = prefs();
        String key = "nodisturb_" + account;
        return p != null ? p.contains(key) : memoryPush.containsKey(key);
    }

    @Override
    public InvocationFuture<Void> setPushNoDisturbConfig(boolean enable, String startTime, String stopTime) {
        ImFuture<Void> future = new ImFuture<>();
        String value = (enable ? "1" : "0") + "," + startTime + "," + stopTime;
        String key = "nodisturb_" + account;
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putString(key, value).apply();
        } else {
            memoryPush.put(key, value);
        }
        future.success(null);
        return future;
    }
}
