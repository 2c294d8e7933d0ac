/*
 * Holds one product specification entry with four non-null string fields.
 */
package zct.hsgd.component.protocol.zctpack.model

data class ZhgdProdSpecVO(var packSpecification: String, var prodId: String,var specId: String,var packName: String)
