/*
 * Immutable data holder for one product: its id, name, image URL and detail URL.
 */
package zct.hsgd.component.protocol.winretailsr.model

data class ItemStoreCart(
    val prodId: String,
    val prodName: String,
    val imageUrl: String,
    val prodDetailUrl: String
)
