/*
 * Holds one suggested pre-order with its date, number, type, products, sr contact fields, total
 * price and edition; no field has a default.
 */
package zct.hsgd.component.protocol.winretailpack

data class SuggestItem(
    val orderDate: String,
    val preOrderNo: String,
    val preOrderType: String,
    val productInfoFormatStr: String,
    val productList: List<Product>,
    val srCustomerId: String,
    val srMobile: String,
    val srName: String,
    val totalPrice: String,
    val txdType: Int,
    val edition: String
)
