/*
 * One product in the warning list, with its daily inventory records.
 */
package zct.hsgd.component.protocol.winretailpack

data class ItemInventory(
    val prodDisplay: String,
    val prodImgUrl: String,
    val inventoryDayVoList: List<ItemInventoryDay>
)
