/*
 * Holds integer counts for each warehouse order stage from one response.
 */
package zct.hsgd.component.protocol.winretailpack

data class WareHouseCount(
    val deliveryNum: Int,
    val receivedNum: Int,
    val signForNum: Int,
    val inNum: Int,
    val outNum: Int,
    val checkNum: Int,
    val applyGoodsNum: Int

)
