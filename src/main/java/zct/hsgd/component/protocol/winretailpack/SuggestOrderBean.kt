/*
 * Holds one page of suggested items plus its paging counters.
 */
package zct.hsgd.component.protocol.winretailpack

data class SuggestOrderBean(
    val data: List<SuggestItem>,
    val pageNum: Int,
    val pageSize: Int,
    val totalPages: Int,
    val totalRows: Int
)
