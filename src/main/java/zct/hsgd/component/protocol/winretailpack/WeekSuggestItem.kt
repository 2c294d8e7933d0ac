/*
 * Pairs a product image URL with the product's link URL.
 */
package zct.hsgd.component.protocol.winretailpack

data class WeekSuggestItem(
        val prodImgUrl: String,
        val prodUrl: String
)
