/*
 * Opens a barcode and QR scanner from a Cordova call for a logged-in user and handles the
 * scanner's result in onActivityResult. cordova shows a progress dialog, stores a ScannerParam in
 * TempData, starts the scanner with request code 1003 and registers the Cordova callback.
 * onActivityResult hides the dialog only when the scan result is empty. The JS bridge entry point
 * returns false.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winscanner.WinScannerHelper;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.libadapter.winscannersdk.ScannerParam;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.IActivityProgressDialog;
import zct.hsgd.winwebaction.R;

public class scanCode extends BaseWebAction {

    /**
     * Ties the scanner's result back to this action; onActivityResult returns false for any other
     * request code, leaving it unhandled here.
     */
    private final static int OPEN_QR_SCANNER_RESULT_CODE = 1003;

    @Override
    public boolean cordova(JSONArray pJsonArray, CordovaCallback pCallback) throws JSONException {
        // A user who is not logged in only produces a log line; no scanner opens and the callback
        // is never answered, yet true is returned.
        if (WinUserManagerHelper.getUserManager(mActivity).isLogin()) {
            ((IActivityProgressDialog) mActivity).showProgressDialog();
            // The title falls back to the article_detail string when no "contenttitle" value is
            // stored.
            String title = TempData.getString("contenttitle");
            if (null == title) {
                title = mActivity.getString(R.string.article_detail);
            }

            ScannerParam param = new ScannerParam();
            // Index 0 of the Cordova arguments is required as the tip text; getString throws
            // JSONException if it is absent.
            param.tipMsg = pJsonArray.getString(0);
            param.scan1Dim = true;
            param.scanQR = true;
            param.showLightButton = false;
            param.finishWhenSuccess = true;
            param.titleBar = title;
            param.formats = new ArrayList<>();
            // The format list follows the two flags set above, so both the simple 1D types and the
            // QR types are added.
            if (param.scan1Dim) {
                param.formats.addAll(WinScannerHelper.ONE_D_CODE_TYPES_SIMPLE);
            }
            if (param.scanQR) {
                param.formats.addAll(WinScannerHelper.QR_CODE_TYPES);
            }
            Class<?> scanClass = WinScannerHelper.getFragment(2);
            Intent scanIntent = new Intent(mActivity, scanClass);
            // The parameters travel through TempData under the key "ScannerParam" rather than as
            // an Intent extra.
            TempData.put("ScannerParam", param);
            NaviEngine.doJumpForwardWithResult(mActivity, scanIntent, OPEN_QR_SCANNER_RESULT_CODE);
            mCordovaCallback.registCallback();
        } else {
            WinLog.t("this user is not login");
        }

        return true;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == OPEN_QR_SCANNER_RESULT_CODE) {
            String scanResult = WinScannerHelper.getScanResult(data);
            // A non-empty result leaves the dialog showing here; only an empty or missing result
            // hides it.
            if (TextUtils.isEmpty(scanResult)) {
                ((IActivityProgressDialog) mActivity).hideProgressDialog();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean jsbridge(String pData, CallBackFunction pCallBack) throws Exception {
        return false;
    }
}
