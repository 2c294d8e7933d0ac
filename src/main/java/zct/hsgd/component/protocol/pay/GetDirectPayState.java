/*
 * Builds a POST request that asks for the state of one order's direct payment. The constructor
 * stores the caller's RequestPara, and getPostBody turns it into a JSON body with a single orderNo
 * field. getPojoType tells the base class to parse the reply as a ResponseData wrapping a
 * WinPayState. The other overrides fix the method to POST, fix the relative path and add no query
 * parameters.
 */
package zct.hsgd.component.protocol.pay;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.newdatamodle.WinPayState;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetDirectPayState extends WinServiceAddressProtocolBase<WinPayState> {


    @Override
    protected JsonObject getPostBody() {
        return mPara.toJson();
    }

    /**
     * Set only by the constructor and read on every getPostBody call, so a null RequestPara fails
     * when the body is built.
     */
    private RequestPara mPara;

    public GetDirectPayState(RequestPara para) {
        this.mPara = para;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the full generic type, which a plain class
        // literal would lose to erasure.
        return new TypeToken<ResponseData<WinPayState>>(){}.getType();
    }

    /**
     * 请求参数
     */
    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    /**
     * 请求类型，GET OR POST
     */
    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }


    /**
     * 短地址
     */
    @Override
    protected String getUrl() {
        return "api-dockpay/api/pay/766512/getDirectPayState";
    }

    /**
     * post 请求参数
     */
    public static class RequestPara {
        public String orderNo;
        public JsonObject toJson() {
            JsonObject object = new JsonObject();
            // Gson's addProperty stores a null orderNo as a JSON null, so the key is still sent.
            object.addProperty("orderNo", orderNo);
            return object;
        }
    }


}
