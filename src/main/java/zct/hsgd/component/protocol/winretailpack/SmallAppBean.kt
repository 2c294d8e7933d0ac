/*
 * Holds one small app's codes, name, icons, count, status and version as a serializable bean; all
 * fields but the last two have defaults.
 */
package zct.hsgd.component.protocol.winretailpack

import java.io.Serializable

data class SmallAppBean(
    var appCode: String = "",
    val appTreeCode: String = "",
    var appName: String = "",
    val appDefaultIcon: String = "",
    val appCheckedIcon: String = "",
    var count: Int = 0,
    var status: String = "",
    var localImg: Int = -1,
    val appVersionExceptionMsg: String,
    val version: String
) : Serializable {

}
