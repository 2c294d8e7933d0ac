/*
 * Wraps a list of ItemStoreCart entries; data class equality compares only that list.
 */
package zct.hsgd.component.protocol.winretailsr.model

data class StoreCartModel(
    val data: List<ItemStoreCart>
) : NewBaseListModel()
