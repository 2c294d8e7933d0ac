/*
 * String helpers: splitting a server tip into a bracketed title and a body, detecting ASCII or
 * full-width punctuation, pulling number runs out of text, formatting amounts to two decimals
 * while keeping a leading yen or minus sign, and cutting the navigation query URL down to scheme,
 * host and port.
 */
package zct.hsgd.winbase.utils;

import android.content.Context;
import android.text.TextUtils;

import java.net.URI;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.winlog.WinLog;

public class StrUtils {

    /**
     * 从服务端返回的tip中获取提示信息String[2],标题、内容
     */
    public static String[] getStrFromTip(String tip) {

        String[] ts = new String[2];
        int x = tip.indexOf("[");
        int y = tip.indexOf("]");
        // "[Note]Saved" gives title "Note" and body "Saved"; with no "]" or with "]" before "[",
        // the title stays null and the whole tip is the body.
        if (x < y) {
            ts[0] = tip.substring(x + 1, y);
            ts[1] = tip.substring(y + 1, tip.length());
        } else {
            ts[1] = tip;
        }

        return ts;
    }

    public static boolean isHaveSpecialChar(String str) {
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // find() looks for a special character anywhere, so both "a!" and "!" return true.
        return m.find();
    }

    public static String[] getAllFloatFromStr(String str) {
        String[] sss = new String[0];
        // A null str is kept as null and skipped by the check below.
        str = str != null ? str.trim() : null;
        String str2 = "";
        if (str != null && !"".equals(str)) {
            for (int i = 0; i < str.length(); i++) {
                if ((str.charAt(i) >= 48 && str.charAt(i) <= 57) || str.charAt(i) == '.') {
                    str2 += str.charAt(i);
                } else {
                    // A non-digit right after a digit ends a run with a comma, so "a12b3.5c"
                    // builds "12,3.5," and split drops the trailing empty piece, giving
                    // {"12","3.5"}.
                    if (i > 0 && (str.charAt(i - 1) >= 48 && str.charAt(i - 1) <= 57)) {
                        str2 += ",";
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(str2)) {
            sss = str2.split(",");
        }
        return sss;
    }

    //score只返回两位小数
    public static String get2Double(String score) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if (!TextUtils.isEmpty(score)) {
            if (score.startsWith("¥")) {
                String s = score.substring(1);
                return "¥" + decimalFormat.format(s != null ? Double.valueOf(s) : 0);
            } else if (score.startsWith("-¥")) {
                String s = score.substring(2);
                return "-¥" + decimalFormat.format(s != null ? Double.valueOf(s) : 0);
            } else if (score.startsWith("-")) {
                String s = score.substring(1);
                return "-" + decimalFormat.format(s != null ? Double.valueOf(s) : 0);
            } else {
                return decimalFormat.format(Double.valueOf(score));
            }

        }
        return "";
    }


    /**
     * 获取域名地址
     */
    public static String getHostUrl(Context context) {
        NaviHelper naviHelper = NaviHelper.getInstance(context);
        String result = "";
        try {
            String url = naviHelper.getQueryUrl();
            URI u1 = new URI(url);
            // Only scheme, host and port are kept, and a port of -1 (none given) is left out.
            URI u2 = new URI(u1.getScheme(), null, u1.getHost(), u1.getPort(), null, null, null);
            result = String.valueOf(u2);
        } catch (Exception e) {
            WinLog.e(e);
        }
        return result;
    }
}
