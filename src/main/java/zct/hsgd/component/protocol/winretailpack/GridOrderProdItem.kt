package zct.hsgd.component.protocol.winretailpack

import java.io.Serializable

/**
 * 订单商品Item
 * [prodName]商品名称
 * [brandName]品牌名称
 * [prodImgUrl]商品图片
 * [prodNum]商品数量
 * [price]商品价格
 * [prodBarcode]商品条形码.
 */
data class GridOrderProdItem(
    val prodName: String,
    val brandName: String,
    val prodImgUrl: String,
    val prodNum: Int,
    val price: String,
    val prodBarcode: String
    ) :
    Serializable {

}
