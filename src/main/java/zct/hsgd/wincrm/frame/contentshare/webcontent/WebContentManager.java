/*
 * Tracks opened activities in a static list, skipping MainTabFragmentActivity. exitWebContent
 * calls NaviEngine.doJumpBack on each in the order they were added, then empties the list, and
 * getWebContentNum reports how many are tracked.
 */
package zct.hsgd.wincrm.frame.contentshare.webcontent;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

import zct.hsgd.component.common.MainTabFragmentActivity;
import zct.hsgd.component.naviengine.NaviEngine;

public class WebContentManager {

    /**
     * Static and shared by all callers; activities stay referenced until removeWebContent or
     * exitWebContent drops them.
     */
    private static List<Activity> mActivities = new LinkedList<>();

    public static void addActivity(Activity activity) {
        if (null != activity && !(activity instanceof MainTabFragmentActivity)) {
            mActivities.add(activity);
        }

    }

    public static void removeWebContent(Activity activity) {
        if (null != activity) {
            mActivities.remove(activity);
        }
    }

    public static void exitWebContent() {
        for (Activity activity : mActivities) {
            NaviEngine.doJumpBack(activity);
        }

        mActivities.clear();
    }

    public static int getWebContentNum() {
        return mActivities.size();
    }

}
