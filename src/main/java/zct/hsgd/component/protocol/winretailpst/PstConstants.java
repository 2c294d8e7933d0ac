/*
 * Holds the relative endpoint path for the order status update.
 */
package zct.hsgd.component.protocol.winretailpst;

public class PstConstants {

    public static final String UPDATE_PST_ORDER_STATUS = "api-order/api/order/7729/v1/updatePstOrderStatus";

}
