/*
 * Relative web page addresses, each kept as a constant so callers share one spelling. Most are
 * single-page routes where the part after "#/" is a URL fragment, which the browser keeps on the
 * client and does not send to the server. Some paths start with "/" and others do not, so each
 * must be joined to its base address in the way that suits its own form. A few end in "?" or "="
 * and expect the caller to append a query string or value.
 */
package zct.hsgd.winbase.constant;

/**
 * 描 述：wap请求地址url
 */
public class WinWebAddressConstant {

    /**
     * Each route in this group shares the "partner_precharge/" prefix and differs only in the
     * fragment after "#/". Adding a page means adding a route suffix under the same prefix.
     */
    public static final String WALLETRECHARGE_chargeOrder = "partner_precharge/#/chargeOrder";
    public static final String WALLETRECHARGE_charge = "partner_precharge/#/charge";
    public static final String WALLETRECHARGE_chargeSuccess = "partner_precharge/#/chargeSuccess";
    public static final String WALLETRECHARGE_refundInstructions = "partner_precharge/#/refundInstructions";
    public static final String WALLETRECHARGE_cancelRefund = "partner_precharge/#/cancelRefund";
    public static final String WALLETRECHARGE_chargeNotify = "partner_precharge/#/chargeNotify";
    public static final String WALLETRECHARGE_chargeBankInfo = "partner_precharge/#/chargeBankInfo";
    public static final String WALLETRECHARGE_refundsuccess = "partner_precharge/#/refundsuccess";


    /********* 推销员端 ************/
    public static final String WALLETRECHARGE_chargeOrder_saler = "saler_precharge/#/chargeOrder";
    /**
     * This group mirrors the partner group route for route. Only the prefix differs,
     * "saler_precharge/", so the two groups must stay in step when a route is added or renamed.
     */
    public static final String WALLETRECHARGE_charge_saler = "saler_precharge/#/charge";
    public static final String WALLETRECHARGE_chargeSuccess_saler = "saler_precharge/#/chargeSuccess";
    public static final String WALLETRECHARGE_refundInstructions_saler = "saler_precharge/#/refundInstructions";
    public static final String WALLETRECHARGE_cancelRefund_saler = "saler_precharge/#/cancelRefund";
    public static final String WALLETRECHARGE_chargeNotify_saler = "saler_precharge/#/chargeNotify";
    public static final String WALLETRECHARGE_chargeBankInfo_saler = "saler_precharge/#/chargeBankInfo";
    public static final String WALLETRECHARGE_refundsuccess_saler = "saler_precharge/#/refundsuccess";

    // 推销员钱包
    public static final String MYCONPONURL = "/crm/winretaildealer/myCash.do?method=mainMyCoupon";
    // 推销员钱包
    public static final String HUIMONEYURL = "goldStore/homePage/index.html";
    // 推销员钱包  expectedList
    public static final String TVKAMYBONUS_URL = "/h5Servlet.servlet?type=busExpectedList";
    // 推销员钱包
    public static final String MYWINURL = "/crm/crmShakeNewWinningDetailAction.do?method=myPrize";
    // 推销员钱包  walletList
    public static final String LLKAMYJACKPOT_URL = "/h5Servlet.servlet?type=busWalletList";
    //某一个企业的商品列表页面
    public static final String SUPPLYERWAP="/supplyerwap.do?method=supplyDetail&orgId=";
    /**
     * Ends with "?" so a query string can be appended directly. Without one, the address ends in a
     * bare "?".
     */
    public static final String MYINFO_PREPAY = "page/hdh/h5/index?";
    //企业新增输入/编辑页面 URL
    public static final String LARGE_PAYMENT_INFO = "dealer_purchase/#/chargeBankInfo";
    // 企业付款引导页面
    public static final String LARGE_PAYMENT_CONFIRM  = "dealer_purchase/#/chargeOrder";
    //HPH订单异常页
    public static final String HPH_ORDER_SHOW_ABNORMAL_URL = "hph_hui_fang/index.html#/abnormalAppeal";
    //HPH订单查看物流页
    public static final String HPH_ORDER_SHOW_LOGISTICS_URL = "hph_hui_fang/index.html#/checkExpress";
    /* HTMLPAGE 待审页 */
    public static final String APPROVAL_DETAIL = "audit_detail/#/?activityId=";
    /**
     * Ends with "type=" so the value is appended directly. For example, appending "1" gives
     * "sr_home_page/index.html?type=1".
     */
    public final static String SR_VIEW_INCOME = "sr_home_page/index.html?type=";
    //经销商契约
    public static final String DEALER_AGREE_COD_AGREEMENT = "/dealer/contract.html";


    //增票资质管理
    public static final String INVOICE_QUALIFICATIONS = "invoice_qualifications/#/";

}
