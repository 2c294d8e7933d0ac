package zct.hsgd.nimsdk;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.qchat.event.model.Event;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Online states of other accounts: which accounts are subscribed to, what their state events say
 * and how a state is put in words.
 */
public class OnlineStateEventManager {

    /**
     * Event type of online-state events.
     */
    public static final int EVENT_TYPE_ONLINE_STATE = 1;

    /**
     * A subscription lasts a day; after that the account is subscribed to again.
     */
    private static final long SUBSCRIBE_EXPIRY = 24 * 60 * 60 * 1000L;

    private static final Map<String, Long> SUBSCRIBE_TIMES = new ConcurrentHashMap<>();

    /**
     * Subscribes to the account's online state unless a subscription younger than a day exists.
     * Returns true when a new subscription was made.
     */
    public static boolean checkSubscribe(String account) {
        if (TextUtils.isEmpty(account) || OnlineStateEventSubscribe.subscribeFilter(account)) {
            return false;
        }
        long now = System.currentTimeMillis();
        Long time = SUBSCRIBE_TIMES.get(account);
        if (time != null && now - time < SUBSCRIBE_EXPIRY) {
            return false;
        }
        SUBSCRIBE_TIMES.put(account, now);
        return true;
    }

    /**
     * Takes in online-state events: events older than one already seen for the same account are
     * dropped, the rest are cached, and the UIKit's online-state observers are told which accounts
     * changed. The event value is the OnlineStateCode; the event doesn't tell the network, so that is
     * Unkown.
     */
    public static void receivedOnlineStateEvents(List<Event> events) {
        List<Event> valid = EventFilter.getInstance().filterOlderEvent(events);
        if (valid == null || valid.isEmpty()) {
            return;
        }
        Set<String> changed = new HashSet<>();
        for (Event event : valid) {
            if (event.getEventType() != EVENT_TYPE_ONLINE_STATE) {
                continue;
            }
            OnlineState state = new OnlineState(0, NetStateCode.Unkown,
                    OnlineStateCode.getOnlineStateCode(event.getEventValue()));
            OnlineStateEventCache.cacheOnlineState(event.getPublisherAccount(), state);
            changed.add(event.getPublisherAccount());
        }
        if (!changed.isEmpty()) {
            NimUIKit.getOnlineStateChangeObservable().notifyOnlineStateChange(changed);
        }
    }

    /**
     * The state in words: "离线" without a known state or when offline; "忙碌" and "离开" for busy
     * and away; online is "在线", or with the network added in the detailed form, e.g. "WiFi在线".
     */
    public static String getOnlineClientContent(Context context, OnlineState state, boolean simple) {
        if (state == null || state.getOnlineState() == OnlineStateCode.Offline) {
            return "离线";
        }
        switch (state.getOnlineState()) {
            case Busy:
                return "忙碌";
            case Leave:
                return "离开";
            default:
                break;
        }
        if (simple) {
            return "在线";
        }
        NetStateCode net = state.getNetState();
        if (net == null) {
            return "在线";
        }
        switch (net) {
            case Wifi:
                return "WiFi在线";
            case _2G:
                return "2G在线";
            case _3G:
                return "3G在线";
            case _4G:
                return "4G在线";
            default:
                return "在线";
        }
    }
}
