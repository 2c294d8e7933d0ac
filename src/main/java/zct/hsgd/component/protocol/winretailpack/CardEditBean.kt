/*
 * Holds a card's id, name, mutable addStatus and cradRemoveApply field.
 */
package zct.hsgd.component.protocol.winretailpack

data class CardEditBean(val cardId: Int, var addStatus: String, val cardName: String, val cradRemoveApply: String)
