package zct.hsgd.nimsdk;

import android.content.Context;

/**
 * Process-wide IM state: the application context, the logged-in account and the account of the
 * chat on screen.
 */
public class NimCache {

    private static Context sContext;
    private static String sAccount;
    private static String sChattingAccount;

    public static Context getContext() {
        return sContext;
    }

    /**
     * Keeps the application context, so an activity passed in is not held.
     */
    public static void setContext(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    /**
     * The logged-in account in lower case, null before a login.
     */
    public static String getAccount() {
        return sAccount;
    }

    public static void setAccount(String account) {
        sAccount = account;
    }

    /**
     * The P2P account or team id of the chat on screen; empty when none, "all" when the sessions
     * list is on screen.
     */
    public static String getChattingAccount() {
        return sChattingAccount;
    }

    public static void setChattingAccount(String account) {
        sChattingAccount = account;
    }
}
