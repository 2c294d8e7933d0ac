/*
 * Builds a ScannerParam preset for QR-only scanning: it copies in the caller's tip, title and
 * screen height, turns on the light button and leaves the scanner open after a successful read.
 * Its formats list is filled from WinScannerHelper.QR_CODE_TYPES.
 */
package zct.hsgd.component.libadapter.winscanner;

import android.app.Activity;

import java.util.ArrayList;

import zct.hsgd.winbase.libadapter.winscannersdk.ScannerParam;
import zct.hsgd.winbase.utils.UtilsResource;
import zct.hsgd.winbase.utils.UtilsScreen;

public class UtilsScan {

    public UtilsScan() {
    }

    public static ScannerParam getScanViewQr(Activity context, String msg, String title, String id) {
        ScannerParam scannerParam = new ScannerParam();
        scannerParam.tipMsg = msg;
        scannerParam.scan1Dim = false; // 1D码
        scannerParam.scanQR = true;    // 2D码
        scannerParam.finishWhenSuccess = false;// 是否在成功后自动finish
        scannerParam.titleBar = title;
        scannerParam.height = UtilsScreen.getScreenHeight(context);
        scannerParam.showLightButton = true;
        // A result of 0 is skipped, so scanner_layout_id keeps whatever default ScannerParam gives
        // it.
        int layoutId = UtilsResource.getResIdByName(id,"layout");
        if (0 != layoutId) {
            scannerParam.scanner_layout_id = layoutId;
        }

        // A fresh list is made on each call. With scan1Dim false and scanQR true, it ends up as
        // exactly ["QR_CODE"].
        scannerParam.formats = new ArrayList<String>();
        if (scannerParam.scan1Dim)
            scannerParam.formats.add("QR_CODE");
        if (scannerParam.scanQR)
            scannerParam.formats.addAll(WinScannerHelper.QR_CODE_TYPES);

        return scannerParam;
    }
}
