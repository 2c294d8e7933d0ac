// Stand-in for the NetEase IM UIKit NimUIKitImpl: the UIKit's internal settings.
package com.netease.nim.uikit.impl;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;

public final class NimUIKitImpl {

    private static CustomPushContentProvider sCustomPushContentProvider;

    private NimUIKitImpl() {
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        sCustomPushContentProvider = provider;
    }

    /** null when the app set none */
    public static CustomPushContentProvider getCustomPushContentProvider() {
        return sCustomPushContentProvider;
    }
}
