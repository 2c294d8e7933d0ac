/*
 * Holds the list of seller collage items that the collage request returns.
 */
package zct.hsgd.component.protocol.winretailpack

data class HomeSellCollageBean(
    val collageItemList: List<SellCollageItem>
)
