/*
 * Holds one page of OrderBean results together with the paging counters.
 */
package zct.hsgd.component.protocol.winretailpack

data class OrderBeanList(
        val data: List<OrderBean>,
        val pageNum: Int,
        val pageSize: Int,
        val totalPages: Int,
        val totalRows: Int)
