/*
 * Immutable data holder of four strings describing one bank card.
 */
package zct.hsgd.component.protocol.winretailsr.model

data class BankCardInfo(
    val bank: String,
    val bankcard: String,
    val cardName: String,
    val type: String
)
