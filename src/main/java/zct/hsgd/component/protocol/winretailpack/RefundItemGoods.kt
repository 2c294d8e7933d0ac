/*
 * One refunded product line, where every field, including price and quantity, arrives as a String.
 */
package zct.hsgd.component.protocol.winretailpack

data class RefundItemGoods(

    val price: String,
    val preferentialPrice: String,
    val quantity: String,
    val productImgUrl: String,
    val productName: String,
    val refundVoucherAmount: String,
    val refundAmount: String,
    val sequnce: String,
)
