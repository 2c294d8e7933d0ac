/*
 * Relative endpoint paths for the Hdh protocols; each one is paired with the server base that
 * WinProtocolHdhBase reads from NaviHelper.
 */
package zct.hsgd.component.protocol.retailhdh;

public final class HdhConstants {

    //活动列表
    public static final String URL_ACTLIST = "hdh/deliverOrder/api/7012/dealerDeliver";
    //订单列表
    public static final String URL_ORDERLIST = "hdh/order/api/7004/queryOder";
    //获取活动状态
    public static final String URL_ORDERSTATUS = "hdh/activity/api/7013/getActivityPayList";
    //获取凭证
    public static final String URL_CERTIFICATE = "hdh/deliverOrder/api/7015/queryOrUpdateReceipt";
}
