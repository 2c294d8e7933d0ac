/*
 * Wraps one mutable Int count, so copies and equality follow size.
 */
package zct.hsgd.component.protocol.winretailpack

data class RecommendDataSize(var size: Int)
