// Stand-in for the OPPO (Heytap) push SDK's HeytapPushManager: set-up of OPPO push.
package com.heytap.msp.push;

import android.content.Context;
import android.util.Log;

/**
 * OPPO's push service isn't available here, so init only keeps the context and logs, when asked
 * to, that the service is missing.
 */
public class HeytapPushManager {

    private static final String TAG = "HeytapPush";

    private static Context sContext;

    public static void init(Context context, boolean needLog) {
        sContext = context == null ? null : context.getApplicationContext();
        if (needLog) {
            Log.i(TAG, "init: OPPO push service not available");
        }
    }
}
