package zct.hsgd.component.manager.warehousemanager;

import java.util.List;

import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoInStorageOrder;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoPager;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoProduct;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoTeu;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoWareHouseCount;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoWareHouseState;
import zct.hsgd.winbase.libadapter.newframe.IManagerCallback;

/**
 * Warehouse calls for inbound orders, stock state, stocktaking and transferable counts. Every
 * result arrives through the IManagerCallback.
 */
public interface IWareHouseMg {

    /**
     * 入仓单
     *
     * @param orderState 入仓单状态
     * @param keyword    搜索关键字
     * @param page       页号
     * @param pageSize   每页数量
     * @param callback   回调
     */
    void getInStorageOrderList(int orderState, String keyword, int page, int pageSize, IManagerCallback<WinPojoPager<WinPojoInStorageOrder>> callback);

    /**
     * 入仓单详情
     *
     * @param orderNo  入仓单号
     * @param callback 回调
     */
    void getInStorageOrderDetail(String orderNo, IManagerCallback<WinPojoInStorageOrder> callback);

    /**
     * 入仓单基本信息数
     *
     * @param keyword  搜索关键字
     * @param callback 回调
     */
    void getWareHouseCount(String keyword, IManagerCallback<WinPojoWareHouseCount> callback);

    /**
     * 入仓单验货
     *
     * @param outerOrderNo 入仓单号
     * @param logisticsNo  物流单号
     * @param productList  产品列表
     * @param callback     回调
     */
    void confrimOrder(String outerOrderNo, String logisticsNo, List<WinPojoProduct> productList, IManagerCallback<String> callback);

    /**
     * 贸易单库存列表
     *
     * @param warehouseId 仓库编号
     * @param pageNo      页号
     * @param callback    回调
     */
    void getWareHouseStateList(String warehouseId, int pageNo, IManagerCallback<WinPojoPager<WinPojoWareHouseState>> callback);


    /**
     * 盘点列表
     *
     * @param warehouseId 仓库编号
     * @param callback    回调
     */
    void getCheckStockList(String warehouseId, IManagerCallback<WinPojoPager<WinPojoWareHouseState>> callback);


    /**
     * 盘点list, 盘点库存
     *
     * @param teuList  盘点数据
     * @param callback 回调
     */
    void postCheckStockList(List<WinPojoTeu> teuList, IManagerCallback<String> callback);


    /**
     * 盘点产品-调整产品可转配数
     *
     * @param warehouseId 仓库编号
     * @param productId   产品id
     * @param abilityNum  产品可转配数
     * @param callback    回调
     */
    void postTransAbilityNum(String warehouseId, String productId, String abilityNum, IManagerCallback<String> callback);
}
