/*
 * Pairs a product id and image URL with an integer quantity.
 */
package zct.hsgd.component.protocol.winretailpack

data class Product(val imageUrl:String, val number: Int, val prodId: String)
