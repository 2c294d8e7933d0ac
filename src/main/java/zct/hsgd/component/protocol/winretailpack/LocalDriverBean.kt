/*
 * A name and phone pair for a local driver.
 */
package zct.hsgd.component.protocol.winretailpack

data class LocalDriverBean (
    val name: String,
    val phone: String
)
