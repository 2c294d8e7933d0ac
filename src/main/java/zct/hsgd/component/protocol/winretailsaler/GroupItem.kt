/*
 * Named group with an id and a mutable selection flag, false by default.
 */
package zct.hsgd.component.protocol.winretailsaler

import java.io.Serializable

data class GroupItem(val groupName: String, val srGroupId: String, var isSelect: Boolean = false) : Serializable
