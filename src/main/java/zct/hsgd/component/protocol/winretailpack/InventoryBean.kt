/*
 * One page of inventory warnings: product entries plus a display string.
 */
package zct.hsgd.component.protocol.winretailpack

import zct.hsgd.component.protocol.huitv.model.BaseListPojo

data class InventoryBean(
    val data: List<ItemInventory>,
    val display: String
) : BaseListPojo()
