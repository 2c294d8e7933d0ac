/*
 * Shared integer codes and bundle keys. These cover the home page metric types, the date range
 * extras, and the approval list states and results used by the adapters and fragments.
 */
package brilarex.zct.hsgd.wincrm.frame;

public class RetailConstants {
    //首页的type
    public static final int HOME_TYPE_GMV = 0;//GMV
    /**
     * The home types run from 0 to 14 without gaps, and GmvHomeAdapter matches them in its switch.
     * A new type needs a case there to fill its columns.
     */
    public static final int HOME_TYPE_ACTVE_STORE = 1;//活跃门店
    public static final int HOME_TYPE_ORDERS = 2;//店均订单
    public static final int HOME_TYPE_PARTNER = 3;//活跃vtv
    public static final int HOME_TYPE_PARTNER_ORDERS = 4;//vtv店均订单
    public static final int HOME_TYPE_SR_ACTIVITY = 5;//sr活跃度
    public static final int HOME_TYPE_SR_ALL = 6;//sr全部
    public static final int HOME_TYPE_SR_ORDERS = 7;//sr出单
    public static final int HOME_TYPE_STORE_GMV = 8;//门店直采gmv
    public static final int HOME_TYPE_PARTNER_GMV = 9;//活跃vtv 直采gmv
    public static final int HOME_TYPE_DEALER_COUNT = 10;//经销商数
    public static final int HOME_TYPE_COUNTRYSIDE = 11;//全国覆盖乡镇数
    public static final int HOME_TYPE_COUNTRYSIDE_COUNT = 12;//全国底层机构数
    public static final int HOME_TYPE_PARTNER_COVER_COUNT = 13;//VTV底层机构
    public static final int HOME_TYPE_DEALER_COVER_COUNT = 14;//经销商底层机构
    public static final String BRAND_LOGIN_EXTRA = "brand_login_extra";

    //时间标签
    public static final String DATE_START_YEAR_ID = "startYearId";
    /**
     * These keys pair with DATE_START_YEAR_ID and the other date keys to carry a start and end
     * year, month and time through a Bundle.
     */
    public static final String DATE_START_MONTH_ID = "startMonthId";
    public static final String DATE_START_TIME = "startTime";
    public static final String DATE_END_YEAR_ID = "endYearId";
    public static final String DATE_END_MONTH_ID = "endMonthId";
    public static final String DATE_END_TIME = "endTime";

    // 作业相关
    //待审批 已审批
    public static final int TYPE_PENDING_APPROVAL = 0;
    /**
     * 0 and 1 are the mType values that ApprovalAdatper checks to choose its action label.
     */
    public static final int TYPE_APPROVALED = 1;
    //审批结果 通过 驳回
    public static final int TYPE_PASS = 2;
    /**
     * Pass and reject continue at 2 and 3, so all four approval codes stay distinct even if they
     * share one field.
     */
    public static final int TYPE_REJECT = 3;
    public static final String BUNDLE_TYPE_APPROVAL= "approval";
    public static final String BUNDLE_REFRESH = "refresh";
    public static final String BUNDLE_DETAIL_URL = "url";
    public static final String BUNDLE_APPROVEL_ID = "id";
}
