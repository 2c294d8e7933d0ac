package zct.hsgd.component.protocol.winretailpack

/***
 * 领取的优惠券的bean
 */
data class HomeCouponBean(val couponType: String,
                          val memo: String,
                          val maxdis: String,
                          val ruleCode: String,
                          val couponEndTime: String,
                          val bonusType: String,
                          val discount: String,
                          val score: String)
