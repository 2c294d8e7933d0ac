/*
 * Defines string keys for page views and click actions across chat, team, coupon and location
 * screens. Each value is the same text as its constant name, so a key keeps one spelling wherever
 * it is passed or compared. The class holds only constants and no state.
 */
package zct.hsgd.nimsdk.constant;

public class EventConstantsNimSdk {
    /**
     * Unlike the keys below, this one names a login error code rather than a page or a click.
     */
    public static final String IM_LOGIN_ERROR_CODE = "IM_LOGIN_ERROR_CODE";

    public static final String NTES_GALLERY_PAGE = "NTES_GALLERY_PAGE";//相册页面
    public static final String WC_SESSION_PAGE = "WC_SESSION_PAGE";//聊天界面
    public static final String WC_INVITE_MEMBER_CLICK = "WC_INVITE_MEMBER_CLICK";//邀请成员点击
    public static final String WC_KICK_MEMBER_CLICK = "WC_KICK_MEMBER_CLICK";//踢人点击
    public static final String WC_NEW_GROUP_CLICK = "WC_NEW_GROUP_CLICK";//创建新群点击
    public static final String WC_SESSION_ORDERS_CLICK = "WC_SESSION_ORDERS_CLICK";//聊天订单点击
    public static final String WC_SESSION_DELETE_CLICK = "WC_SESSION_DELETE_CLICK";//会话删除
    public static final String WC_CONFIRM_INVITED_MEMBER_CLICK = "WC_CONFIRM_INVITED_MEMBER_CLICK";//邀请成员确定点击
    public static final String WC_CONFIRM_KICKED_MEMBER_CLICK = "WC_CONFIRM_KICKED_MEMBER_CLICK";//踢人确定点击
    public static final String WC_CONFIRM_SELECTED_MEMBER_CLICK = "WC_CONFIRM_SELECTED_MEMBER_CLICK";//多选成员界面确定点击
    public static final String WC_SESSION_PERSON_INFO_CLICK = "WC_SESSION_PERSON_INFO_CLICK";//聊天对象个人资料页
    public static final String WC_SESSION_AVATAR_CLICK = "WC_SESSION_AVATAR_CLICK";//会话列表人像点击
    /**
     * Keys ending in PAGE mark a screen being shown, while those ending in CLICK mark a user tap.
     */
    public static final String NIM_TEAM_CARD_PAGE = "NIM_TEAM_CARD_PAGE";//群信息显示
    public static final String WC_SESSION_LIST_PAGE = "WC_SESSION_LIST_PAGE";//会话列表显示
    public static final String WC_SESSION_CALL_CLICK = "WC_SESSION_CALL_CLICK";//点击电话

    /**
     * The WCIM keys from here cover sending, viewing, setting up and claiming coupons.
     */
    public static final String WCIM_SEND_COUPON_CLICK = "WCIM_SEND_COUPON_CLICK";//聊天发送优惠券点击
    public static final String WCIM_COUPON_ICON_CLICK = "WCIM_COUPON_ICON_CLICK";//聊天链接到优惠券详情
    /**
     * Pinning and unpinning a session use two separate keys rather than one toggled key.
     */
    public static final String WC_SESSION_TOP_CLICK = "WC_SESSION_TOP_CLICK";//会话置顶点击
    public static final String WC_SESSION_CANCEL_TOP_CLICK = "WC_SESSION_CANCEL_TOP_CLICK";//会话取消置顶点击

    public static final String WCIM_COUPON_TEMPLATE_PAGE = "WCIM_COUPON_TEMPLATE_PAGE";//优惠券模板界面
    public static final String WCIM_SET_COUPON_PAGE = "WCIM_SET_COUPON_PAGE";//优惠券设置界面
    public static final String WCIM_GET_COUPON_DETAIL_PAGE = "WCIM_GET_COUPON_DETAIL_PAGE";//优惠券领取界面
    public static final String WCIM_GET_COUPON_CLICK = "WCIM_GET_COUPON_CLICK";//领取优惠券

    /**
     * Viewing a location and sending one are tracked as distinct clicks.
     */
    public static final String WC_SESSION_CHECK_LOCATION_CLICK = "WC_SESSION_CHECK_LOCATION_CLICK";//查看位置
    public static final String WC_SESSION_SEND_LOCATION_CLICK = "WC_SESSION_SEND_LOCATION_CLICK";//发送位置
}
