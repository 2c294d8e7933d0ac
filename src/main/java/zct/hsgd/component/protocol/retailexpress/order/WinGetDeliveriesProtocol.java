/*
 * Builds a GET request that lists the users of one distributor and decodes the reply into a pager
 * of delivery records. Values come from the RequestPara given to the constructor and are read when
 * the inherited request code calls getParameter or getPostBody. The optional type filter appears
 * only in the query map, and only when it is non-empty.
 */
package zct.hsgd.component.protocol.retailexpress.order;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoDelivery;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoPager;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public final class WinGetDeliveriesProtocol extends
	WinOrderProtocol<WinPojoPager<WinPojoDelivery>> {

    private RequestPara mRequestPara;

    public WinGetDeliveriesProtocol(RequestPara requestPara) {
        super();
        this.mRequestPara = requestPara;
    }

    public static class RequestPara {
	public String mDistributorId;
	/**
	 * Optional filter; only toHashMap sends it.
	 */
	public String mType;

	/**
	 * Carries only the distributor id, so a value set in mType never reaches the JSON body.
	 */
	public JsonObject toJson() {
	    JsonObject jo = new JsonObject();
	    jo.addProperty("distributorId", mDistributorId);
	    return jo;
	}

	public HashMap<String, String> toHashMap() {
	    HashMap<String, String> map = new HashMap<String, String>();
	    map.put("distributorId", mDistributorId);
	    // TextUtils.isEmpty treats null and zero length alike. For example, mType = null yields
	    // the one-entry map {distributorId}, while mType = "1" adds type=1.
	    if (!TextUtils.isEmpty(mType)) {
		map.put("type", mType);
	    }
	    return map;
	}
    }

    @Override
    protected JsonObject getPostBody() {
        return mRequestPara.toJson();
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/distributor/user/api/1888/v1/distributor/user/list";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken keeps the generic arguments so the reply decodes as ResponseData wrapping
        // a pager of delivery records.
        return new TypeToken<ResponseData<WinPojoPager<WinPojoDelivery>>>() {}
	.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return mRequestPara.toHashMap();
    }

}
