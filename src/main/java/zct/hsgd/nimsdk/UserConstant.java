package zct.hsgd.nimsdk;

/**
 * <p>
 * 用户基本信息枚举
 */

public class UserConstant {

    /**
     * Numeric keys for user profile fields; values must stay unique since callers may switch on
     * them.
     */
    public static final int KEY_NICKNAME = 1;  //用户昵称
    public static final int KEY_GENDER = 2;  //用户性别
    public static final int KEY_BIRTH = 3;   //用户生日
    public static final int KEY_PHONE = 4;   //用户手机号码
    public static final int KEY_EMAIL = 5;   //用户邮箱
    public static final int KEY_SIGNATURE = 6;   //用户签名
    public static final int KEY_ALIAS = 7;   //推送关联的Alias

}
