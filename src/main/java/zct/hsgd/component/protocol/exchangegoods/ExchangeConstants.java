/*
 * Collects the relative service paths used by the return, store and product request classes; each
 * string holds a service prefix, a numeric code, a version and an action name.
 */
package zct.hsgd.component.protocol.exchangegoods;

/**
 * These paths have no leading slash, unlike the path in DistributeShareProdQrCode, so new paths
 * should follow the same style. CACHE_SEARCH_PROD is the product search path read by FindProdList,
 * and COMPLETE_DELIVERY is read by CompleteDelivery.
 */
public class ExchangeConstants {
    /**
     * 查询待交付或者补录页面
     */
    public static final String FIND_RETURNS_LIST = "api-order/api/returns/7901/v1/findReturnsList";

    /**
     * 保存或修改退货信息
     */
    public static final String SAVE_OR_MODIFY_RETURNS = "api-order/api/returns/7902/v1/saveOrModifyReturns";


    /**
     * 修改退货状态
     */
    public static final String MODIFY_RETURNS_STATUS = "api-order/api/returns/7903/v1/modifyReturnsStatus";

    /**
     * 获取退货信息
     */
    public static final String GET_RETURNS_INFO = "api-order/api/returns/7904/v1/getReturnsInfo";

    /**
     * 交货完成
     */
    public static final String COMPLETE_DELIVERY = "api-order/api/returns/7915/v1/completeDelivery";
    /**
     * 退货解锁接口
     */
    public static final String UN_LOCK_RETURNS = "api-order/api/returns/7908/v1/unLockReturns";

    /**
     * 获取附近门店接口
     */
    public static final String FIND_NEAR_STORES_LIST ="api-customer/api/saler/1112/v1/findNearbyStoresList";

    /**
     * 查询门店列表接口
     */
    public static final String FIND_STORES_LIST_BY_INFO ="api-customer/api/saler/1113/v1/findStoresListByInfo";


    /**
     * 获取登陆用户和代理商品的品牌LIST
     */
    public static final String GET_CUSTOMER_PROD_BRANDLIST  ="api-hxdproduct/api/returnsProduct/6114/v1/findCustomerProdBrandList";

    /**
     * 获取品牌下的商品LIST
     */
    public static final String GET_CUSTOMER_BRAND_PRODLIST  ="api-hxdproduct/api/returnsProduct/6115/v1/findCustomerBrandProdList";

    /**
     * 查询商品列表接口
     */
    public static final String CACHE_SEARCH_PROD ="api-hxdproduct/api/returnsProduct/6116/v1/findProdInfoByProdName";
}
