/*
 * Describes one warehouse; the mutable check flag marks selection and starts false.
 */
package zct.hsgd.component.protocol.winretailpack

data class WareHouseBean(
    val gwId: String,
    val gwName: String,
    val gwAddress: String,
    var check: Boolean = false
)
