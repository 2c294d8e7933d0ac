/*
 * Immutable holder of one warehouse location: an integer id, Double longitude and latitude, and
 * address text.
 */
package zct.hsgd.component.protocol.winretailsr.model

data class SrWareHouseLocation(val id: Int,
                               val longitude: Double,
                               val latitude: Double,
                               val address: String)
