/*
 * Holds the request paths for the retail SR features as string constants: store and hot-goods
 * lists, SR level rewards, grid warehouse location and order counts, store details, merchant and
 * partner visit tasks, SR and VTC recruitment, bank information and the regional head report. Each
 * path is relative, with no leading slash and no host, and most follow the shape
 * "api-<service>/api/<controller>/<number>/v<n>/<method>". The class has no methods or state, so
 * nothing here depends on call order. The version segment is part of each string, so moving an
 * endpoint to a new version means editing its constant.
 */
package zct.hsgd.component.protocol.winretailsr.constants;

/**
 * Every field is a public static final String, so callers read the values through the class name
 * and never need an instance. Two fields carry the same path: SR_RECRUIT_PARTNER and SR_RECRUIT_SR
 * are both "api-sr/api/partnerRecruitment/130101/v1/saveBusinessWhiteList". Editing one of them
 * leaves the other unchanged. BANK_INFO has no "v<n>" segment, so any code that splits paths on a
 * version part should not rely on it being there. FIND_APP_PARTNER_INFO and FIND_PARTNER_TEAM
 * share the same Javadoc text but point to different methods, so choose between them by their
 * paths rather than their comments.
 */
public class WinRetailSrConstants {
    /**
     * MYSTORE列表（我的店铺）
     */
    public static final String URL_MY_STORE_LIST = "api-customer/api/srCorrect/11902/v1/srCorrectFindStoreList";

    /**
     * HOT COODS列表（热门商品）
     */
    public static final String URL_HOT_GOODS_LIST = "api-customer/api/srCorrect/11903/v1/srCorrectFindProductList";

    /**
     * HOT COODS详情 （商品详情）
     */
    public static final String URL_HOT_GOODS_DETAILS = "api-customer/api/srCorrect/11904/v1/getSrProductAndStoreById";

    /**
     * SR商品，店铺统计榜
     */
    public static final String URL_STATISTICS_UNION = "api-customer/api/srCorrect/11905/v1/getSrCountHotProductByCustomerId";

    /**
     * 领取SR等级勋章奖励
     */
    public static final String GET_REWARD = "api-srlevel/api/srlevel/221001/v1/getReward";
    /**
     * 获取仓库位置
     */
    public static final String GET_WAREHOUSE_LOCATION = "api-gridWarehouse/api/warehouseManage/1400402/v1/findGridWarehouseInfo";
    /**
     * 更新仓库经纬度
     */
    public static final String UPDATE_WAREHOUSE_INFO = "api-gridWarehouse/api/warehouseManage/1400401/v1/updaeGridWarehouseCoordinate";

    /**
     * 获取仓库的订单数量
     */
    public static final String HOME_WAREHOUSE_NUM = "api-gridWarehouse/api/gridWarehouseTransportGatherOrder/1400610/v1/findPcTransportGatherOrderTypeNums";

    /**
     * 非直连客户
     **/
    public static final String STORE_WARNING = "api-customerProduct/api/pricetypeProd/21404/v1/showStoreRepurchaseInformation";
    /**
     * 店铺详情页面
     **/
    public static final String STORE_INFO = "api-sr/api/srStoreLabel/14602/v6/storeInfo";
    /**
     * 我的店铺
     **/
    public static final String MY_STORE_LIST = "api-sr/api/storeLabel/130602/v5/storeManageList";
    /**
     * 热门品牌查询
     **/
    public static final String STORE_LIST_BRAND = "api-sr/api/storeLabel/130604/v1/hotBrandList";
    /**
     * 所属村庄列表
     **/
    public static final String VILLAGE_LIST = "api-sr/api/storeLabel/130605/v2/storeManageVillageList";

    /**
     * 商家拜访（全量）
     **/
    public static final String AREA_VTC_TASK_LIST = "api-sfa/api/sfsalerapt/109025/v5/findTask";
    /**
     * 商家拜访（拍照）
     **/
    public static final String VISIT_SALER_SAVE_IMAGE = "api-sfa/api/sfsalerapt/109023/v2/saveTaskImg";
    /**
     * 伙伴拜访（全量）
     **/
    public static final String PARTNER_TASK_LIST = "api-sfa/api/sfapt/99025/v5/findTask";
    /**
     * 伙伴拜访（拍照）
     **/
    public static final String PARTNER_SAVE_IMAGE = "api-sfa/api/sfapt/99023/v2/saveTaskImg";

