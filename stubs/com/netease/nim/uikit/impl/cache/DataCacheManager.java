// Stand-in for the NetEase IM UIKit DataCacheManager: here only its logging of cache changes.
package com.netease.nim.uikit.impl.cache;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public class DataCacheManager {

    /**
     * Logs which accounts an event touched, e.g. "on userInfo changed, accounts: a, b".
     */
    public static void log(List<String> accounts, String event, String logTag) {
        if (accounts == null || accounts.isEmpty()) {
            return;
        }
        String tag = TextUtils.isEmpty(logTag) ? "DataCacheManager" : logTag;
        StringBuilder sb = new StringBuilder();
        sb.append(event).append(", accounts: ");
        for (int i = 0; i < accounts.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(accounts.get(i));
        }
        Log.i(tag, sb.toString());
    }
}
