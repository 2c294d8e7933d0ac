/*
 * Holds order counts per state, split into buyer-side and seller-side fields plus suggestNum;
 * every field is a non-null Int.
 */
package zct.hsgd.component.protocol.winretailpack

data class OrderCountBean(
        val buyerReceivingNum: Int,
        val buyerWaitAcceptNum: Int,
        val buyerWaitPayNum: Int,
        val buyerWaitReceivingNum: Int,
        val sellerFinishNum: Int,
        val sellerWaitConfirmNum: Int,
        val sellerWaitDeliverNum: Int,
        val sellerWaitPayNum: Int,
        val suggestNum: Int,
        val sellerDeliveredNum: Int)
