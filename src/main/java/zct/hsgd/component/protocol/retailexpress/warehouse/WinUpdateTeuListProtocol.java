/*
 * Posts an updated TEU list to the stock update endpoint, with the whole list wrapped under a
 * single "list" key in the JSON body, and parses the reply as ResponseData of String.
 */
package zct.hsgd.component.protocol.retailexpress.warehouse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoTeu;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinUpdateTeuListProtocol extends WinWareHouseProtocol<String> {

    /**
     * Held by reference, so the list is read when getPostBody runs, not when the protocol is
     * constructed.
     */
    private List<WinPojoTeu> mTeuList;

    public WinUpdateTeuListProtocol(List<WinPojoTeu> teus){
        mTeuList = teus;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<String>>(){}.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject  jsonObject = new JsonObject();
        // The explicit element type makes Gson serialize each item as WinPojoTeu, so an empty list
        // gives "list": [] and a null list gives a JsonNull value.
        jsonObject.add("list", new Gson().toJsonTree(mTeuList, new TypeToken<List<WinPojoTeu>>(){}.getType()));
        return jsonObject;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return WareHouseConstants.WAREHOUSE_UPDATE_STOCK_LIST_URL;
    }
}
