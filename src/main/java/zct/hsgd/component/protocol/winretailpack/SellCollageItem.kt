/*
 * Carries one collage item's product name, images, counts and end date, all as strings.
 */
package zct.hsgd.component.protocol.winretailpack

data class SellCollageItem(
    val collageNumed: String,
    val collageNuming: String,
    val endDate: String,
    val imgUrl: String,
    val productName: String,
    val pendantImgUrl: String
)
