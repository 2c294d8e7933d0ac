// Stand-in for the iFlytek MSC SDK Setting: global switches of the SDK.
package com.iflytek.cloud;

public class Setting {

    private static boolean sShowLog = true;

    public static void setShowLog(boolean show) {
        sShowLog = show;
    }
}
