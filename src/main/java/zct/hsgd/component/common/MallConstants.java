/*
 * Integer codes and string keys for the mall pages: product and cart types, operation codes for
 * address, cart, bill and order requests, extra keys, payment methods and sort orders. Several
 * codes share numbers across groups; 1, for example, is PTYPE_SCORE, CAR_TYPE_WISH,
 * ADDRESS_OPTYPE_ADD and CAR_OPTYPE_ADD. A number's meaning therefore depends on the field it is
 * sent or compared in, and values must not be swapped between groups.
 */
package zct.hsgd.component.common;

public class MallConstants {
    public static final int PTYPE_MALL = 0;// 商城
    public static final int PTYPE_SCORE = 1;// 积分商城
    /**
     * Cart list types, separate from the CAR_OPTYPE operation codes below even though the numbers
     * overlap.
     */
    public static final int CAR_TYPE_WISH = 1;// 我的愿望清单
    public static final int CAR_TYPE_SHOPPING = 2;// 我的购物车
    public static final int ADDRESS_OPTYPE_DEFAULT = 0;// 默认地址
    public static final int ADDRESS_OPTYPE_ADD = 1;// 新增/修改地址
    public static final int ADDRESS_OPTYPE_DEL = 2;// 删除地址
    public static final String ISSHOW_LIST = "1";// 显示收货地址
    /**
     * ISSHOW_NOT_LIST and NOSHOW_LIST are both "2", so a check against either matches the same
     * value.
     */
    public static final String ISSHOW_NOT_LIST = "2";
    public static final String NOSHOW_LIST = "2";// 不显示收货地址
    public static final String WILL_LIST_ADD = "add";// 新增产品到清单
    public static final String WILL_LIST_DEL = "del";// 从清单删除产品
    public static final int CAR_OPTYPE_SEE = 0;// 查看购物车
    public static final int CAR_OPTYPE_ADD = 1;// 新增购物车
    public static final int CAR_OPTYPE_DEL = 2;// 删除购物车
    public static final int CAR_OPTYPE_CLEAR = 3;// 清空购物车
    public static final int BILL_OPTYPE_NEW_UPDATE = 1;// 新增修改发票信息
    public static final int BILL_OPTYPE_DEL = 2;// 删除发票信息
    public static final int BILL_OPTYPE_GET_MODEL = 3;// 单个发票信息
    public static final int BILL_OPTYPE_GET_BILL = 4;// 获取发票信息

    /**
     * Order operation codes, compared by number, so 1, 2 and 3 here are independent of the cart
     * and address codes with the same values.
     */
    public static final int M709_ORDER_NEW = 1;// 发邮件
    public static final int M709_ORDER_DEL = 2;// 提交销号 修改订单状态
    public static final int M709_ORDER_UNPAY = 3;// 激活订单

    /**
     * String keys shared between the page that stores a value and the page that reads it; each
     * side must use the same constant.
     */
    public static final String EXTRA_MALL_TITLE = "extra_mall_title";
    public static final String EXTRA_MALL_URL = "extra_mall_url";
    public static final String EXTRA_PROMOTION = "extra_promotion";
    public static final String EXTRA_PRODUCT = "extra_product";
    public static final String EXTRA_DEALER_ID = "extra_dealer_id";
    public static final String EXTRA_PRODS_REQ = "extra_prods_req";
    public static final String EXTRA_ASSIST_PRODS_REQ = "extra_assist_prods_req";
    public static final String EXTRA_PROD_CATES = "extra_prod_cates";
    public static final String EXTRA_PROD_CODE = "extra_prod_code";
    public static final String EXTRA_EXCERTI = "extra_excerti";
    public static final String EXTRA_EXCERTI_RECORD = "extra_excerti_record";
    public static final String EXTRA_MALL_CATE_SYS_NO = "extra_mall_cate_sys_no";
    public static final String EXTRA_UPD_RECEIVER_ADR = "extra_upd_receiver_adr";
    public static final String EXTRA_PROD_LIST = "extra_prod_list";
    public static final String EXTRA_PROD_CONDIT_ITEM = "extra_prod_condit_item";
    public static final String EXTRA_FROM_393 = "extra_from_393"; // 不同的来源，返回的页面不一样

    public static final String SHOPPING_ORDER_INFO = "shopping_order_info";
    public static final String SHOPPING_ORDER_JSON = "shopping_order_json";
    public static final String SHOPPING_ADDRESSBOOK = "shopping_addressbook";
    public static final String SHOPPING_ADDRESSBOOKS = "shopping_addressbooks";
    public static final String BILL_TITLE = "bill_title";
    public static final String BILL_CONTENT = "bill_content";
    public static final String BILL_SYSNO = "bill_sysNo";
    public static final String SHOPPING_CART_TIP = "shopping_cart_tip";

    public static final String MALL_AREA = "mall_area";

    public static final String MALL_CODE = "mall_code"; // 积分商品码
    public static final String MALL_ADDRESS = "address"; // 积分收货地址
    /**
     * Payment method codes 41 to 43; compare them through these constants rather than the bare
     * numbers.
     */
    public static final int MMPAY_METHOD = 42;   //兑吧支付
    public static final int BANK_PAY_METHOD = 43;     //银行支付
    public static final int ALIPAY_METHOD = 41;
    public static final String MALL_COUPON = "mall_coupon"; // 优惠券
    public static final String MALL_COUPON_CODE = "mall_coupon_code"; // 优惠券码
    public static final String MALL_COUPON_CHECKED = "mall_coupon_checked"; // 是否选中了优惠券
    public static final String MALL_COUPON_POSITION = "mall_coupon_position"; // 已选中优惠券的位置
    /**
     * A request code; the result handler must compare against this same constant to recognize the
     * reload request.
     */
    public static final int MALL_URL_RELOAD_REQ = 6788; // 跳转Mall页面刷新请求码
    /**
     * Sort codes run 1, 2, 3, 4 and 6; no constant is defined for 5.
     */
    public static final int SORT_DEFAULT = 1;
    public static final int SORT_SALES_COUNT = 2;
    public static final int SORT_PRICE_DESC = 3;// 高->低
    public static final int SORT_PRICE_ASC = 4;// 低->高
    public static final int SORT_ONLINE_TIME = 6;// 上线时间
    public static final int COMMENT_TYPE_ALL = 0; // 全部评论
}
