/*
 * Fetches a distributor's stock check list with a GET request and parses the reply into a
 * WinPojoPager of WinPojoWareHouseState inside ResponseData. The endpoint comes from
 * WareHouseConstants, and the distributor id is the only parameter.
 */
package zct.hsgd.component.protocol.retailexpress.warehouse;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoPager;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoWareHouseState;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinGetCheckStockListProtocol extends WinWareHouseProtocol<WinPojoPager<WinPojoWareHouseState>> {

    private String mDistributorId;

    public WinGetCheckStockListProtocol(String  distributorId){
        mDistributorId = distributorId;
    }
    @Override
    protected Type getPojoType() {
        // The nested generic is kept by the anonymous TypeToken so Gson fills the pager with
        // WinPojoWareHouseState items rather than untyped maps.
        return new TypeToken<ResponseData<WinPojoPager < WinPojoWareHouseState > >>(){}.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        final HashMap<String, String> hashMap = new HashMap<>();
        // The id is stored even when null or empty, unlike the count and order-list protocols,
        // which leave the key out in that case.
        hashMap.put("distributorId", mDistributorId);
        return hashMap;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return WareHouseConstants.WAREHOUSE_CHECK_STOCK_LIST_URL;
    }
}
