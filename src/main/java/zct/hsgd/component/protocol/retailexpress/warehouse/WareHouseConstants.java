/*
 * Holds the order status codes and the endpoint paths shared by the warehouse protocol classes,
 * which return these URLs from getUrl.
 */
package zct.hsgd.component.protocol.retailexpress.warehouse;

public final class WareHouseConstants {


    public static final int UNRECEIVED = 6;

    public static final int COMPLETED = 7;

    public static final int MODIFY_COMPLETED = 22;

    /**
     * Shipping states for stock list entries, numbered 0, 3 and 4; no 1 or 2 is defined here.
     */
    public static final class StockListContants {

        public static final int CAN_SEND_STATE = 0;
        public static final int ON_WAY_STATE = 3;   //发货中
        public static final int ALREADY_SEND_STATE = 4;   //已发货

    }

    /**
     * 经销商运维相关接口
     */
    public static final String WAREHOUSE_MG_COUNT_URL = "api-ms/hph/warehouse/api/5001/v1/inventory/count";

    /**
     * WinTransAbilityProtocol uses this URL to post a distributor's carrying capacity. It sits
     * under the distributor car service, not the warehouse one.
     */
    public static final String WAREHOUSE_TRANS_ABILITY_URL = "api-ms/hph/distributor/car/api/1999/v1/distributor/carCapacity/add";

    public static final String WAREHOUSE_STATE_LIST_URL = "api-ms/hph/warehouse/api/5011/v1/inventory/list";

    /**
     * WinGetCheckStockListProtocol reads this list, and WinUpdateTeuListProtocol writes changes
     * back through the update URL below.
     */
    public static final String WAREHOUSE_CHECK_STOCK_LIST_URL = "api-ms/hph/warehouse/api/5006/v1/stockstaking/list";

    public static final String WAREHOUSE_UPDATE_STOCK_LIST_URL = "api-ms/hph/warehouse/api/5007/v1/stockstaking/update";

    /**
     * 经销商入库单列表接口
     */
    public static final String UNRECEIVED_URL = "api-ms/hph/order/api/7107/v1/distributor/unreceived/list";

    public static final String COMPLETED_URL = "api-ms/hph/order/api/7108/v1/distributor/finished/list";

    /**
     * ORDER_DETAIL_URL feeds WinInStorageOrdersInfoProtocol, and ORDER_CONFIRM_URL feeds
     * WinInStorageOrderConfirmProtocol.
     */
    public static final String ORDER_DETAIL_URL = "api-ms/hph/order/api/7109/v1/distributor/order/detail";

    public static final String ORDER_CONFIRM_URL = "api-ms/hph/order/api/7206/v1/distributor/order/confirm";

}
