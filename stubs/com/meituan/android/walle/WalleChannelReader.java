// Stand-in for Meituan Walle's WalleChannelReader: reads the channel name that Walle writes into the
// APK signing block. Here there is no Walle-signed APK, so no channel is found and getChannel returns
// null; the caller then falls back to the src_name resource.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    /**
     * The channel written into the installed APK, or null when the APK carries none.
     */
    public static String getChannel(Context context) {
        return null;
    }
}
