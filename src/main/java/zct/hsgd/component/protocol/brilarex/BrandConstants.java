/*
 * Holds the endpoint paths returned by the getUrl overrides of the request classes in this
 * package, plus four integer codes for a GMV type.
 */
package zct.hsgd.component.protocol.brilarex;

public final class BrandConstants {
	/**
	 * Each path carries no scheme or host and follows the shape api-brandhub/api/<module>/<numeric
	 * code>/v1/<action>, so only the part after the host changes per endpoint.
	 */
	public static final String CREATE="api-brandhub/api/brandhubSms/security/800001/v1/create";//短信接口
	public static final String APP_LOGIN="api-brandhub/api/login/security/810004/v1/appLogin";//登录接口
	public static final String APP_SET="api-brandhub/api/login/810006/v1/appSet";//登录设置接口
	public static final String APP_PERMISSION="api-brandhub/api/role/820150/v1/getAppPermissionList";//对账手机端获取权限
	public static final String FIND_AREA="api-brandhub/api/organization/820129/v1/findOrganRegionsByOrganId";//根据机构Id查询机构下大区列表
	public static final String FIND_ORGANIZATION="api-brandhub/api/organization/820114/v1/findRegionList";//根据大区id或者机构id查询大区|机构列表
	public static final String FIND_ACCOUNT_BRANDLIST="api-brandhub/api/brandhubMakerAndBrand/820106/v1/findAccountBrandList";//查询品牌名称

	public static final String QUERY_PIE_GMV="api-brandhub/api/report/820200/v1/queryPieGmv";//饼状图接口
	public static final String QUERY_RETION_GMV="api-brandhub/api/report/820201/v1/queryRegionGmv";//列表接口
	public static final String QUERY_GRAPH_GMV="api-brandhub/api/report/820202/v1/queryGraphGmv";//折线图数据接口

	public static final String GET_EXAMINE="api-brandhub/api/brandhubActivityAudit/830104/v1/brandBusinessAuditActivity";//审批
	public static final String GET_COUPON_ACTIVITY_LIST="api-brandhub/api/brandhubActivityAudit/830105/v1/getCouponActivityList";//查询优惠券活动列表接口
	public static final String QUERY_MESSAGES = "api-brandhub/api/netease/829007/v1/queryMessages";
	public static final String UPDATE_READ_MSG_STATUS = "api-brandhub/api/netease/829006/v1/updateReadStatus";

	/**
	 * Four distinct codes, 0 to 3, one per metric named beside it. They are public static ints
	 * rather than constants of an enum.
	 */
	public static int GMV_TYPE_GMV = 0;//gmv
	public static int GMV_TYPE_BRAND = 1;//品牌
	public static int GMV_TYPE_ORDERS = 2;//订单量
	public static int GMV_TYPE_ACTIVE_STORE = 3;//活跃门店

}
