// Stand-in for the NetEase IM SDK's internal log (nimlib l.b_2): SDK-side debug lines.
package com.netease.nimlib.l;

import android.util.Log;

public class b_2 {

    private static final String TAG = "NIM_SDK";

    /** one info line of the SDK's log */
    public static void H(String msg) {
        Log.i(TAG, msg);
    }
}
