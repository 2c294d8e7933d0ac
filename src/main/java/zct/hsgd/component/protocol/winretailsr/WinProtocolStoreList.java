/*
 * Sends a caller-built JSON object as a POST body to the store list endpoint, parsed as
 * RetailSrMyStoreResponse. The constructor keeps the object and passes its text to
 * UtilsLocHistory.save.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailsr.model.RetailSrMyStoreResponse;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class WinProtocolStoreList extends WinProtocolRetailSrBase<RetailSrMyStoreResponse> {

    private JsonObject mObject;
    public WinProtocolStoreList(JsonObject jsonObject){
        mObject=jsonObject;
        // Calling toString on the object means a null argument throws here. The text passed to
        // save reflects the object only as it was at construction.
        UtilsLocHistory.save("WinProtocolStoreList","",mObject.toString());
    }
    @Override
    protected JsonObject getPostBody() {
        // Returns the same object the caller passed in, so later changes by the caller appear in
        // the request body.
        return mObject;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<RetailSrMyStoreResponse>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sr/api/storeLabel/130602/v5/storeManageList";
    }
}
