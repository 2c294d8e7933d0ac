/*
 * Turns numeric error codes into display text. getErrMsg first checks messages recorded at runtime
 * in errormsg. If none is found, getErrorDesc tries descriptions loaded by DataSrcManager, then
 * built-in string resources for a fixed set of codes, and finally a generic unknown-error text
 * tagged with the code.
 */
package zct.hsgd.winbase.protocol.datemodel;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.winbase.R;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.errorcode.DataSrcManager;
import zct.hsgd.winbase.winlog.WinLog;

public class ErrorInfoConstants {
    public static final int ERROR_CODE_OK = 0;
    private final static boolean DEBUG = true;
    private static final String TAG = "ErrorInfoConstants";
    public static final int ERROR_CODE_NETWORK_FAILED = -1;
    public static final int ERROR_CODE_662003 = 662003;
    public static final int ERROR_CODE_102100 = 102100;
    public static final int ERROR_CODE_102112 = 102112;
    public static final int ERROR_CODE_102119 = 102119;
    public static final int ERROR_CODE_102122 = 102122;
    public static final int ERROR_CODE_102123 = 102123;
    public static final int ERROR_CODE_110119 = 110119;
    public static final int ERROR_CODE_110109 = 110109;
    public static final int ERROR_CODE_762106 = 762106;
    public static final int ERROR_CODE_766103 = 766103;

    public static final int ERROR_CODE_38701 = 38701;
    public static final int ERROR_CODE_38702 = 38702;
    public static final int ERROR_CODE_39201 = 39201;
    public static final int ERROR_CODE_39202 = 39202;
    public static final int ERROR_CODE_39904 = 39904;

    public static final int ERROR_CODE_44601 = 44601;
    public static final int ERROR_CODE_44602 = 44602;
    public static final int ERROR_CODE_47601 = 47601;
    public static final int ERROR_CODE_47602 = 47602;
    public static final int ERROR_CODE_113004 = 113004;

    private static List<String> prefix = new ArrayList<String>();
    static {
        prefix.add("server_err_code_");
        prefix.add("errorcode_");
        prefix.add("server_error_code_");
        prefix.add("doc_");

    }

    /**
     * Filled by addErrorMsg from server replies; a later message for the same code replaces the
     * earlier one.
     */
    public static HashMap<Integer, String> errormsg = new HashMap<Integer, String>();

    public static void addErrorMsg(int errorid, String errormsg) {
        ErrorInfoConstants.errormsg.put(errorid, errormsg);
    }

    public static String getErrMsg(int errorid) {
        String msg = errormsg.get(errorid);
        // An empty recorded message counts as missing and falls back to getErrorDesc with the
        // application context from WinBase.
        if (TextUtils.isEmpty(msg)) {
            return getErrorDesc(errorid,
                    zct.hsgd.winbase.WinBase.getApplicationContext());
        }
        return msg;
    }

    public static String getErrMsg(String errorid) {
        try {
            // A non-numeric or null id such as abc makes parseInt throw; the exception is logged
            // and the original string is returned unchanged.
            int id = Integer.parseInt(errorid);
            String msg = errormsg.get(id);
            if (TextUtils.isEmpty(msg)) {
                return getErrorDesc(id,
                        zct.hsgd.winbase.WinBase.getApplicationContext());
            }
            return msg;
        } catch (Exception e) {
            WinLog.e(e);
        }
        return errorid;
    }

    public static String getErrorDesc(int errcode, Context context) {
        String desc = "";
        // A loaded description wins over everything below, including the built-in resources.
        desc = DataSrcManager.getInstance().getErrorCodeDesc((errcode));

        // 优先使用已加载的错误码描述
        if (desc != null && !TextUtils.isEmpty(desc)) {
            return desc;
        }

        // The resource branches need a non-null context. Codes without a case, such as 38701, take
        // the default branch, so 12345 gives [12345] followed by the unknown-error text.
        switch (errcode) {
        case ERROR_CODE_102119:
            desc = context.getString(R.string.server_err_code_102119);
            break;
        case ERROR_CODE_102100:
            desc = context.getString(R.string.server_err_code_102100);
            break;
        case ERROR_CODE_110119:
            desc = context.getString(R.string.server_err_code_110119);
            break;
        case ERROR_CODE_110109:
            desc = context.getString(R.string.server_err_code_110109);
            break;
        case ERROR_CODE_762106:
            desc = context.getString(R.string.server_err_code_762106);
            break;
        case ERROR_CODE_766103:
            desc = context.getString(R.string.server_err_code_766103);
            break;
        case ERROR_CODE_662003:
            desc = context.getString(R.string.server_err_code_662003);
            break;
        case ERROR_CODE_39904:
            desc = context.getString(R.string.server_err_code_39904);
            break;
        case ERROR_CODE_113004:
            desc = context.getString(R.string.server_err_code_113004);
            break;
        case ERROR_CODE_OK:
            desc = context.getString(R.string.server_err_code_0);
            break;
        default:
            desc = "[" + errcode + "]"
                    + context.getString(R.string.server_err_unkonw);

            break;
        }

        // Reached only when no loaded description existed; DataSrcManager is asked to initialise
        // its error codes before the resource text is returned.
        DataSrcManager.getInstance().initErrorCode();
        WinLog.t(" errcode is:" + errcode);
        WinLog.t("err string is: " + desc);

        return desc;
    }

    /**
     * Same as getErrorDesc with the arguments in the opposite order.
     */
    public static String getDescByErrorId(Context context, int errcode) {
        return getErrorDesc(errcode, context);
    }

}
