/*
 * Holds an order button's label, click flag and enum name as text; it is Serializable.
 */
package zct.hsgd.component.protocol.winretailpack

import java.io.Serializable

data class OrderButton(
        val buttonName: String,
        val buttonClick: Boolean,
        val orderButtonEnum: String)
    :Serializable
