/*
 * Wraps one page of GatherDetailOrderBean items with its paging counts.
 */
package zct.hsgd.component.protocol.winretailpack

data class GatherDetailOrderList(
    val data: List<GatherDetailOrderBean>,
    val pageNum: Int,
    val pageSize: Int,
    val totalPages: Int,
    val totalRows: Int
)
