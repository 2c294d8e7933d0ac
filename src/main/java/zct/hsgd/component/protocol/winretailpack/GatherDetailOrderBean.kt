/*
 * Holds one delivery order within a gather record: its buyer, seller, product images, totals and
 * storage time. It implements Serializable, so instances can go through Java serialization.
 */
package zct.hsgd.component.protocol.winretailpack

import java.io.Serializable

/**
 * Only inStorageTime and isChecked are var, so they can change after construction; all other
 * fields stay fixed.
 */
data class GatherDetailOrderBean(
    val gwtOrderId: Int,              // 送货单ID
    val sellerOrgName: String,        // 货源商名
    val buyerOrgName: String,
    val buyerAddress: String,         // 门店地址
    val buyerLinkman: String,
    val buyerLinkmanMobile: String,
    val productImgs: List<GatherProdImg>,
    val orderNo: String,
    val orderStatus: Int,             // 订单状态
    val amount: String,               // 总价
    val productTypeNum: Int,          // SKU
    val prodNum: Int,                 // 商品数
    var inStorageTime: String,        // 实际入库时间
    var isChecked: Boolean
) : Serializable
