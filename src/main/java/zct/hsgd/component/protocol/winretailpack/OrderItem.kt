/*
 * Describes one ordered product line with prices, promotion text and quantity; every field is
 * immutable and the class is Serializable.
 */
package zct.hsgd.component.protocol.winretailpack

import java.io.Serializable

/**
 * Prices and subtotal stay strings; only number is numeric.
 */
data class OrderItem(
    val discountPrice: String,
    val number: Int,
    val orderId: String,
    val price: String,
    val prodId: String,
    val prodImgUrl: String,
    val prodName: String,
    val promotion: String,
    val promotionDesc: String,
    val subTotal: String,
    val promotionActivityProdId: String,
    val realDealerId: String,
    val sonProd: String
): Serializable
