/*
 * Reaches the scanner library only through reflection, by class and method names in the
 * zct.hsgd.winscanner package, so this module has no compile-time link to it. It resolves scanner
 * screens by a numeric type, builds the launch Intent from a ScannerParam, reads the scan result
 * back out of a returned Intent, and draws QR and one-dimensional barcode bitmaps through static
 * helpers. Each lookup or invocation failure is logged with WinLog and becomes a null result
 * instead of an exception, so callers must check for null. The format-name collections are shared
 * constants that callers such as UtilsScan put into ScannerParam.formats, and getIntent2015 later
 * joins them into the SCAN_FORMATS extra.
 */
package zct.hsgd.component.libadapter.winscanner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import zct.hsgd.component.R;
import zct.hsgd.winbase.libadapter.winscannersdk.ScannerParam;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 注意，请勿直接在代码中使用zct.hsgd.winscanner下的类（WinScannerHelper除外），请务必使用此类！
 */
public class WinScannerHelper {

    /**
     * An unmodifiable list of one-dimensional barcode format names, in a fixed order.
     */
    public static final Collection<String> ONE_D_CODE_TYPES = list("UPC_A", "UPC_E", "EAN_8", "EAN_13", "CODE_39",
        "CODE_93", "CODE_128", "ITF", "RSS_14", "RSS_EXPANDED");
    /**
     * Holds the same ten names as ONE_D_CODE_TYPES but is a separate list instance.
     */
    public static final Collection<String> ONE_D_CODE_TYPES_SIMPLE = list("UPC_A", "UPC_E", "EAN_8", "EAN_13", "CODE_39",
        "CODE_93", "CODE_128", "ITF", "RSS_14", "RSS_EXPANDED");
    /**
     * An immutable one-element set. Adding it to a formats list contributes exactly "QR_CODE".
     */
    public static final Collection<String> QR_CODE_TYPES = Collections.singleton("QR_CODE");

    /**
     * 根据类型通过反射获取扫描界面的类，类型未知或类不存在时返回null
     */
    public static Class<?> getFragment(int fragmentType) {
        try {
            // Only types 0, 1, 2, 5, 6, 7 and 8 are mapped. Any other value, such as 3, 4 or -1,
            // skips the switch and returns null, just as a missing class does.
            switch (fragmentType){
                case 0:
                    return Class.forName("zct.hsgd.winscanner.WinScannerForSample");
                case 1:
                    return Class.forName("zct.hsgd.winscanner.WinScannerForCustomize");
                case 2:
                    return Class.forName("zct.hsgd.winscanner.WinScannerActivity");
                case 5:
                    return Class.forName("zct.hsgd.winscanner.WinScannerForSearch");
                case 6:
                    return Class.forName("zct.hsgd.winscanner.WinScannerForQrCode");
                case 7:
                    return Class.forName("zct.hsgd.winscanner.WinScannerForCustomizeNew");
                case 8:
                    return Class.forName("zct.hsgd.winscanner.WinScannerForShelfSale");
            }
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        }
        return null;
    }

    /**
     * The "content" extra wins. "SCAN_RESULT" is read only when content is null or empty. A null
     * intent gives "", but an intent with neither extra can still give null.
     */
    public static String getScanResult(Intent intent){
        if (intent != null){
            String content = intent.getStringExtra("content");
            if (TextUtils.isEmpty(content))
                content = intent.getStringExtra("SCAN_RESULT");
            return content;
        }

        return "";
    }

    /**
     * Arrays.asList is fixed-size, and the unmodifiable wrapper also blocks set(), so the public
     * constants cannot be changed by callers.
     */
    private static List<String> list(String... values) {
        return Collections.unmodifiableList(Arrays.asList(values));
    }

