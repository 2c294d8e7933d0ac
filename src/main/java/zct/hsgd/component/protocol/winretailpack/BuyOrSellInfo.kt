/*
 * Holds one party's contact and location details as strings, so callers must parse distance,
 * longitude and latitude before doing any arithmetic.
 */
package zct.hsgd.component.protocol.winretailpack

import java.io.Serializable

data class BuyOrSellInfo(val id: String,
                         val address: String,
                         val contact: String,
                         val distance: String,
                         val name: String,
                         val phone: String,
                         val longitude: String,
                         val latitude: String
) : Serializable {
}
