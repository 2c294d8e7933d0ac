/*
 * Searches stores by seller info near a position as a paged POST. The reply is parsed into
 * ResponseData holding a StoreListPojo. Building the body also records the coordinates in the
 * location history under the tag "fslb".
 */
package zct.hsgd.component.protocol.exchangegoods;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.exchangegoods.model.StoreListPojo;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class FindStoresListByInfo extends WinServiceAddressProtocolBase<StoreListPojo>  {

    private RequestPara mRequest;

    public FindStoresListByInfo(RequestPara request) {
        mRequest = request;
    }

    @Override
    protected JsonObject getPostBody() {
        return mRequest.getParams();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<StoreListPojo>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return ExchangeConstants.FIND_STORES_LIST_BY_INFO;
    }

    public static class RequestPara {
        public String salerInfo;
        public String customerId;
        public String lat;
        /**
         * Sent under the JSON key "lon", not "lng".
         */
        public String lng;

        /**
         * Unset paging fields are sent as 0.
         */
        public int pageNo;
        public int pageSize;

        public JsonObject getParams() {
            JsonObject data = new JsonObject();

            data.addProperty("customerId", customerId);
            data.addProperty("salerInfo", salerInfo);
            data.addProperty("lat", lat);
            data.addProperty("lon", lng);
            data.addProperty("pageNo", pageNo);
            data.addProperty("pageSize", pageSize);
            // Runs on every getParams call, saving the same lat and lng that go into the body.
            UtilsLocHistory.save("fslb", lat, lng);
            return data;
        }
    }
}
