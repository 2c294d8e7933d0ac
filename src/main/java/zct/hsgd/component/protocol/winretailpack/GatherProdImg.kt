/*
 * Serializable value pairing an integer order id with a product image URL.
 */
package zct.hsgd.component.protocol.winretailpack

data class GatherProdImg(val gwtOrderId: Int, val prodImgUrl: String) : java.io.Serializable