    /**
     * Returns null if the activity class cannot be loaded or any step throws. An empty tipMsg is
     * replaced by a string resource and written back into the caller's scannerParam, so the object
     * is changed as a side effect.
     */
    public static Intent getIntent2015(Activity context, ScannerParam scannerParam) {

        Intent intent = null;
        try {
            intent = new Intent(context, Class.forName("zct.hsgd.winscanner.WinScannerActivity2015"));
            if (TextUtils.isEmpty(scannerParam.tipMsg)) {
                scannerParam.tipMsg = context.getString(R.string.scan_picture_in_aperture);
            }
            intent.putExtra("PROMPT_MESSAGE", scannerParam.tipMsg);
            intent.putExtra("scanner_titlebar_text", scannerParam.titleBar);
            intent.putExtra("show_scanned_bmp", false);
            // 也可设置为固定的参数
            int screenWidth = UtilsScreen.getScreenWidth(context);
            // 此处设置扫码框的宽和高都是屏幕宽度的1/2
            if (scannerParam.scanQR) {
                // For example, a 1080-pixel-wide screen gives a 540 x 540 scan box.
                int  qrcodewidth = screenWidth / 2;
                intent.putExtra("scan.width", qrcodewidth);
                intent.putExtra("scan.height", qrcodewidth);
            }
            // 此处设置扫码框的宽为屏幕宽度减100，高为屏幕宽度的1/3
            if (scannerParam.scan1Dim) {
                // These puts come after the QR block, so when both flags are set the 1D size
                // overrides it. On a 1080-pixel screen the box becomes 980 x 360.
                intent.putExtra("scan.width", screenWidth - 100);
                intent.putExtra("scan.height", screenWidth / 3);
            }

            // Joins the formats with commas and no spaces, for example ["UPC_A", "QR_CODE"]
            // becomes "UPC_A,QR_CODE". An empty list gives "". A null formats list throws here, is
            // caught below, and makes the method return null.
            StringBuilder formats = new StringBuilder();
            for (String format: scannerParam.formats) {
                if (formats.length() > 0) formats.append(',');
                formats.append(format);
            }

            intent.putExtra("SCAN_FORMATS", formats.toString());

            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        } catch (Throwable e) {
            // The catch takes Throwable, so any error, including a missing activity class, yields
            // null rather than a half-built intent.
            WinLog.e(e);
            return null;
        }
        return intent;
    }

    /**
     * Square shortcut: the same value is used for width and height, with format code 0 and margin
     * 0.
     */
    public static Bitmap createQrCodeBitmap(String contents, int dimension) {
        return createQrCodeBitmap(contents, dimension, dimension, 0, 0);
    }

    /**
     * The helper is looked up and invoked on every call, with no caching. Any of the listed
     * reflection failures is logged and the method returns null.
     */
    public static Bitmap createQrCodeBitmap(String contents, int width, int height, int formatCode, int margin) {
        Bitmap bitmap = null;
        try {
            Method method = Class.forName("zct.hsgd.winscanner.utils.QRCodeHelper").
                    getMethod("createQRBitmap", String.class, int.class, int.class, int.class, int.class);
            Object obj = method.invoke(null, contents, width, height, formatCode, margin);
            bitmap = (Bitmap) obj;
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (IllegalArgumentException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
        return bitmap;
    }
    
    /**
     * Like createQrCodeBitmap, but it calls the one-dimensional helper with an extra boolean. The
     * Boolean argument is unboxed to the helper's primitive boolean during invoke.
     */
    public static Bitmap createODBitmap(String contents, int width, int height, int formatCode, int margin, Boolean text) {
        Bitmap bitmap = null;
        try {
            Method method = Class.forName("zct.hsgd.winscanner.utils.ODCodeHelper").
                    getMethod("createODBitmap", String.class, int.class, int.class, int.class, int.class, boolean.class);
            Object obj = method.invoke(null, contents, width, height, formatCode, margin , text);
            bitmap = (Bitmap) obj;
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (IllegalArgumentException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
        return bitmap;
    }

    /**
     * 获取 SalesPromotionScanAcvivity.class
     */
    public static Class<?> getSalesPromotionScanAcvivity(){
        // Returns null when the class is not present at runtime.
        Class<?> clazz = null;
        try {
            clazz = Class.forName("zct.hsgd.winscanner.application.scan.SalesPromotionScanAcvivity");
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        }
        return clazz;
    }
}
