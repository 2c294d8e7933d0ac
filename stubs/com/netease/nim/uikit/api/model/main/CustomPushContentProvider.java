// Stand-in for the NetEase IM UIKit CustomPushContentProvider: the offline-push text and data of outgoing messages.
package com.netease.nim.uikit.api.model.main;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

public interface CustomPushContentProvider {

    /** the push text, null or empty to keep the SDK's */
    String getPushContent(IMMessage message);

    /** data delivered with the push, null for none */
    Map<String, Object> getPushPayload(IMMessage message);
}
