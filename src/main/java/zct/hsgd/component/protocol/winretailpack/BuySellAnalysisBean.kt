/*
 * Buy and sell totals, their differences and the date, each kept as a string.
 */
package zct.hsgd.component.protocol.winretailpack

data class BuySellAnalysisBean(
    val buyMoney: String,
    val buyNum: String,
    val diffMoney: String,
    val diffNum: String,
    val sellMoney: String,
    val sellNum: String,
    val statisticsDate: String
)
