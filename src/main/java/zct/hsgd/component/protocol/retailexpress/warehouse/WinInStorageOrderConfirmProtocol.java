/*
 * Confirms an in-storage order with a POST whose JSON body holds the order number, distributor id
 * and the product list. The list is turned into a JSON tree when getPostBody runs, so it reflects
 * the list's contents at that moment, not at construction. The result type is String.
 */
package zct.hsgd.component.protocol.retailexpress.warehouse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoProduct;

public class WinInStorageOrderConfirmProtocol extends WinWareHouseProtocol<String> {

    private String mOrderNo;

    /**
     * Held by reference to the caller's list, so items added or removed before the request is
     * built are sent.
     */
    private List<WinPojoProduct> mProducts;

    private String mDistributorId;


    public WinInStorageOrderConfirmProtocol(String  orderNo, String  distributorId, List<WinPojoProduct> pojoProducts){
        mOrderNo = orderNo;
        mDistributorId = distributorId;
        mProducts = pojoProducts;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject  jsonObject = new JsonObject();
        jsonObject.addProperty("orderNo", mOrderNo);
        jsonObject.addProperty("distributorId", mDistributorId);
        // The explicit TypeToken makes Gson serialize each element as WinPojoProduct, so an empty
        // list becomes [] and a null list becomes JsonNull.
        jsonObject.add("products", new Gson().toJsonTree(mProducts, new TypeToken<List<WinPojoProduct>>(){}.getType()));
        return jsonObject;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return WareHouseConstants.ORDER_CONFIRM_URL;
    }
}
