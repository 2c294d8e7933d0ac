/*
 * Exposes the warehouse operations as one protocol request each: in-storage order list, detail and
 * confirmation, warehouse counts, stock-state and stock-check lists, the stock-check upload and
 * the ability-number update. Every method takes the same steps in the same order: build the
 * protocol from its arguments, pass an adapter through getWRP, install the result with
 * setCallback, then sendRequest. On success the adapter forwards only the payload to the caller's
 * IManagerCallback, and on failure the whole ResponseData. In onDone it hands itself to
 * removeStrongReference, pairing the earlier getWRP call.
 */
package zct.hsgd.component.manager.warehousemanager.impl;

import java.util.List;

import zct.hsgd.component.manager.warehousemanager.IWareHouseMg;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoInStorageOrder;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoPager;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoProduct;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoTeu;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoWareHouseCount;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoWareHouseState;
import zct.hsgd.component.protocol.retailexpress.warehouse.WinGetCheckStockListProtocol;
import zct.hsgd.component.protocol.retailexpress.warehouse.WinInStorageOrderConfirmProtocol;
import zct.hsgd.component.protocol.retailexpress.warehouse.WinInStorageOrdersInfoProtocol;
import zct.hsgd.component.protocol.retailexpress.warehouse.WinInStorageOrdersProtocol;
import zct.hsgd.component.protocol.retailexpress.warehouse.WinTransAbilityProtocol;
import zct.hsgd.component.protocol.retailexpress.warehouse.WinUpdateTeuListProtocol;
import zct.hsgd.component.protocol.retailexpress.warehouse.WinWareHouseCountProtocol;
import zct.hsgd.component.protocol.retailexpress.warehouse.WinWareHouseStateListProtocol;
import zct.hsgd.winbase.libadapter.newframe.IManagerCallback;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.wingui.winactivity.IShareWinWeakReferenceHelper;
import zct.hsgd.wingui.winactivity.WRPBasePresenter;

public class WareHouseMgImpl extends WRPBasePresenter implements IWareHouseMg {

    /**
     * The helper goes straight to WRPBasePresenter, which supplies the inherited getWRP and
     * removeStrongReference used by every request below.
     */
    public WareHouseMgImpl(IShareWinWeakReferenceHelper wrp) {
        super(wrp);
    }

    /**
     * Arguments reach the protocol in the order orderState, keyword, pageNo, pageSize; pageNo is
     * the interface's page parameter under another name. The callback is used without a null
     * check, so it must not be null.
     */
    @Override
    public void getInStorageOrderList(int orderState, String keyword, int pageNo, int pageSize, IManagerCallback<WinPojoPager<WinPojoInStorageOrder>> callback) {
        WinInStorageOrdersProtocol protocol = new WinInStorageOrdersProtocol(orderState, keyword, pageNo, pageSize);
        // The adapter passes through getWRP before setCallback, so the protocol is given whatever
        // getWRP returns rather than the bare adapter.
        protocol.setCallback(getWRP(new IProtocolCallback<WinPojoPager<WinPojoInStorageOrder>>() {
            @Override
            public void onSuccessful(ResponseData<WinPojoPager<WinPojoInStorageOrder>> response) {
                callback.onSuccessful(response.getData());
            }

            @Override
            public void onFailure(ResponseData responseData) {
                callback.onFailure(responseData);
            }

            @Override
            public void onDone() {
                // Here this is the anonymous adapter, the same object given to getWRP above, so
                // each request's getWRP call is matched by exactly one removeStrongReference call
                // for the same object.
                removeStrongReference(this);
            }
        }));
        // Sent only after the wrapped callback is installed, so the listener is in place before
        // the request goes out.
        protocol.sendRequest();
    }

    /**
     * Fetches one in-storage order by its number, with the same getWRP and removeStrongReference
     * pairing as the list call.
     */
    @Override
    public void getInStorageOrderDetail(String orderNo, IManagerCallback<WinPojoInStorageOrder> callback) {
        WinInStorageOrdersInfoProtocol protocol = new WinInStorageOrdersInfoProtocol(orderNo);
        protocol.setCallback(getWRP(new IProtocolCallback<WinPojoInStorageOrder>() {
            @Override
            public void onSuccessful(ResponseData<WinPojoInStorageOrder> response) {
                callback.onSuccessful(response.getData());
            }

            @Override
            public void onFailure(ResponseData responseData) {
                callback.onFailure(responseData);
            }

            @Override
            public void onDone() {
                removeStrongReference(this);
            }
        }));
        protocol.sendRequest();
    }

