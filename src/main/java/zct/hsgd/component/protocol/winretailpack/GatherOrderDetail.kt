/*
 * Holds one gather order's details as plain values: warehouse, customer, product list, logistics
 * fields, totals and order status.
 */
package zct.hsgd.component.protocol.winretailpack

/**
 * The last four fields are var and can be reassigned after construction; equals, hashCode and copy
 * cover every field.
 */
data class GatherOrderDetail(
    val id: Int,
    val gatherOrderNo: String,
    val warehouseName: String,
    val customerName: String,
    val customerMobile: String,
    val productDetailsVO: List<GatherOrderProdImg>,
    val address: String,
    val transType: Int,
    val transLtsMainId: Int,
    val logisticsName: String,
    val logisticsNo: String,
    val amounts: String,
    val prodTypeNums: Int,
    val prodNums: Int,
    val orderStatus: Int, //订单状态
    val gwId: Int,
    var logisticsH5Url: String,
    var driverName: String,
    var driverMobile: String,
    var gwtOrderId: String
)
