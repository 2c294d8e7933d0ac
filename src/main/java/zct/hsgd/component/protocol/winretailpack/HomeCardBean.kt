package zct.hsgd.component.protocol.winretailpack

import java.io.Serializable

/**
 * 首页卡片
 * [cardType] 卡片类型
 * [cardCode] 卡片code
 * [cardName] 卡片名称
 *  [bannerType] banner类型  只有banner卡片才有
 * */
data class HomeCardBean(
    val cardType: String, val cardCode: String,
    val cardName: String,
    val cardViewType: String,
    val cradTreeCode: String,
    val deleteFlag: Int,
    var bannerType: String,
    val cardId: String,
    val id: String,
    val zhgdCardAttributeVOList: MutableList<BannerItem>
) : Serializable
