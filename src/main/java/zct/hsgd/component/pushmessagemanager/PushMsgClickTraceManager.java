package zct.hsgd.component.pushmessagemanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashSet;
import java.util.Set;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * Keeps track of the red dots ("new message") on the entries that lead to the push message list.
 * <p>
 * An entry is traced once it is registered with {@link #addtreeCode(String)}. While there are
 * push messages the user has not looked at (the "messagepush" flag that the message query sets),
 * every traced entry shows a dot until it is clicked or the message list is opened. A newly
 * arrived message (MSG_BOX_NOTIFY) shows the dots again and tells the pages (NEW_MSG_COMMING);
 * opening the list clears them everywhere (MSG_ACTIVITY_OPENED).
 */
public final class PushMsgClickTraceManager {

    private static final String PREF_NAME = "push_msg_click_trace";
    private static final String KEY_TRACED = "traced_tree_codes";
    private static final String KEY_CLICKED = "clicked_tree_codes";
    private static final String KEY_MSG_PUSH = "messagepush";

    private static final String ACTION_MSG_BOX_NOTIFY = "MSG_BOX_NOTIFY";
    private static final String ACTION_NEW_MSG_COMMING = "NEW_MSG_COMMING";
    private static final String ACTION_MSG_ACTIVITY_OPENED = "MSG_ACTIVITY_OPENED";

    private static boolean sReceiverRegistered;

    private static final BroadcastReceiver NEW_MSG_RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && TextUtils.equals(ACTION_MSG_BOX_NOTIFY, intent.getAction())
                    && intent.getBooleanExtra(ACTION_MSG_BOX_NOTIFY, false)) {
                onNewMsgArrived();
            }
        }
    };

    private PushMsgClickTraceManager() {
    }

    /**
     * Registers a tree code whose page (or one of its descendants) holds the message list.
     */
    public static synchronized void addtreeCode(String treeCode) {
        if (TextUtils.isEmpty(treeCode)) {
            return;
        }
        ensureReceiver();
        Set<String> traced = getSet(KEY_TRACED);
        if (traced.add(treeCode)) {
            putSet(KEY_TRACED, traced);
        }
    }

    /**
     * True when the entry is traced, there are unseen messages and the entry was not clicked
     * since they arrived.
     */
    public static synchronized boolean isShowRedDot(String treeCode) {
        if (TextUtils.isEmpty(treeCode)) {
            return false;
        }
        ensureReceiver();
        if (!getSet(KEY_TRACED).contains(treeCode)) {
            return false;
        }
        if (!UtilsSharedPreferencesCommonSetting.getBooleanValue(KEY_MSG_PUSH, false)) {
            return false;
        }
        return !getSet(KEY_CLICKED).contains(treeCode);
    }

    /**
     * The entry was clicked: its dot stays hidden until the next new message.
     */
    public static synchronized void treeCodeClicked(String treeCode) {
        if (TextUtils.isEmpty(treeCode)) {
            return;
        }
        Set<String> clicked = getSet(KEY_CLICKED);
        if (clicked.add(treeCode)) {
            putSet(KEY_CLICKED, clicked);
        }
    }

    /**
     * The message list was shown: all messages count as seen and every dot is hidden.
     */
    public static void msgListActivityOpened() {
        synchronized (PushMsgClickTraceManager.class) {
            UtilsSharedPreferencesCommonSetting.setBooleanValue(KEY_MSG_PUSH, false);
            putSet(KEY_CLICKED, new HashSet<String>());
        }
        sendLocalBroadcast(ACTION_MSG_ACTIVITY_OPENED);
    }

    private static void onNewMsgArrived() {
        WinLog.t("new push message, show the red dots again");
        synchronized (PushMsgClickTraceManager.class) {
            putSet(KEY_CLICKED, new HashSet<String>());
        }
        sendLocalBroadcast(ACTION_NEW_MSG_COMMING);
    }

    private static void ensureReceiver() {
        if (sReceiverRegistered) {
            return;
        }
        Context context = WinBase.getApplicationContext();
        if (context == null) {
            return;
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(NEW_MSG_RECEIVER,
                new IntentFilter(ACTION_MSG_BOX_NOTIFY));
        sReceiverRegistered = true;
    }

    private static void sendLocalBroadcast(String action) {
        Context context = WinBase.getApplicationContext();
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
        }
    }

    private static SharedPreferences getPrefs() {
        return WinBase.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static Set<String> getSet(String key) {
        // A copy: the set handed out by SharedPreferences must not be modified.
        return new HashSet<>(getPrefs().getStringSet(key, new HashSet<String>()));
    }

    private static void putSet(String key, Set<String> values) {
        getPrefs().edit().putStringSet(key, values).apply();
    }
}
