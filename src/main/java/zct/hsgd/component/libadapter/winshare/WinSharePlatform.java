/*
 * String keys that name share targets, passed as the platform argument of WinShareSDKHelper's
 * share calls.
 */
package zct.hsgd.component.libadapter.winshare;

public class WinSharePlatform {
    public static final String QQ               = "QQ";
    public static final String QZONE            = "QZone";
    public static final String WECHAT           = "Wechat";
    public static final String WECHATMOMENTS    = "WechatMoments";
    public static final String SHORTMESSAGE     = "ShortMessage";
    public static final String EMAIL            = "Email";
    public static final String ALIPAY           = "Alipay";
}
