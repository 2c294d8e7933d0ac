/*
 * Immutable holder for one type string, compared by value.
 */
package zct.hsgd.component.protocol.winretailpack

data class CheckPolicy(val type:String)
