/*
 * Shows a modal error dialog for a failed check, driven by three intent extras: an error message,
 * the flow it came from and a numeric code. The window is sized to three quarters of the screen
 * width and cannot be dismissed by an outside touch or the back key. Its one button is the only
 * exit. Depending on the message and extras, it returns result 1002, just closes, or closes and
 * logs the user out, clearing local state and broadcasting "MSG_LOGOUT".
 */
package zct.hsgd.component.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import zct.hsgd.component.Const;
import zct.hsgd.component.R;
import zct.hsgd.component.WinCRMConstant;
import zct.hsgd.component.common.MallLocalizeUtil;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.utils.UtilsConfigProperties;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class SmDialogActivity extends WinStatBaseActivity {
    private TextView mTvShowContent;
    private TextView mBtShowContent;
    /**
     * Read from the intent in onCreate; 0 when absent. Only -1 is treated specially.
     */
    private int mErrorCode = 0;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UtilsConfigProperties.getDebugString("dstrictmode");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.component_acvt_sm_dialog);
        this.setFinishOnTouchOutside(false);
        // getExtras() is dereferenced without a check, so the activity must be started with
        // extras.
        final String sError = getIntent().getExtras().getString(
                WinCRMConstant.WINCRM_CHECK_ERROR_CODE);
        final String sNetWorkError = getIntent().getExtras().getString(Const.WINCRM_CHECK_FROM_CODE);
        mErrorCode = getIntent().getExtras().getInt(WinCRMConstant.WINCRM_CHECK_NETWORK_CODE, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is cast down from 75% of the screen width, for example 1080 px gives 810.
        params.width = (int) (UtilsScreen.getScreenWidth(getApplicationContext()) * 0.75);
        getWindow().setAttributes(params);
        mTvShowContent = (TextView) this.findViewById(R.id.check_dlg_cmmn_alert_msg);
        mBtShowContent = (TextView) this.findViewById(R.id.win_dialog_right_btn);

        // The failure reason is logged to stats as soon as the dialog opens, before any button
        // press.
        WinStatHelper.getInstance().addClickEvent("RETAIL_SM_CHECK_REGISTER_REPEAT", null, null,
                getString(R.string.RETAIL_SM_CHECK_FAILER) + sError);
        if (!TextUtils.isEmpty(sError)) {
            mTvShowContent.setText(sError);
        }
        mBtShowContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Compares the message against two localized strings, so it matches only when the
                // sender used exactly these resource texts.
                if (getResources().getString(R.string.smrepeat_register).equals(sError)
                        || getResources().getString(R.string.illegal_register_phone)
                        .equals(sError)) {
                    WinStatHelper.getInstance().addClickEvent("RETAIL_SM_CHECK_REGISTER_REPEAT",
                            null, null, getString(R.string.RETAIL_SM_CHECK_FAILER_EXIT1));
                    // Result 1002 tells the caller that the dialog ended on a registration problem
                    // rather than a logout.
                    setResult(1002);
                    NaviEngine.doJumpBack(SmDialogActivity.this);
                } else if ("register".equals(sNetWorkError)) {
                    WinStatHelper.getInstance().addClickEvent("RETAIL_SM_CHECK_REGISTER_REPEAT",
                            null, null, getString(R.string.RETAIL_SM_CHECK_FAILER_EXIT2));
                    setResult(1002);
                    NaviEngine.doJumpBack(SmDialogActivity.this);
                } else {
                    // A code of -1 closes without logging out. Any other code falls through to a
                    // full logout.
                    if (mErrorCode == -1) {
                        NaviEngine.doJumpBack(mActivity);
                    } else {
                        NaviEngine.doJumpBack(mActivity);
                        WinStatHelper.getInstance().addClickEvent("RETAIL_SM_CHECK_REGISTER_REPEAT",
                                null, null, getString(R.string.RETAIL_SM_CHECK_FAILER_EXIT3));
                        IWinUserInfo mIUserInfo = (IWinUserInfo) WinUserManagerHelper.getUserManager(WinBase.getApplicationContext());
                        WinLog.l("清除数据1");

                        // The logout runs in this order: user manager logout, clearing the
                        // "startpage_ad" setting, zeroing the cart count, then a local
                        // "MSG_LOGOUT" broadcast for in-app receivers.
                        WinUserManagerHelper.getUserManager(SmDialogActivity.this).logout(
                                SmDialogActivity.this);
                        UtilsSharedPreferencesCommonSetting.setStringValue("startpage_ad", "");
                        MallLocalizeUtil.setShopCartCount(0);
                        Intent mIntent = new Intent("MSG_LOGOUT");
                        LocalBroadcastManager.getInstance(SmDialogActivity.this).sendBroadcast(
                                mIntent);

                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the dialog can only be left through its button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
