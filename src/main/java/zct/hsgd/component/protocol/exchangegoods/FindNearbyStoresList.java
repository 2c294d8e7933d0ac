/*
 * Fetches a page of nearby stores for a customer at a given position as a POST. The reply is
 * parsed into ResponseData holding a StoreListPojo. Building the body also records the coordinates
 * in the location history under the tag "fnsl".
 */
package zct.hsgd.component.protocol.exchangegoods;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.exchangegoods.model.StoreListPojo;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class FindNearbyStoresList extends WinServiceAddressProtocolBase<StoreListPojo> {

    private RequestPara mRequest;

    public FindNearbyStoresList(RequestPara request) {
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
        return ExchangeConstants.FIND_NEAR_STORES_LIST;
    }

    public static class RequestPara {
        public String customerId;
        /**
         * Coordinates are kept as strings and sent as JSON strings, not numbers.
         */
        public String lat;
        public String lon;
        /**
         * Unset paging fields are sent as 0.
         */
        public int pageNo;
        public int pageSize;

        public JsonObject getParams() {
            JsonObject data = new JsonObject();

            data.addProperty("customerId", customerId);
            data.addProperty("lat", lat);
            data.addProperty("lon", lon);
            data.addProperty("pageNo", pageNo);
            data.addProperty("pageSize", pageSize);
            // This save runs on every getParams call, so building the body twice records the
            // position twice.
            UtilsLocHistory.save("fnsl", lat, lon);
            return data;
        }
    }
}
