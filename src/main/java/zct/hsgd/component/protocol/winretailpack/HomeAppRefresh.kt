package zct.hsgd.component.protocol.winretailpack

/**
 * @description: 首页小应用刷新
 **/
data class HomeAppRefresh( val type: String = "")
