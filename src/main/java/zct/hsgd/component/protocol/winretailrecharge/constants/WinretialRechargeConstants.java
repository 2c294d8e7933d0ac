/*
 * Holds the recharge balance payment endpoint path as a shared string constant.
 */
package zct.hsgd.component.protocol.winretailrecharge.constants;

public class WinretialRechargeConstants {
	public static final String RECHARGE_BALANCE_PAY = "api-order/api/order/11808/v1/updateOrder4RechargeBalancePay";
}
