/*
 * Wraps an OCR service class that is looked up by name at runtime, so this module compiles without
 * it. Each public method finds a static method of that class by name and parameter types and
 * invokes it with a null target. Any failure, including the class not being found and mHelper
 * staying null, is caught and logged, so calls never throw to the caller. Results reach callers
 * only through the listener interfaces passed in. Two local helpers check recognised text without
 * using the service.
 */
package zct.hsgd.component.libadapter.ocrhelper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zct.hsgd.widget.WeelIml;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.winlog.WinLog;

public class OcrHelper{
    private Class<?> mHelper;

    public OcrHelper(){
        try {
            // If loading fails, mHelper stays null. Every later call then hits a
            // NullPointerException inside its try, which is logged and otherwise ignored.
            mHelper = Class.forName("com.baidu.ocr.util.RecognizeService");
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    public void initOcrAccessToken(){
        try {
            Method method = mHelper.getMethod("initAccessToken");
            // A null target works only because the looked-up method is static.
            method.invoke(null);
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    public void initOcrAccessToken(IOcrInitListener listener){
        try {
            Method method = mHelper.getMethod("initAccessToken", IOcrInitListener.class);
            method.invoke(null, listener);
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    public boolean isHasGotToken(){
        try {
            Method method = mHelper.getMethod("isHasGotToken");
            // A failed lookup, a thrown invocation or a null result (which fails on unboxing) all
            // land in the catch, which reports false.
            return (Boolean) method.invoke(null);
        } catch (Exception e) {
            WinLog.e(e);
            return false;
        }
    }

    public void releaseOcr(){
        try {
            Method method = mHelper.getMethod("releaseOcr");
            method.invoke(null);
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    public void recGeneral(String filePath, IOcrServiceListener listener){
        try {
            // The parameter types must match the target signature exactly, or getMethod throws
            // NoSuchMethodException and the call is logged and skipped without the listener being
            // called.
            Method method = mHelper.getMethod("recGeneral", String.class, IOcrServiceListener.class);
            method.invoke(null, filePath, listener);
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    public void recAccurate(String filePath, IOcrServiceListener listener){
        try {
            Method method = mHelper.getMethod("recAccurate", String.class, IOcrServiceListener.class);
            method.invoke(null, filePath, listener);
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    public void recIdCard(OcrIDCardParam param, IOcrListener listener){
        try {
            Method method = mHelper.getMethod("recIdCard", OcrIDCardParam.class, IOcrListener.class);
            method.invoke(null, param, listener);
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    public void recBusinessLicense(String filePath, IOcrListener listener){
        try {
            Method method = mHelper.getMethod("recBusinessLicense", String.class, IOcrListener.class);
            method.invoke(null, filePath, listener);
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    public void recBankCard(String filePath, IOcrListener listener){
        try {
            Method method = mHelper.getMethod("recBankCard", String.class, IOcrListener.class);
            method.invoke(null, filePath, listener);
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * Returns true as soon as words contains the name of any list item. An empty or null list
     * gives false.
     */
    public boolean isLicensePhoto(List<WeelIml> list, String words) {
        if (!UtilsCollections.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (words.contains(list.get(i).getName())){
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isSalerStorePhoto(String words) {
        // The character class spans the CJK ideograph range U+4E00 to U+9FA5, so find() is true if
        // at least one such character appears anywhere. For example, "abc中" gives true and
        // "abc123" gives false.
        Pattern pat = Pattern.compile("[\u4e00-\u9fa5]");//正则判断
        Matcher matcher = pat.matcher(words);//正则判断
        boolean rs = matcher.find();
        if (rs) {
            return true;
        }
        return false;
    }

}
