/*
 * Wraps an AddCartModel as the single value of an immutable data class.
 */
package zct.hsgd.component.protocol.winretailpack

import zct.hsgd.component.protocol.zctpack.model.AddCartModel

data class AddCart(val type: AddCartModel) {
}