    /**
     * The interface names this argument keyword; here it is passed to WinWareHouseCountProtocol as
     * its only argument under the name warehouseId.
     */
    @Override
    public void getWareHouseCount(String warehouseId, IManagerCallback<WinPojoWareHouseCount> callback) {
        WinWareHouseCountProtocol protocol = new WinWareHouseCountProtocol(warehouseId);
        protocol.setCallback(getWRP(new IProtocolCallback<WinPojoWareHouseCount>() {
            @Override
            public void onSuccessful(ResponseData<WinPojoWareHouseCount> response) {
                callback.onSuccessful(response.getData());
            }

            @Override
            public void onFailure(ResponseData responseData) {
                callback.onFailure(responseData);
            }

            @Override
            public void onDone() {
                removeStrongReference(this);
            }
        }));
        protocol.sendRequest();

    }

    /**
     * Posts the checked product list with the outer order number and logistics number; the String
     * payload on success is forwarded as is.
     */
    @Override
    public void confrimOrder(String outerOrderNo, String logisticsNo, List<WinPojoProduct> productList, IManagerCallback<String> callback) {
        WinInStorageOrderConfirmProtocol protocol = new WinInStorageOrderConfirmProtocol(outerOrderNo, logisticsNo, productList);
        protocol.setCallback(getWRP(new IProtocolCallback<String>() {
            @Override
            public void onSuccessful(ResponseData<String> response) {
                callback.onSuccessful(response.getData());
            }

            @Override
            public void onFailure(ResponseData responseData) {
                callback.onFailure(responseData);
            }

            @Override
            public void onDone() {
                removeStrongReference(this);
            }
        }));
        protocol.sendRequest();
    }

    /**
     * Pages by pageNo alone; unlike getInStorageOrderList, no page size is passed from here, so
     * any size is left to the protocol.
     */
    @Override
    public void getWareHouseStateList(String warehouseId, int pageNo, IManagerCallback<WinPojoPager<WinPojoWareHouseState>> callback) {
        WinWareHouseStateListProtocol protocol = new WinWareHouseStateListProtocol(warehouseId, pageNo);
        protocol.setCallback(getWRP(new IProtocolCallback<WinPojoPager<WinPojoWareHouseState>>() {
            @Override
            public void onSuccessful(ResponseData<WinPojoPager<WinPojoWareHouseState>> response) {
                callback.onSuccessful(response.getData());
            }

            @Override
            public void onFailure(ResponseData responseData) {
                callback.onFailure(responseData);
            }

            @Override
            public void onDone() {
                removeStrongReference(this);
            }
        }));
        protocol.sendRequest();
    }

    /**
     * Takes only the warehouse id and no page number, yet the result still arrives wrapped in a
     * WinPojoPager.
     */
    @Override
    public void getCheckStockList(String warehouseId, IManagerCallback<WinPojoPager<WinPojoWareHouseState>> callback) {
        WinGetCheckStockListProtocol protocol = new WinGetCheckStockListProtocol(warehouseId);
        protocol.setCallback(getWRP(new IProtocolCallback<WinPojoPager<WinPojoWareHouseState>>() {
            @Override
            public void onSuccessful(ResponseData<WinPojoPager<WinPojoWareHouseState>> response) {
                callback.onSuccessful(response.getData());
            }

            @Override
            public void onFailure(ResponseData responseData) {
                callback.onFailure(responseData);
            }

            @Override
            public void onDone() {
                removeStrongReference(this);
            }
        }));
        protocol.sendRequest();
    }

    /**
     * Uploads the counted stock entries; teuList is given to the protocol as is, with no check
     * here for null or empty.
     */
    @Override
    public void postCheckStockList(List<WinPojoTeu> teuList, IManagerCallback<String> callback) {
        WinUpdateTeuListProtocol protocol = new WinUpdateTeuListProtocol(teuList);
        protocol.setCallback(getWRP(new IProtocolCallback<String>() {
            @Override
            public void onSuccessful(ResponseData<String> response) {
                callback.onSuccessful(response.getData());
            }

            @Override
            public void onFailure(ResponseData responseData) {
                callback.onFailure(responseData);
            }

            @Override
            public void onDone() {
                removeStrongReference(this);
            }
        }));
        protocol.sendRequest();
    }

    /**
     * abilityNum is a String and is passed on unparsed, so any numeric check is left to the
     * protocol.
     */
    @Override
    public void postTransAbilityNum(String warehouseId, String productId, String abilityNum, IManagerCallback<String> callback) {
        WinTransAbilityProtocol protocol = new WinTransAbilityProtocol(warehouseId, productId, abilityNum);
        protocol.setCallback(getWRP(new IProtocolCallback<String>() {
            @Override
            public void onSuccessful(ResponseData<String> response) {
                callback.onSuccessful(response.getData());
            }

            @Override
            public void onFailure(ResponseData responseData) {
                callback.onFailure(responseData);
            }

            @Override
            public void onDone() {
                removeStrongReference(this);
            }
        }));
        protocol.sendRequest();
    }
}
