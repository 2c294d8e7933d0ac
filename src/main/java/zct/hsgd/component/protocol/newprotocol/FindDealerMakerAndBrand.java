/*
 * Asks for the makers and brands tied to a dealer, a task, a proxied store and a driver, and
 * decodes one MakerBrandModel. The constructor keeps a RequestPara, and its toJson builds the POST
 * body each time one is needed.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.MakerBrandModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class FindDealerMakerAndBrand extends WinServiceAddressProtocolBase<MakerBrandModel> {
    private RequestPara mPara;

    public FindDealerMakerAndBrand(RequestPara para) {
        mPara = para;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-hxdproduct/api/hxdproduct/6755/v1/findDealerMakerAndBrand";
    }

    @Override
    protected JsonObject getPostBody() {
        // Requires a non-null mPara, since toJson is called on it directly.
        return mPara.toJson();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<MakerBrandModel>>() {
        }.getType();
    }

    public static class RequestPara {
        public String dealerId;
        public String taskId;
        public String proxiedStoreCustomerId;
        public String driverCustomerId;

        /**
         * Keys are written in a different order from the field declarations, with driverCustomerId
         * before proxiedStoreCustomerId; unset ids go out as JSON null.
         */
        public JsonObject toJson() {
            JsonObject object = new JsonObject();
            object.addProperty("dealerId", dealerId);
            object.addProperty("taskId", taskId);
            object.addProperty("driverCustomerId", driverCustomerId);
            object.addProperty("proxiedStoreCustomerId", proxiedStoreCustomerId);
            return object;
        }
    }
}
