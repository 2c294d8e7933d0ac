/*
 * Holds only String constants, each equal to its own name in lower case, so CLICK_CART_PAY is
 * "click_cart_pay". They sit in groups under the Chinese headings. In most groups the PAGE_
 * constant and the CLICK_ constants share a second word, as PAGE_CART does with CLICK_CART_ADD.
 * Changing a value changes the string every user of that constant receives, while renaming a
 * constant leaves its value unchanged.
 */
package zct.hsgd.component.event;

public class EventId {

    //首页
    public final static String CLICK_HOME_SEARCH = "click_home_search";
    /**
     * The home group has no PAGE_ constant of its own.
     */
    public final static String CLICK_HOME_ALL_BRANDS = "click_home_all_brands";
    public final static String CLICK_HOME_ACTION = "click_home_action";

    //搜索（输入前）
    public final static String PAGE_SEARCH = "page_search";
    /**
     * SEARCH appears twice here, giving "click_search_searching".
     */
    public final static String CLICK_SEARCH_SEARCHING = "click_search_searching";

    //搜索 （类型）
    public final static String PAGE_SEARCH_LIST = "page_search_list";
    /**
     * These share the click_search_ prefix with the group above; the two groups' page constants
     * differ only by the _list suffix.
     */
    public final static String CLICK_SEARCH_BRANDS = "click_search_brands";
    public final static String CLICK_SEARCH_GOODS = "click_search_goods";
    public final static String CLICK_SEARCH_DEALERS = "click_search_dealers";
    public final static String CLICK_SEARCH_SALESRANK = "click_search_salesrank";
    public final static String CLICK_SEARCH_FILTER = "click_search_filter";
    public final static String CLICK_SEARCH_GOODS_DETAIL = "click_search_goods_detail";
    public final static String CLICK_SEARCH_ADD_CART = "click_search_add_cart";
    /**
     * Differs from CLICK_CAT_CART only by search versus cat.
     */
    public final static String CLICK_SEARCH_CART = "click_search_cart";

    //分类
    public final static String PAGE_CAT = "page_cat";
    /**
     * Every constant in this group begins with click_cat_ or page_cat.
     */
    public final static String CLICK_CAT_TOPCAT = "click_cat_topcat";
    public final static String CLICK_CAT_SUBCAT = "click_cat_subcat";
    public final static String CLICK_CAT_SALESRANK = "click_cat_salesrank";
    public final static String CLICK_CAT_FILTER = "click_cat_filter";
    public final static String CLICK_CAT_GOODS_DETAIL = "click_cat_goods_detail";
    public final static String CLICK_CAT_ADD_CART = "click_cat_add_cart";
    public final static String CLICK_CAT_MOREDEALERS = "click_cat_moredealers";
    public final static String CLICK_CAT_CART = "click_cat_cart";

    //购物车
    public final static String PAGE_CART = "page_cart";
    /**
     * Every constant in this group begins with click_cart_ or page_cart.
     */
    public final static String CLICK_CART_SELECTDEALER = "click_cart_selectdealer";
    public final static String CLICK_CART_SELECTGOODS = "click_cart_selectgoods";
    public final static String CLICK_CART_SELECTALL = "click_cart_selectall";
    public final static String CLICK_CART_NUMBER = "click_cart_number";
    public final static String CLICK_CART_REDUCE = "click_cart_reduce";
    public final static String CLICK_CART_ADD = "click_cart_add";
    public final static String CLICK_CART_PAY = "click_cart_pay";
    public final static String CLICK_CART_DEALER = "click_cart_dealer";

    //我的
    public final static String PAGE_MYINFO = "page_myinfo";
    public final static String CLICK_MYINFO_USERDETAIL = "click_myinfo_userdetail";
    public final static String CLICK_MYINFO_BRANDSINFO = "click_myinfo_brandsinfo";
    /**
     * POINTS1 and POINTS2 differ only in the trailing digit of their values.
     */
    public final static String CLICK_MYINFO_POINTS1 = "click_myinfo_points1";
    public final static String CLICK_MYINFO_POINTS2 = "click_myinfo_points2";
    /**
     * The four order constants share the click_myinfo_orders_ prefix and differ only in their last
     * word.
     */
    public final static String CLICK_MYINFO_ORDERS_ALL = "click_myinfo_orders_all";
    public final static String CLICK_MYINFO_ORDERS_TBD = "click_myinfo_orders_tbd";
    public final static String CLICK_MYINFO_ORDERS_TBC = "click_myinfo_orders_tbc";
    public final static String CLICK_MYINFO_ORDERS_RECEIVED = "click_myinfo_orders_received";
    public final static String CLICK_MYINFO_COUPON = "click_myinfo_coupon";
    public final static String CLICK_MYINFO_CART = "click_myinfo_cart";
    public final static String CLICK_MYINFO_PREPAY = "click_myinfo_prepay";
    /**
     * Sits in this group, while PAGE_INVITE further down has no click constants beside it.
     */
    public final static String CLICK_MYINFO_INVITE = "click_myinfo_invite";
    public final static String CLICK_MYINFO_FEEDBACK = "click_myinfo_feedback";
    public final static String CLICK_MYINFO_PRIZE = "click_myinfo_prize";

    //开卡
    public final static String PAGE_INVITE = "page_invite";

    //品牌学院
    public final static String PAGE_MYINFO_BRANDCOLLEGE = "page_myinfo_brandcollege";

    //下单提交
    public final static String PAGE_PREORDER = "page_preorder";
    public final static String CLICK_PREORDER_ADDRESS = "click_preorder_address";
    public final static String CLICK_PREORDER_GOODSLIST = "click_preorder_goodslist";
    public final static String CLICK_PREORDER_REMARK = "click_preorder_remark";
    /**
     * A different string from CLICK_MYINFO_COUPON, though both end in coupon.
     */
    public final static String CLICK_PREORDER_COUPON = "click_preorder_coupon";
    public final static String CLICK_PREORDER_INVITECODE = "click_preorder_invitecode";
    public final static String CLICK_PREORDER_SUBMIT = "click_preorder_submit";

    //品牌列表
    public final static String PAGE_BRANDS = "page_brands";
    /**
     * Does not follow the click_brands_ prefix of its neighbours and instead begins
     * click_all_brands_.
     */
    public final static String CLICK_ALL_BRANDS_BRAND = "click_all_brands_brand";
    public final static String CLICK_BRANDS_BANNER = "click_brands_banner";
    public final static String CLICK_BRANDS_CAT = "click_brands_cat";

    //品牌客服频道
    public final static String PAGE_CHATCHANNEL = "page_chatchannel";
    /**
     * Every constant in this group begins with click_chatchannel_ or page_chatchannel.
     */
    public final static String CLICK_CHATCHANNEL_CS = "click_chatchannel_cs";
    public final static String CLICK_CHATCHANNEL_CHAT = "click_chatchannel_chat";
    public final static String CLICK_CHATCHANNEL_ADDBOOK = "click_chatchannel_addbook";

    //H5跳转
    public final static String PAGE_H5 = "page_h5";
}
