/*
 * Stores small mall values in one private SharedPreferences file and posts in-process broadcasts
 * about new order and chat messages. Each read and write reopens that file through the application
 * context, so the class keeps no state of its own. Writes use apply, so they are queued and not
 * confirmed. The 702 helpers prefix caller keys so they can share the file with the cart count.
 * sendMessage turns a MessageBeanBuilder into one Intent and posts it through
 * LocalBroadcastManager.
 */
package zct.hsgd.component.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winlog.WinLog;

public class MallLocalizeUtil {

    private static final String KEY_SHOPPING_CART_COUNT = "key_shopping_cart_count";

    private static final String MALL_SHARED_NAME = "mall_shared_preference";
    private static final String KEY_MALL_702 = "key_mall_702_cache";


    private static SharedPreferences getSharedPre() {
        return WinBase.getApplicationContext()
                .getSharedPreferences(MALL_SHARED_NAME, Context.MODE_PRIVATE);
    }

    public static void setShopCartCount(int count) {
        getSharedPre().edit().putInt(KEY_SHOPPING_CART_COUNT, count).apply();
    }

    public static int getShopCartCount() {
        // Returns 0 when no count has been saved yet.
        return getSharedPre().getInt(KEY_SHOPPING_CART_COUNT, 0);
    }

    /**
     * Builds the stored key as prefix, hyphen, caller key; for example key "a" is stored as
     * "key_mall_702_cache-a".
     */
    private static String get702Key(String key) {
        return KEY_MALL_702 + "-" + key;
    }

    public static void store702(String key, String data) {
        setString(get702Key(key), data);
    }

    public static String get702(String key) {
        return getString(get702Key(key));
    }

    public static void setString(String key, String msg) {
        getSharedPre().edit().putString(key, msg).apply();
    }

    public static String getString(String key) {
        // Returns null when nothing was stored under the key.
        return getSharedPre().getString(key, null);
    }

    public static void sendMessage(MessageBeanBuilder builder) {
        Intent intent = new Intent();
        int cntNew = builder.cntNew;
        // When both order and im are set, the IM action below replaces the order action while the
        // order extras stay in the intent; with neither set, the intent is sent with no action.
        if (builder.order) {
            String tag = builder.tag;
            if (!TextUtils.isEmpty(tag)) {
                intent.setAction("ORDER_INCOME_TAG_NEW_MESSAGE_ACTION");
                intent.putExtra("ORDER_MRG_TAG_MESSAGE_COUNT", cntNew);
                intent.putExtra("ORDER_INCOME_TAG_NEW_MESSAGE", tag);
            } else {
                intent.setAction("ORDER_INCOME_NEW_MESSAGE_ACTION");
                intent.putExtra("ORDER_MRG_MESSAGE_COUNT", cntNew);
            }
        }

        int imNew = builder.imNew;
        if (builder.im) {
            intent.setAction("CHAT_INCOME_NEW_MESSAGE");
            intent.putExtra("NIM_CLICK_MESSAGE_COUNT", imNew);
        }
        LocalBroadcastManager.getInstance(WinBase.getApplication()).sendBroadcast(intent);
        WinLog.t("order:" + builder.order + " =" + cntNew + " im:" + builder.im + " =" + imNew);

    }
}
