/*
 * Holds relative endpoint paths for a group choice, a promotion activity check and a suggested
 * order count; none of them carries a host or scheme.
 */
package zct.hsgd.component.protocol.winretailsaler.constants;

public class SalerConstants {
    public static final String CHOOSE_GROUP = "api-sr/api/partnerGroup/13805/v1/findBusinessAllChildGroupByCustomer";

    //查询活动接口
    public final static String FIND_PROMOTION_ACTIVITY_CONF = "api-activity/api/dealer/228006/v1/hasPromotionActivityConf";

    /**
     * 获取预计可下单数
     */
    public static final String SUGGEST_ORDER_CNT = "api-order/api/preorder/107/v1/suggestOrderCnt";
}
