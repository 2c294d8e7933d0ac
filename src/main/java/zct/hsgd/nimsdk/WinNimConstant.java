/*
 * Holds only public static final String constants, grouped by purpose, that give shared key names
 * and code values for message pages, push, area trees, IM login and account types.
 */
package zct.hsgd.nimsdk;

public class WinNimConstant {
    //消息页面跳转
    public static final String MSG_PAGE = "page";
    public static final String MSG_TITLE = "title";
    /**
     * The key text is "extJsonMsg", not "ext", so any reader of this field must use the constant
     * rather than its name.
     */
    public static final String MSG_EXT= "extJsonMsg";
    public static final String MSG_PARAM="msgQueryParam";
    public static final String MSG_OBJ="message";
    public static final String MSG_PAGE_TYPE ="pagetype";
    /**
     * "type" and "pagetype" in the line above are separate keys.
     */
    public static final String MSG_TYPE = "type";
    public static final String MSG_MSGID = "msgId";
    public static final String MSG_TRANSFERAUDIO="transferaudio";
    public static final String MSG_AUDIOURL="audiourl";

    // 推送
    public static final String MSG_BUSINESS_TYPE ="businessType";
    public static final String MSG_POP ="isPop";
    public static final String KEY_PUSH_MSG_UNREAD = "push_msg_unread";
    public static final String MSG_NOTIFYID = "notifyID";


    //区域树
    public static final String MSG_TREE_CODE_VTC = "vtcTreeCode";
    public static final String MSG_TREE_CODE_DEALER = "dealerTreeCode";
    public static final String MSG_TREE_CODE_PACK = "packTreeCode";
    //动态
    //BD
    public static final String MSG_TYPE_ONE = "1";
    //经销商
    public static final String MSG_TYPE_TWO = "2";
    //店员
    public static final String MSG_TYPE_THREE = "3";

    // 透传动作
    public static final String NOTIFICATION_ACTION = "zct.hsgd.im.notificationaction";

    public static final String IM_LOGIN_INFO_SP = "imLoginInfo";
    /**
     * The stored key is "imUserName" although the constant says account.
     */
    public static final String IM_ACCOUNT = "imUserName";//im的accid
    public static final String IM_PWD = "imPwd";

    //单个登录帐号的账户相关类型--admin，门店负责人,saler
    public static final String ADMIN="admin";
    public static final String DEALER="dealer";
    public static final String SALER="saler";
    /**
     * BD maps to "sr", so a match on "bd" would miss it.
     */
    public static final String BD="sr";
}
