/*
 * Holds one page of gather orders with its paging counters; data is mutable in place.
 */
package zct.hsgd.component.protocol.winretailpack

data class GatherOrderList(
    val pageNo: Int,
    val pageSize: Int,
    val totalRows: Int,
    val totalPages: Int,
    val previousPageNo: Int,
    val nextPageNo: Int,
    val data : MutableList<GatherOrderBean>
)
