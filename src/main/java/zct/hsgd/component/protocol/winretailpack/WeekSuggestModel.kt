/*
 * Weekly suggestion payload: suggested products, title and subtitle, display value, remarks.
 */
package zct.hsgd.component.protocol.winretailpack

data class WeekSuggestModel(
    val suggestProdVOList: List<WeekSuggestItem>,
    val title: String,
    val subtitle: String,
    val display: String,
    val remarkList: List<String>
)
