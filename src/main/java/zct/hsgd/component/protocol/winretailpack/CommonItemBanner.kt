/*
 * Holds one banner's five fields, all required and non-null.
 */
package zct.hsgd.component.protocol.winretailpack

data class CommonItemBanner(
    //id,活动名称
    val id:String,
    val activityName:String,
    //图片地址
    val imageUrl:String,
    val treeCode:String,
    val location :String

)
