// Stand-in for the NetEase IM cloud: accounts, teams and messages kept in this process.
package com.netease.nimlib.local;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The maker's IM cloud can't be reached, so the stand-in keeps its state here. Login accepts the
 * accounts it holds (the back-end stand-in's users) and those registered with registerAccount, with
 * their token. Each account has its own box of sessions, messages, unread counts and read times. A
 * sent message is kept in the sender's session and in the box of each account it goes to; it reaches
 * the receive observers only when the logged-in account is one it was sent to (at once, or at that
 * account's next login). receive() is a message another account sends. Observers are called on the
 * main thread.
 */
public final class LocalImCloud {

    private static final LocalImCloud INSTANCE = new LocalImCloud();

    private final Map<String, String> mTokens = new HashMap<>();
    private final Map<String, LocalUser> mUsers = new HashMap<>();
    private final Map<String, LocalTeam> mTeams = new HashMap<>();
    /** each account's box: its sessions (type:id) and their messages, as that account sees them */
    private final Map<String, Map<String, List<LocalMessage>>> mSessions = new HashMap<>();
    private final Map<String, Map<String, Integer>> mUnread = new HashMap<>();
    private final Map<String, Map<String, Long>> mReadTimes = new HashMap<>();
    /** each account's messages not yet handed to its receive observers, by uuid */
    private final Map<String, Map<String, LocalMessage>> mUndelivered = new HashMap<>();
    private final Set<Observer<StatusCode>> mStatusObservers = new LinkedHashSet<>();
    private final Set<Observer<List<IMMessage>>> mReceiveObservers = new LinkedHashSet<>();
    private final Set<Observer<List<MessageReceipt>>> mReceiptObservers = new LinkedHashSet<>();
    private final AtomicLong mTeamIds = new AtomicLong(100000);
    private Handler mMainHandler;

    private String mCurrentAccount;
    private StatusCode mStatus = StatusCode.UNLOGIN;
    private String mChattingKey;
    private boolean mChattingAll;
    private boolean mNotificationEnabled = true;
    private MsgAttachmentParser mParser;

    public static LocalImCloud getInstance() {
        return INSTANCE;
    }

    /** It holds the back-end stand-in's users (stubs/server/data.json): each one's IM account and token. */
    private LocalImCloud() {
        java.io.File data = new java.io.File("stubs/server/data.json");
        if (data.isFile()) {
            try (java.io.Reader r = new java.io.InputStreamReader(new java.io.FileInputStream(data), "UTF-8")) {
                for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("users")) {
                    com.google.gson.JsonObject u = e.getAsJsonObject();
                    registerAccount(u.get("neteaseAccid").getAsString(), u.get("neteaseToken").getAsString(),
                            u.get("accountName").getAsString(), null);
                }
            } catch (java.io.IOException | RuntimeException e) {
                mTokens.clear();
            }
        }
    }

    // ---- accounts -------------------------------------------------------------------------

    /** Makes account known to the cloud; login then accepts it with token. */
    public synchronized void registerAccount(String account, String token) {
        registerAccount(account, token, null, null);
    }

    /** As above, with the profile name and avatar URL others see. */
    public synchronized void registerAccount(String account, String token, String name, String avatar) {
        if (TextUtils.isEmpty(account)) {
            throw new IllegalArgumentException("account is empty");
        }
        mTokens.put(account, token);
        mUsers.put(account, new LocalUser(account, name, avatar));
    }

    public synchronized String getCurrentAccount() {
        return mCurrentAccount;
    }

    public synchronized StatusCode getStatus() {
        return mStatus;
    }

    synchronized NimUserInfo getUser(String account) {
        return account == null ? null : mUsers.get(account);
    }

    /** every registered account but the logged-in one, in name order */
    public synchronized List<String> getOtherAccounts() {
        List<String> accounts = new ArrayList<>(mTokens.keySet());
        accounts.remove(mCurrentAccount);
        Collections.sort(accounts);
        return accounts;
    }

    /** 200 on success, 302 when the account is unknown or the token wrong */
    int login(LoginInfo info) {
        StatusCode status;
        int code;
        synchronized (this) {
            String token = info == null ? null : mTokens.get(info.getAccount());
            if (info == null || token == null || !token.equals(info.getToken())) {
                status = StatusCode.PWD_ERROR;
                code = ResponseCode.RES_EPASSWORD;
            } else {
                mCurrentAccount = info.getAccount();
                status = StatusCode.LOGINED;
                code = ResponseCode.RES_SUCCESS;
            }
        }
        setStatus(status);
        if (code == ResponseCode.RES_SUCCESS) {
            deliverWaiting(info.getAccount());
        }
        return code;
    }

    void logout() {
        synchronized (this) {
            if (mCurrentAccount == null) {
                return;
            }
            mCurrentAccount = null;
        }
        setStatus(StatusCode.UNLOGIN);
    }

    private void setStatus(final StatusCode status) {
        final List<Observer<StatusCode>> observers;
        synchronized (this) {
            mStatus = status;
            observers = new ArrayList<>(mStatusObservers);
        }
        for (final Observer<StatusCode> observer : observers) {
            post(new Runnable() {
                @Override
                public void run() {
                    observer.onEvent(status);
                }
            });
        }
    }

    synchronized void observeStatus(Observer<StatusCode> observer, boolean register) {
        if (register) {
            mStatusObservers.add(observer);
        } else {
            mStatusObservers.remove(observer);
        }
    }

    public synchronized void setNotificationEnabled(boolean enabled) {
        mNotificationEnabled = enabled;
    }

    public synchronized boolean isNotificationEnabled() {
        return mNotificationEnabled;
    }

    // ---- messages -------------------------------------------------------------------------

    synchronized void observeReceive(Observer<List<IMMessage>> observer, boolean register) {
        if (register) {
            mReceiveObservers.add(observer);
        } else {
            mReceiveObservers.remove(observer);
        }
    }

    synchronized void observeReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        if (register) {
            mReceiptObservers.add(observer);
        } else {
            mReceiptObservers.remove(observer);
        }
    }

    synchronized void setParser(MsgAttachmentParser parser) {
        mParser = parser;
    }

    /**
     * 200, or 403 without a login (the message is then kept, failed, in no one's box). The sender
     * keeps it in its session, and each account it goes to (the peer of a P2P message, the other
     * members of a team) gets its own copy, from where it reaches that account's receive observers
     * when it is logged in, or at its next login.
     */
    int send(IMMessage message) {
        LocalMessage msg = (LocalMessage) message;
        String from;
        synchronized (this) {
            msg.setDirect(MsgDirectionEnum.Out);
            from = mCurrentAccount;
            if (from == null) {
                msg.setStatus(MsgStatusEnum.fail);
                return ResponseCode.RES_EUNAUTHORIZED;
            }
            msg.setFromAccount(from);
            msg.setTime(System.currentTimeMillis());
            msg.setStatus(MsgStatusEnum.success);
            keep(from, msg);
        }
        pass(from, msg);
        return ResponseCode.RES_SUCCESS;
    }

    /** Keeps the message in the logged-in account's box only; notify also hands it to the receive observers. */
    void saveToLocal(IMMessage message, boolean notify) {
        LocalMessage msg = (LocalMessage) message;
        synchronized (this) {
            keep(mCurrentAccount, msg);
        }
        if (notify) {
            deliver(Collections.singletonList(msg));
        }
    }

    /**
     * A message another account sent, as the cloud carries it: to the account it names (P2P) or to
     * the members of its team. Its sender's own box is left as it is.
     */
    public void receive(String fromAccount, IMMessage message) {
        LocalMessage msg = (LocalMessage) message;
        msg.setFromAccount(fromAccount);
        msg.setStatus(MsgStatusEnum.success);
        pass(fromAccount, msg);
    }

    /** Files a copy of msg in the box of each account it goes to, then delivers what the logged-in one got. */
    private void pass(String from, LocalMessage msg) {
        List<LocalMessage> now = new ArrayList<>();
        synchronized (this) {
            List<String> to = new ArrayList<>();
            if (msg.getSessionType() == SessionTypeEnum.Team) {
                LocalTeam team = mTeams.get(msg.getSessionId());
                if (team != null) {
                    for (TeamMember member : team.getMembers()) {
                        to.add(member.getAccount());
                    }
                }
            } else {
                to.add(msg.getSessionId());
            }
            to.remove(from);
            for (String account : to) {
                LocalMessage in = new LocalMessage(msg, msg.getSessionType() == SessionTypeEnum.P2P ? from : msg.getSessionId());
                in.setDirect(MsgDirectionEnum.In);
                keep(account, in);
                String key = key(in.getSessionId(), in.getSessionType());
                boolean onScreen = account.equals(mCurrentAccount) && (mChattingAll || key.equals(mChattingKey));
                if (in.countsAsUnread() && !onScreen) {
                    Map<String, Integer> unread = box(mUnread, account);
                    Integer count = unread.get(key);
                    unread.put(key, count == null ? 1 : count + 1);
                }
                if (account.equals(mCurrentAccount)) {
                    now.add(in);
                } else {
                    box(mUndelivered, account).put(in.getUuid(), in);
                }
            }
        }
        deliver(now);
    }

    /** at a login: what was sent to the account while it was away */
    private void deliverWaiting(String account) {
        List<LocalMessage> waiting;
        synchronized (this) {
            Map<String, LocalMessage> box = mUndelivered.remove(account);
            waiting = box == null ? new ArrayList<LocalMessage>() : new ArrayList<>(box.values());
        }
        Collections.sort(waiting, (a, b) -> Long.compare(a.getTime(), b.getTime()));
        deliver(waiting);
    }

    private void keep(String account, LocalMessage msg) {
        Map<String, List<LocalMessage>> sessions = box(mSessions, account);
        String key = key(msg.getSessionId(), msg.getSessionType());
        List<LocalMessage> list = sessions.get(key);
        if (list == null) {
            list = new ArrayList<>();
            sessions.put(key, list);
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUuid().equals(msg.getUuid())) {
                list.set(i, msg);
                return;
            }
        }
        list.add(msg);
    }

    /** what account holds under that map, made on first use (a null account holds a box of its own) */
    private static <T> Map<String, T> box(Map<String, Map<String, T>> boxes, String account) {
        Map<String, T> box = boxes.get(account);
        if (box == null) {
            box = new HashMap<>();
            boxes.put(account, box);
        }
        return box;
    }

    /**
     * Hands the messages to the receive observers as they would come over the wire: a custom
     * attachment goes through its JSON and the registered parser.
     */
    private void deliver(List<LocalMessage> messages) {
        if (messages.isEmpty()) {
            return;
        }
        final List<Observer<List<IMMessage>>> observers;
        MsgAttachmentParser parser;
        synchronized (this) {
            observers = new ArrayList<>(mReceiveObservers);
            parser = mParser;
        }
        final List<IMMessage> batch = new ArrayList<>();
        for (LocalMessage msg : messages) {
            LocalMessage wire = new LocalMessage(msg, msg.getSessionId());
            MsgAttachment attachment = msg.getAttachment();
            if (msg.getMsgType() == MsgTypeEnum.custom && attachment != null && parser != null) {
                MsgAttachment parsed = parser.parse(attachment.toJson(true));
                if (parsed != null) {
                    wire.setAttachment(parsed);
                }
            }
            batch.add(wire);
        }
        for (final Observer<List<IMMessage>> observer : observers) {
            post(new Runnable() {
                @Override
                public void run() {
                    observer.onEvent(new ArrayList<>(batch));
                }
            });
        }
    }

    /** the logged-in account's messages of the anchor's session */
    synchronized List<IMMessage> query(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> result = new ArrayList<>();
        List<LocalMessage> list = box(mSessions, mCurrentAccount).get(key(anchor.getSessionId(), anchor.getSessionType()));
        if (list == null || limit <= 0) {
            return result;
        }
        List<LocalMessage> sorted = new ArrayList<>(list);
        Collections.sort(sorted, (a, b) -> Long.compare(a.getTime(), b.getTime()));
        long time = anchor.getTime();
        if (direction == QueryDirectionEnum.QUERY_OLD) {
            for (int i = sorted.size() - 1; i >= 0 && result.size() < limit; i--) {
                LocalMessage msg = sorted.get(i);
                if (msg.getTime() < time && !msg.getUuid().equals(anchor.getUuid())) {
                    result.add(0, msg);
                }
            }
        } else {
            for (LocalMessage msg : sorted) {
                if (result.size() >= limit) {
                    break;
                }
                if (msg.getTime() > time && !msg.getUuid().equals(anchor.getUuid())) {
                    result.add(msg);
                }
            }
        }
        if (!asc) {
            Collections.reverse(result);
        }
        return result;
    }

    synchronized void markRead(String sessionId, IMMessage message) {
        if (sessionId != null && message != null) {
            box(mReadTimes, mCurrentAccount).put(sessionId, message.getTime());
        }
    }

    /** time up to which the logged-in user has read the P2P session with account, 0 when never */
    public synchronized long getReadTime(String account) {
        Long time = box(mReadTimes, mCurrentAccount).get(account);
        return time == null ? 0 : time;
    }

    synchronized void clearUnread(String sessionId, SessionTypeEnum type) {
        box(mUnread, mCurrentAccount).remove(key(sessionId, type));
    }

    /** the logged-in account's unread messages */
    synchronized int getTotalUnread() {
        int total = 0;
        for (Integer count : box(mUnread, mCurrentAccount).values()) {
            total += count;
        }
        return total;
    }

    synchronized void setChatting(String account, SessionTypeEnum type) {
        mChattingAll = MsgService.MSG_CHATTING_ACCOUNT_ALL.equals(account);
        if (TextUtils.isEmpty(account) || mChattingAll || type == null || type == SessionTypeEnum.None) {
            mChattingKey = null;
        } else {
            mChattingKey = key(account, type);
            box(mUnread, mCurrentAccount).remove(mChattingKey);
        }
    }

    // ---- teams ----------------------------------------------------------------------------

    synchronized Team createTeam(String name, String icon, List<String> members) {
        String id = String.valueOf(mTeamIds.incrementAndGet());
        List<String> accounts = new ArrayList<>();
        accounts.add(mCurrentAccount);
        if (members != null) {
            for (String member : members) {
                if (!TextUtils.isEmpty(member) && !accounts.contains(member)) {
                    accounts.add(member);
                }
            }
        }
        LocalTeam team = new LocalTeam(id, name, icon, accounts);
        mTeams.put(id, team);
        return team;
    }

    synchronized Team getTeam(String teamId) {
        return teamId == null ? null : mTeams.get(teamId);
    }

    synchronized List<TeamMember> getTeamMembers(String teamId) {
        LocalTeam team = teamId == null ? null : mTeams.get(teamId);
        return team == null ? new ArrayList<TeamMember>() : team.getMembers();
    }

    // ---- threading ------------------------------------------------------------------------

    /** Runs the task on the main thread, after what is already queued there. */
    public void post(Runnable task) {
        Handler handler;
        synchronized (this) {
            if (mMainHandler == null) {
                mMainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mMainHandler;
        }
        handler.post(task);
    }

    private static String key(String sessionId, SessionTypeEnum type) {
        return (type == null ? SessionTypeEnum.None : type).name() + ":" + sessionId;
    }
}
