/*
 * Opens the scanner screen and returns the scanned code to the web page. Both entry points pass
 * their first parameter as tip text to openQRScanner. That method fills a ScannerParam, stores it
 * in TempData under "ScannerParam", and starts the scanner fragment for a result with request code
 * 1003. onActivityResult matches that code and reads the scan result. It delivers the result to
 * the JS bridge callback if one is set, otherwise to the Cordova callback as {"qrCode": ...}.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winscanner.WinScannerHelper;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.libadapter.winscannersdk.ScannerParam;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 打开扫描二维码界面，并返回扫码后的二维码信息
 * 参数为需要在扫码界面显示的说明信息；
 * cordova返回
 * {"qrCode" : "扫描到的二维码或条形码信息"}
 */
public class openQRScanner extends BaseWebAction {
    /**
     * Used as the request code for doJumpForwardWithResult and matched again in onActivityResult.
     */
    private final static int OPEN_QR_SCANNER_RESULT_CODE = 1003;

    @Override
    public boolean cordova(JSONArray param, CordovaCallback callback) throws JSONException {
        String tipMsg = param.getString(0);
        // false restricts Cordova callers to QR codes.
        openQRScanner(tipMsg, false);
        return true;
    }

    @Override
    public boolean jsbridge(String param, CallBackFunction function) throws Exception {
        JSONObject obj = new JSONObject(param);
        JSONArray array = obj.getJSONArray("getInterfaceInfo");
        String tipMsg = array.getString(0);
        // true adds one-dimensional barcode formats for JS bridge callers.
        openQRScanner(tipMsg, true);
        return true;
    }

    private void openQRScanner(String tipMsg, boolean scan1Dim) {
        ScannerParam data = new ScannerParam();
        data.tipMsg = tipMsg;
        data.scan1Dim = scan1Dim;
        data.scanQR = true;
        data.showLightButton = false;
        data.finishWhenSuccess = true;
        // Simple one-dimensional types are added first when scan1Dim is set, then the QR types.
        // With scan1Dim false, the list holds only QR_CODE_TYPES.
        data.formats = new ArrayList<>();
        if (data.scan1Dim) {
            data.formats.addAll(WinScannerHelper.ONE_D_CODE_TYPES_SIMPLE);
        }
        if (data.scanQR) {
            data.formats.addAll(WinScannerHelper.QR_CODE_TYPES);
        }
        Class<?> claz = WinScannerHelper.getFragment(2);
        Intent intent = new Intent(mActivity, claz);
        // The parameters travel through TempData under "ScannerParam", not as intent extras, and
        // are stored before the jump starts.
        TempData.put("ScannerParam", data);
        NaviEngine.doJumpForwardWithResult(mActivity, intent, OPEN_QR_SCANNER_RESULT_CODE);
        // Called after the jump on both the Cordova and the JS bridge path.
        mCordovaCallback.registCallback();
    }


    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == OPEN_QR_SCANNER_RESULT_CODE) {
            String result = WinScannerHelper.getScanResult(data);
            // The JS bridge callback takes precedence over the Cordova one; a null or empty result
            // is sent as "".
            if (mCallBackFunction != null) {
                if (TextUtils.isEmpty(result)) {
                    mCallBackFunction.onCallBack("");
                } else {
                    mCallBackFunction.onCallBack(result);
                }
            } else if (mCordovaCallback != null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("qrCode", result == null ? "" : result);
                } catch (JSONException e) {
                    WinLog.e(e);
                }
                mCordovaCallback.success(jsonObject);
            }
            // Returns true for this request code and false for any other.
            return true;
        }
        return false;
    }

}
