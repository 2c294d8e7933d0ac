/*
 * Data class holding a policy count as prodPolicyNum, a price kept as a String, and a policyId.
 */
package zct.hsgd.component.protocol.winretailpack

data class DirectOrderModel(
        var prodPolicyNum: Int,
        var price: String,
        var policyId: String
)
