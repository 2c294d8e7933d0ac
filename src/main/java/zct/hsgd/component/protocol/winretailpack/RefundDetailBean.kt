/*
 * Refund detail for one order: payment type, string totals and item lines.
 */
package zct.hsgd.component.protocol.winretailpack

data class RefundDetailBean(
    val payType: String,
    val refundVoucherAmountSum: String,
    val refundAmountSum: String,
    val refundProductDetailList: List<RefundItemGoods>


)
