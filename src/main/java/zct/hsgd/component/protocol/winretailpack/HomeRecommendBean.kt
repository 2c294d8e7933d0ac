package zct.hsgd.component.protocol.winretailpack

/***
 * 首页推荐商品
 */
data class HomeRecommendBean(val prodName: String,
                            val prodImgSmallUrl: String,
                            val prodDetailUrl: String,
                             var bgColor: String)
