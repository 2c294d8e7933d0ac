/*
 * Models one coupon offer, with most fields as immutable strings.
 */
package zct.hsgd.component.protocol.winretailpack

/**
 * storeReceivedNum and hasReceived are var, so receipt state can change in place; hasReceived
 * defaults to false.
 */
data class PopCouponBean(
    val activityId: String,
    val bonusType: String,
    val couponType: String,
    val discounted: String,
    val gradeDiscountedAmt: String,
    val gradeDiscountedMaxAmt: String,
    val memo: String,
    val ruleCode: String,
    val storeReceiveNum:String,
    var storeReceivedNum:Int,
    val title: String,
    var hasReceived: Boolean = false
)
