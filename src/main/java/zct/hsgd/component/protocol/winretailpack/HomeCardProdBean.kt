/*
 * Holds one product entry; it is the element type of the list that HomeCardProdProtocol declares
 * as its response type.
 */
package zct.hsgd.component.protocol.winretailpack

/**
 * Every property is non-null and has no default, so building one directly needs all nineteen
 * values.
 */
data class HomeCardProdBean(
    val price: String,
    val prodDetailUrl: String,
    val prodId: String,
    val prodName: String,
    val prodSmallImgUrl: String,
    val costPrice: String,
    val minmumCollage: Int,
    val effectiveEndTime: Long,
    val orderCollageCount: Int,
    val frequencyDisplay: String,
    val frequencyInfo: String,
    val frequencySchedule: Int,
    val repurchaseType: String,
    val showType: String,
    val saasMoreUrl: String,
    val secKillStartFlag: Boolean,
    val effectiveStartDateTime: Long,
    val pendantImgUrl: String,
    val gridWarehouseProd: Int
)
