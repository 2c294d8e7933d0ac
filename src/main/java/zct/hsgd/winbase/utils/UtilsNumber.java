/*
 * Static helpers that turn numbers into display strings: fixed-decimal, money and comma-grouped
 * formats, a digit splitter, a ten-thousand unit abbreviation, and a great-circle distance between
 * two latitude/longitude points. The methods share only the format constants, and formatNumTwo
 * changes the shared NumberFormat before each use.
 */
package zct.hsgd.winbase.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.R;
import zct.hsgd.winbase.WinBase;

public class UtilsNumber {
    /**
     * Patterns that start with # print no integer digit for values below one, so 0.5 becomes
     * ".50000000000000". DecimalFormat rounds half-even by default.
     */
    private static final DecimalFormat DFFOURTEEN = new DecimalFormat("#.00000000000000");
    private static final DecimalFormat DFFIVE = new DecimalFormat("#.00000");
    private static final NumberFormat DFTWO = NumberFormat.getNumberInstance();
    private static final DecimalFormat DFTWOMONEY = new DecimalFormat("0.00");
    private static final DecimalFormat DFSIX = new DecimalFormat("###0.000000");

    private static final DecimalFormat DF_COMMA = new DecimalFormat("#,##0.00");

    private static double EARTH_RADIUS = 6378137.0;

    /**
     * Splits a number into its decimal digits, most significant first. For 305 the remainder loop
     * collects 5, 0, 3, and the reverse copy gives [3, 0, 5]. Zero yields [0], and a negative
     * number skips the loop and yields an empty list.
     */
    public static List<Integer> decomposeInteger(Integer number) {
        List<Integer> decomposes = new ArrayList();
        List<Integer> ds = new ArrayList();
        if (number == 0) {
            decomposes.add(0);
        }
        while (number > 0) {
            decomposes.add(number % 10);
            number = number / 10;
        }
        for (int i = decomposes.size() - 1; i >= 0; i--) {
            ds.add(decomposes.get(i));
        }
        return ds;
    }

    /**
     * 获取精确到六位的小数
     */
    public static String formatNumSix(double f) {
        return DFSIX.format(f);
    }

    /**
     * 保留小数点后14位
     */
    public static String formatNumFourteen(Double d) {
        return DFFOURTEEN.format(d);
    }

    /**
     * 保留小数点后5位
     */
    public static String formatNumFive(Double d) {
        return DFFIVE.format(d);
    }

    /**
     * 保留小数点后两位
     */
    public static String formatNumTwo(Double d2) {
        // The digit limit is set on every call because DFTWO is a shared instance. Grouping and
        // separators follow the default locale.
        DFTWO.setMaximumFractionDigits(2);
        return DFTWO.format(d2);
    }

    /**
     * Values up to zero give "0" and values below 10000 come back unchanged. Larger values are
     * divided by 10000 and rounded half-up to one decimal, so 12345 gives 1.2 followed by the
     * R.string.wan text.
     */
    public static String toUnitWan(int cur) {
        if (cur <= 0) {
            return "0";
        } else if (cur < 10000) {
            return cur + "";
        }
        return new BigDecimal(cur / (double) 10000).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "" + WinBase.getApplicationContext().getString(R.string.wan);
    }

    /**
     * 保留2位小数
     */
    public static String formatMoneyTwo(Double d) {
        return DFTWOMONEY.format(d);
    }

    public static String formatCommaTwo(Double d) {
        return DF_COMMA.format(d);
    }


    /**
     * 获取两个经纬度之间的距离
     *
     * @param lat1 第一点的纬度
     * @param lng1 第一点的经度
     * @param lat2 第二点的纬度
     * @param lng2 第二点的经度
     * @return 返回的距离，单位m
     */
    public static double getDistance(double lat1, double lng1, double lat2,
                                     double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        // Haversine formula: a and b are the latitude and longitude differences in radians. The
        // result is the central angle, and multiplying it by the radius gives meters.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to four decimal places, so 1234.56789 becomes 1234.5679.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    public static String getEnglishString(BigDecimal number) {
        if (number != null) {
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
            return decimalFormat.format(number);
        }
        return "";
    }
    /**
     * @param number
     * @return 小数位显示
     */
    public static String getMoneyString(BigDecimal number) {
        if (number != null) {
            DecimalFormat decimalFormat = new DecimalFormat("###0.00");
            return decimalFormat.format(number);
        }
        return "";
    }
    public static String getEnglishString1(BigDecimal number) {
        // Optional fraction digits drop trailing zeros, so 1234.50 prints as "1,234.5".
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.##");
        return decimalFormat.format(number);
    }

    public static String getEnglishString(int number) {
        DecimalFormat decimalFormat = new DecimalFormat("#,##0");
        return decimalFormat.format(number);
    }

    /**
     * Empty or null text gives "0". Otherwise the text is parsed as a double, so "1234.5" gives
     * "1,234.50" and non-numeric text throws NumberFormatException.
     */
    public static String getEnglishString(String number) {
        if (TextUtils.isEmpty(number)) {
            return "0";
        }
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        return decimalFormat.format(Double.parseDouble(number));
    }

    public static String getNumberString(BigDecimal number) {
        if (number == null) {
            return "0";
        }
        // intValue truncates the fraction, so 12.9 gives "12".
        return number.intValue() + "";
    }

    /**
     * Returns the first two fractional digits without rounding. For 12.345, subtracting 12 leaves
     * 0.345, which is cut down to 0.34 and formatted as ".34". substring(1) then drops the dot to
     * give "34".
     */
    public static String getDecimalString(BigDecimal number) {
        if (number == null) {
            return "00";
        }
        BigDecimal decimal = new BigDecimal(number.intValue());
        BigDecimal decimalNumber = number.subtract(decimal)
                .setScale(2, BigDecimal.ROUND_DOWN);
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        return decimalFormat.format(decimalNumber).substring(1);
    }

    /**
     * Groups a whole-number string with commas, so "1234567" gives "1,234,567". Empty input
     * returns null, and text that is not a long throws NumberFormatException.
     */
    public static String getNumberFormat(String number) {
        if (!TextUtils.isEmpty(number)) {
            long amount = Long.parseLong(number);
            DecimalFormat decimalFormat = new DecimalFormat("###,###,###,###,###");
            return decimalFormat.format(amount);
        }
        return null;
    }
}
