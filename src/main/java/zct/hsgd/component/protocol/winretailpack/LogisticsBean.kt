/*
 * Serializable logistics entry; dictCode is a var, so it can be set after construction.
 */
package zct.hsgd.component.protocol.winretailpack

import java.io.Serializable

data class LogisticsBean(
    val itemName: String,
    val itemCode: String,
    val status: String,
    var dictCode: String = ""
) : Serializable
