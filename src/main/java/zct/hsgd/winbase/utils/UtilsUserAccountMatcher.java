package zct.hsgd.winbase.utils;

import java.util.regex.Pattern;

/**
 * 账号、密码等输入内容的格式校验
 */
public class UtilsUserAccountMatcher {

    /** 6 到 16 位、不含空白字符 */
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,16}$");
    /** 大陆手机号：1 开头的 11 位数字 */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** 短信验证码：4 到 6 位数字 */
    private static final Pattern VERIFY_CODE = Pattern.compile("^\\d{4,6}$");
    /** 基本汉字区 */
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    /**
     * 密码格式：长度 6 到 16 位且不含空格等空白字符；null 返回 false。
     */
    public static boolean isPassword(String pwd) {
        return pwd != null && PASSWORD.matcher(pwd).matches();
    }

    /**
     * 是否包含汉字；null 返回 false。
     */
    public static boolean isContainChinese(String str) {
        return str != null && CHINESE.matcher(str).find();
    }

    /**
     * 是否大陆手机号（1 开头的 11 位数字）；null 返回 false。
     */
    public static boolean isPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /**
     * 是否短信验证码格式（4 到 6 位数字）；null 返回 false。
     */
    public static boolean isVerifyCode(String code) {
        return code != null && VERIFY_CODE.matcher(code.trim()).matches();
    }

    private static final Pattern CHAR_AND_NUM_7_20 = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{7,20}$");

    /**
     * 7 到 20 位，只含字母和数字且两者都有。
     */
    public static boolean is_7_20CharAdNum(String str) {
        return str != null && CHAR_AND_NUM_7_20.matcher(str).matches();
    }

    /**
     * 密码校验用：文本里没有汉字时返回 true（调用方在返回 false 时提示“不能含有中文”）。
     */
    public static boolean isChinese(String str) {
        return !isContainChinese(str);
    }
}
