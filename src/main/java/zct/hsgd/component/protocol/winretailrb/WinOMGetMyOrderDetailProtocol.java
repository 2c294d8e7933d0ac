/*
 * Fetches the detail of a single order by its order number from the order endpoint, with a POST
 * body of {"orderNo": ...}. The reply's data is parsed straight into the detail pojo declared in
 * WinOMGetOrderListProtocol, the type named both in the class's generic argument and in
 * getPojoType.
 */
package zct.hsgd.component.protocol.winretailrb;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

public class WinOMGetMyOrderDetailProtocol extends WinProtocolRBBase<WinOMGetOrderListProtocol.GetOMOrderDetailPojo> {
    private GetMyOrderDetailRequestParam mParams;

    /**
     * Wrapper that maps the key data onto that same detail pojo.
     */
    public static class GetMyOrderDetailPojo implements Serializable {
        public WinOMGetOrderListProtocol.GetOMOrderDetailPojo getData() {
            return mData;
        }

        @Expose
        @SerializedName("data")
        private WinOMGetOrderListProtocol.GetOMOrderDetailPojo mData;
    }

    public static class GetMyOrderDetailRequestParam {
        public String orderNo;

        /**
         * A null orderNo is sent as JSON null, since Gson's addProperty stores JsonNull for a null
         * value.
         */
        public JsonObject getParams() {
            JsonObject object = new JsonObject();
            object.addProperty("orderNo", orderNo);
            return object;
        }
    }

    /**
     * The param must not be null, because getPostBody reads it each time a body is built.
     */
    public WinOMGetMyOrderDetailProtocol(GetMyOrderDetailRequestParam param) {
        this.mParams = param;
    }

    @Override
    protected JsonObject getPostBody() {
        return mParams.getParams();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected Type getPojoType() {
        // TypeToken keeps the nested generic type so Gson builds the detail pojo declared in
        // WinOMGetOrderListProtocol.
        return new TypeToken<RBResponseData<WinOMGetOrderListProtocol.GetOMOrderDetailPojo>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/api-order/order/4014/v1/getOrderDetailForStoreByOrderNo";
    }
}
