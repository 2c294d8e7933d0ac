/*
 * Immutable holder of four integer order counts, one per area.
 */
package zct.hsgd.component.protocol.winretailsr.model

data class SrWareHouseNum(
        val gatherOrderNums: Int,//集单区
        val receivingNums: Int,//在途订单
        val arriveNums: Int,//到货区
        val completedNums: Int//完成区
)
