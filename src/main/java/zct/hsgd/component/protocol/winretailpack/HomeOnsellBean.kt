package zct.hsgd.component.protocol.winretailpack

/***
 * 上架商品
 */
data class HomeOnsellBean(val brancProdNum: String,
                          val oneselfProdNum: String,
                          val combinProdNum: String)
