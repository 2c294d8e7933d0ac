/*
 * Sends an order number, a distributor id and a date type with a GET request, and expects a bare
 * string as the reply data. The values come from the RequestPara given to the constructor. They go
 * out in both a query map and a JSON body under identical keys.
 */
package zct.hsgd.component.protocol.retailexpress.order;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public final class WinSelecteDeliveryProtocol extends
	WinOrderProtocol<String> {

    private RequestPara mRequestPara;

    public WinSelecteDeliveryProtocol(RequestPara requestPara) {
        super();
        this.mRequestPara = requestPara;
    }

    public static class RequestPara {
	public String mOrderNo;
	/**
	 * Sent under the key driveryId, not distributorId, in both toJson and toHashMap.
	 */
	public String mDistributorId;
	public String mDateType;

	/**
	 * Every field is added even when null, so the body always has three keys.
	 */
	public JsonObject toJson() {
	    JsonObject jo = new JsonObject();
	    jo.addProperty("orderNo", mOrderNo);
	    jo.addProperty("driveryId", mDistributorId);
	    jo.addProperty("dateType", mDateType);
	    return jo;
	}

	public HashMap<String, String> toHashMap() {
	    HashMap<String, String> map = new HashMap<String, String>();
	    map.put("orderNo", mOrderNo);
	    map.put("driveryId", mDistributorId);
	    map.put("dateType", mDateType);
	    return map;
	}
    }

    @Override
    protected JsonObject getPostBody() {
        return mRequestPara.toJson();
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/order/api/7106/v1/store/search/list";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected Type getPojoType() {
        // The data part decodes as a plain String, so no model class is involved in reading the
        // reply.
        return new TypeToken<ResponseData<String>>() {}.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return mRequestPara.toHashMap();
    }

}
