package zct.hsgd.component.protocol.hph;

/**
 * 接口常量定义
 */

public class HphConstants {
	// 追货
	public static final String SEARCH_SUPPLEMENT = "hph/sku/order/dealer/security/api/5370/v1/input/list";
	// 退货
	public static final String SEARCH_RETURNED = "hph/sku/order/dealer/security/api/5372/v1/output/list";
	// 详情
	public static final String RETURNED_DETAILS = "hph/sku/order/dealer/security/api/5374/v1/input/detail";
	// 统计
	public static final String SEARCH_COUNT = "hph/sku/order/dealer/security/api/5377/v1/sku/order/count";
	// 确认追货
	public static final String AFFIRM_INPUT_ORDER = "hph/sku/order/dealer/security/api/5375/v1/affirmInputOrder";
	// 确认收货
	public static final String RECEIVING_OUTPUT_ORDER = "hph/sku/order/dealer/security/api/5376/v1/receivingOutputOrder";
}
