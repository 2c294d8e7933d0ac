/*
 * Describes one gather order summary: its warehouse, seller, status, totals, product images and
 * storage time.
 */
package zct.hsgd.component.protocol.winretailpack

/**
 * id is a String while gwId is an Int, and amount is kept as a String, not a number.
 */
data class GatherOrderBean(
    val gatherOrderNo: String,  // 集货单号
    val id: String,                // 集货单ID
    val warehouseName: String,
    val orderStatus: Int,          // 状态
    val amount: String,            // 总价
    val productTypeNum: Int,       // SKU
    val productNum: Int,           // 商品数
    val imgs: List<GatherOrderProdImg>,
    val gwId: Int,                 // 仓库编号
    val sellerPoiName: String,
    val transDate: String          // 入库时间
)
