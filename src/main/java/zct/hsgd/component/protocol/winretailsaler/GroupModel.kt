/*
 * One page of group items with the total page count.
 */
package zct.hsgd.component.protocol.winretailsaler

data class GroupModel(val totalPages: Int, val data: List<GroupItem>)
