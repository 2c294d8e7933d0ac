/*
 * One day's inventory entry, with the day and the value both kept as strings.
 */
package zct.hsgd.component.protocol.winretailpack

data class ItemInventoryDay(
    val day: String,
    val inventory: String
)
