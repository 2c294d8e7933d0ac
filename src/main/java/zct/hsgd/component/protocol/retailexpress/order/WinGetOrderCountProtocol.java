/*
 * Requests one user's order count summary with a GET request and decodes the reply into a
 * WinPojoOrderCountServer. Its single value, the user id, comes from the RequestPara given to the
 * constructor. It is exposed both as a query map and as a JSON body under the key userId.
 */
package zct.hsgd.component.protocol.retailexpress.order;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoOrderCountServer;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public final class WinGetOrderCountProtocol extends
	WinOrderProtocol<WinPojoOrderCountServer> {

    private RequestPara mRequestPara;

    public WinGetOrderCountProtocol(RequestPara requestPara) {
        super();
        this.mRequestPara = requestPara;
    }

    public static class RequestPara {
	/**
	 * A null id is still sent: it becomes a null map value and a JSON null in the body.
	 */
	public String mUserId;

	public JsonObject toJson() {
	    JsonObject jo = new JsonObject();
	    jo.addProperty("userId", mUserId);
	    return jo;
	}

	public HashMap<String, String> toHashMap() {
	    HashMap<String, String> map = new HashMap<String, String>();
	    map.put("userId", mUserId);
	    return map;
	}
    }

    @Override
    protected JsonObject getPostBody() {
        return mRequestPara.toJson();
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/order/api/7101/v1/store/order/count";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken keeps the generic argument so the wrapper decodes with the count model
        // inside.
        return new TypeToken<ResponseData<WinPojoOrderCountServer>>() {}.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return mRequestPara.toHashMap();
    }

}
