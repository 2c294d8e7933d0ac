package zct.hsgd.nimsdk;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The latest online state known per account.
 */
public class OnlineStateEventCache {

    private static final Map<String, OnlineState> ONLINE_STATES = new ConcurrentHashMap<>();

    /**
     * Null when no state of the account has been received.
     */
    public static OnlineState getOnlineState(String account) {
        return TextUtils.isEmpty(account) ? null : ONLINE_STATES.get(account);
    }

    public static void cacheOnlineState(String account, OnlineState state) {
        if (!TextUtils.isEmpty(account) && state != null) {
            ONLINE_STATES.put(account, state);
        }
    }
}
