/*
 * Confirms logout as soon as the page is created by showing a dialog. OK wipes the "settings"
 * table of the "login" SerialMap, logs the user out, empties the "startpage_ad" setting and
 * broadcasts MSG_LOGOUT locally. Cancel, or dismissing the dialog, navigates back. The map is
 * opened in onCreateView and closed in onDestroy.
 */
package zct.hsgd.wincrm.frame.membermgr.sign;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.sql.SerialMap;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

/**
 * 登出-FC2240
 */

public class FC2240LogoutFragment extends WinResBaseFragment {

    public static final String LOGIN_TABLE_SETTING = "settings";
    public static final String LOGIN_DB = "login";
    private SerialMap mMap;
    private AlertDialog mQuitDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.crm_frgt_pm_main);
        setPageInfo("FC2240", null, null, getString(R.string.logout));
        // Reused if the view is recreated, so only one map is opened per fragment instance.
        if (null == mMap) {
            mMap = new SerialMap(mActivity,LOGIN_DB,LOGIN_TABLE_SETTING);
        }
        createQuitDialog();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void createQuitDialog() {
        AlertDialog.Builder build = new AlertDialog.Builder(mActivity);
        build.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Clears every saved login setting, not only the password entries.
                mMap.clear();
                WinLog.l("清除数据10");
                WinUserManagerHelper.getUserManager(mActivity).logout(mActivity);
                UtilsSharedPreferencesCommonSetting.setStringValue("startpage_ad", "");
                LocalBroadcastManager.getInstance(mActivity).sendBroadcast(new Intent("MSG_LOGOUT"));
            }
        });
        build.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                NaviEngine.doJumpBack(mActivity);
            }
        });

        // Because the dialog is cancelable, the back key or a touch outside it lands here and acts
        // the same as the negative button.
        build.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                NaviEngine.doJumpBack(mActivity);
            }
        });
        build.setMessage(getString(R.string.logout_confirm_msg));
        build.setTitle(R.string.logout);
        build.setCancelable(true);
        // Dismisses a dialog left from an earlier onCreateView before the reference is replaced,
        // so it is not stranded on screen.
        if (null != mQuitDialog && mQuitDialog.isShowing()) {
            mQuitDialog.dismiss();
        }
        mQuitDialog = build.create();
        mQuitDialog.show();
    }

    @Override
    public void onDestroy() {
        // A dialog still showing when the fragment is destroyed would leak its window, so it is
        // dismissed first.
        if (null != mQuitDialog && mQuitDialog.isShowing()) {
            mQuitDialog.dismiss();
        }
        mMap.close();
        super.onDestroy();
    }
}
