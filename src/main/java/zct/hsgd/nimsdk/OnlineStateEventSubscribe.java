package zct.hsgd.nimsdk;

import android.text.TextUtils;

/**
 * Which accounts' online states are not subscribed to.
 */
public class OnlineStateEventSubscribe {

    /**
     * The system account "admin" that sends the push messages is always there, so its state is
     * not subscribed to and it is shown as online.
     */
    private static final String SYSTEM_ACCOUNT = "admin";

    /**
     * True when the account is left out of online-state subscriptions.
     */
    public static boolean subscribeFilter(String account) {
        return TextUtils.isEmpty(account) || SYSTEM_ACCOUNT.equalsIgnoreCase(account);
    }
}
