/*
 * Because onResume goes through HXReflectHelper.activityResumed, the first resume of any subclass
 * also runs that helper's one-time init.
 */
package zct.hsgd.component.libadapter.hxhelper;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;

/**
 * 环信聊天界面的基类，统一获取通知管理器，并在界面恢复时通知环信SDK
 */
public class HxSDKBaseFragment extends WinResBaseFragment {
    protected NotificationManager notificationManager;
    private final static int NOTIFI_ID = 0x0b;

    public HxSDKBaseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on mActivity, inherited from WinResBaseFragment, being available in onCreate.
        notificationManager = (NotificationManager) mActivity
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        HXReflectHelper.activityResumed();
    }

    /**
     * The unused View parameter gives this the signature of an XML onClick handler.
     */
    public void back(View view) {
        NaviEngine.doJumpBack(mActivity);
    }

}
