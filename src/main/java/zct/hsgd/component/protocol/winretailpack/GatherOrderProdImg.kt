/*
 * Immutable value holding an order id plus product name, image, brand, specification and barcode.
 */
package zct.hsgd.component.protocol.winretailpack

data class GatherOrderProdImg(val gwgOrderId: Int, val prodNum: Int, val prodName: String, val prodImgUrl: String, val brandName: String, val saleSpecification: String, val prodBarcode: String)