    /**
     * 查询SR所属网点
     */
    public static final String BELONG_ORG = "api-sr/api/partnerGroup/13804/v5/findSrAllChildGroupByCustomer";

    /**
     * 绑定VTC查询
     */
    public static final String BIND_VTC = "api-dealer/api/recruitingPartners/15207/v1/findAllBindDealerData";

    /**
     * 绑定SR查询
     */
    public static final String BIND_SR = "api-sr/api/partnerRecruitment/130106/v1/findAllBindBusinessInfo";

    /**
     * 删除SR招募数据
     */
    public static final String DEL_RECRUIT_SR = "api-sr/api/partnerRecruitment/130105/v1/delBusinessWhite";

    /**
     * 修改SR 招募 信息
     */
    public static final String EDIT_RECRUIT_SR = "api-sr/api/partnerRecruitment/130104/v1/modifyBusinessWhite";

    /**
     * 删除VTC招募数据
     */
    public static final String DEL_RECRUIT_VTC = "api-dealer/api/recruitingPartners/15206/v1/delPartnerWhiteList";

    /**
     * 修改VTC 招募 信息
     */
    public static final String EDIT_RECRUIT_VTC = "api-dealer/api/recruitingPartners/15205/v1/modifyPartnerWhiteList";

    /**
     * SR地区树----多次懒加载
     */
    public static final String SERVICE_AREA = "api-sr/api/partnerRecruitment/130102/v1/findServiceAreaCodeAndServiceAreaName";

    /**
     * SR招募伙伴-保存
     */
    public static final String SR_RECRUIT_PARTNER = "api-sr/api/partnerRecruitment/130101/v1/saveBusinessWhiteList";

    /**
     * SR招募 伙伴列表
     */
    public static final String RECRUIT_PARTNER_SR_LIST = "api-sr/api/partnerRecruitment/130103/v5/findRecruitList";

    /**
     * 获取SR 招募 列表
     */
    public static final String RECRUIT_VTC_LIST = "api-dealer/api/recruitingPartners/15204/v5/findRecruitingPartnersList";

    /**
     * SR 招募 下属 SR
     */
    public static final String SR_RECRUIT_SR = "api-sr/api/partnerRecruitment/130101/v1/saveBusinessWhiteList";

    /**
     * SR 招募 下属 VTC
     */
    public static final String SR_RECRUIT_VTC = "api-dealer/api/recruitingPartners/15200/v1/savePartnerWhiteList";
    /**
     * SR招募 经销商类型
     */
    public static final String CHILD_TYPE = "api-dealer/api/recruitingPartners/15201/v1/findPartnerTypeFlag";

    /**
     * SR招募 SR信息列表
     */
    public static final String FIND_APP_PARTNER_INFO = "api-sr/api/partnerGroup/13802/v5/findAppPartnerInfo";

    /**
     * SR招募 SR信息列表
     */
    public static final String FIND_PARTNER_TEAM = "api-sr/api/partnerGroup/13801/v5/findPartnerTeam";

    /**
     * SR招募 经销商覆盖区域
     */
    public static final String SR_COVERAGE = "api-dealer/api/recruitingPartners/15202/v1/findCoverageCodeAndCoverageName";

    /**
     * sr招募查询子类型
     */
    public static final String SUB_TYPE = "api-sr/api/dealerManager/13902/v1/getDealerSubTypes";
    /*获取所属经销商全部门店*/
    public static final String ALL_DEALER = "api-dealer/api/recruitingPartners/15203/v1/findAllDealerInfo";
    /**
     * HOME页面SR macro待办事项
     */
    public static final String PARTNER_QUERY_VTC_PRE_ORDER_LIST = "api-order/api/preorder/108/v5/partnerQueryVtcPreOrderList";

    /**
     * 查询银行信息
     */
    public static final String BANK_INFO = "api-mybank/api/mybank/security/888003/getBank";

    /**
     * 大区经理首页
     */
    public static final String BIG_AREA_MANAGE = "api-sr/api/regionalHead/13920/v6/regionalHeadDataReport";

}
