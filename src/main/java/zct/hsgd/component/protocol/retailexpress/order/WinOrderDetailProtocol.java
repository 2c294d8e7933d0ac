/*
 * Fetches the detail of one order, identified by its order number, with a GET request and decodes
 * the reply into a single WinPojoOrder. Its RequestPara builds only a query map, so the order
 * number travels as the orderNo parameter.
 */
package zct.hsgd.component.protocol.retailexpress.order;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoOrder;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public final class WinOrderDetailProtocol extends
	WinOrderProtocol<WinPojoOrder> {

    private RequestPara mRequestPara;

    public WinOrderDetailProtocol(RequestPara requestPara) {
        super();
        this.mRequestPara = requestPara;
    }

    /**
     * Has no toJson, unlike the other request holders here, so getParameter is the only route for
     * the order number.
     */
    public static class RequestPara {
	public String mOrderNo;

	public HashMap<String, String> toHashMap() {
	    HashMap<String, String> map = new HashMap<String, String>();
	    map.put("orderNo", mOrderNo);
	    return map;
	}
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/order/api/7105/v1/store/order/detail";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken keeps the generic argument so the reply decodes as ResponseData wrapping
        // one order.
        return new TypeToken<ResponseData<WinPojoOrder>>() {}.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return mRequestPara.toHashMap();
    }

}
