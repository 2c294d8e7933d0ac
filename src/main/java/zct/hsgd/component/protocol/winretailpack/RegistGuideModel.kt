/*
 * Carries the registration guide response data, and every field, status flags included, is a
 * string.
 */
package zct.hsgd.component.protocol.winretailpack

data class RegistGuideModel(
    val failMessage: String,
    val jumpLink: String,
    val openWalletStatus: String,
    val openYeePayStatus: String,
    val secondaryCertification: String,
    val isPop: String
)
