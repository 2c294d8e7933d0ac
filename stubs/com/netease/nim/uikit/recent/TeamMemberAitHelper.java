// Stand-in for the NetEase IM UIKit TeamMemberAitHelper: the "someone @-mentioned you" mark of a team session.
package com.netease.nim.uikit.recent;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.HashMap;
import java.util.Map;

/**
 * The mark is kept in the session row's extension under "aitMsgs".
 */
public class TeamMemberAitHelper {

    private static final String KEY_AIT = "aitMsgs";

    public static boolean hasAitExtention(RecentContact recent) {
        Map<String, Object> extension = recent == null ? null : recent.getExtension();
        return extension != null && extension.containsKey(KEY_AIT);
    }

    public static void clearRecentContactAited(RecentContact recent) {
        Map<String, Object> extension = recent == null ? null : recent.getExtension();
        if (extension == null || !extension.containsKey(KEY_AIT)) {
            return;
        }
        Map<String, Object> copy = new HashMap<>(extension);
        copy.remove(KEY_AIT);
        recent.setExtension(copy);
    }

    /** content with the mention alert in front */
    public static String getAitAlertString(String content) {
        return "[有人@你] " + content;
    }
}
