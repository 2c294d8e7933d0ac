/*
 * Holds relative endpoint paths as string constants and contains no logic. The paths under
 * api-customer/api/allot cover dealer, brand, category and product lookups. The paths under
 * api-dealer/api cover loading and saving transfer orders and querying warehouses and inventory.
 */
package zct.hsgd.component.protocol.winretailcod.constants;

/**
 * Every member is a compile-time String constant, so callers inline the value when they compile.
 * Changing a path therefore requires recompiling those callers as well.
 */
public class CodConstants {
    /**
     * 查询经销商品牌信息
     */
    public static final String GET_DEALER_BTAND_INFO = "api-customer/api/allot/11502/v1/getDealerBrandInfo";

    /**
     * 查询端销商基本信息
     */
    public static final String GET_DEALER_INFO_BY_USERID = "api-customer/api/allot/11501/v1/getDealerInfoByUserId";

    /**
     * 获取经销商产品类别信息
     */
    public static final String GET_CATEGORY_INFO = "api-customer/api/allot/11503/v1/getCategoryInfo";

    /**
     * 经销商产品信息查询
     */
    public static final String FIND_DEALER_PRODUCT_BY_QUERY = "api-customer/api/allot/11504/v1/findDealerProductListByQuery";

    /**
     * 新零售COD获取产品在经销商可售地区接口
     */
    public static final String GET_PRODUCT_DEALER_LIST = "api-customer/api/allot/11505/v1/getProductDealerList";
    /**
     * 获取状态为准备中的借货清单
     */
    public static final String FIND_TRANSFER_PRE_ORDER = "api-dealer/api/transfer/1547/v1/findTransferPreOrder";

    /**
     * 保存借货订单信息
     */
    public static final String SAVE_TRANSFER_ORDER = "api-dealer/api/transfer/1540/v1/saveTransferOrder";

    /**
     * 获取经销商主分仓库清单
     */
    public static final String FIND_MAIN_WAREHOUSE_LIST = "api-dealer/api/warehouse/1508/v1/findMainWarehouseList";

    /**
     * 查询仓库库存
     */
    public static final String FIND_WAREHOUSE_INVENTION = "api-dealer/api/warehouse/1506/v1/findWarehouseInvention";

    /**
     * APP端查询司机仓库清单
     */
    public static final String FIND_WAREHOUSE_INVENTION_LIST = "api-dealer/api/warehouse/1505/v1/findAppWarehouseInventionList";
}
