/*
 * Defines a GET request that looks up an order's pay types by order number and parses the reply as
 * ResponseData wrapping a raw Gson JsonObject. The caller fills a RequestPara and passes it to the
 * constructor. Every hook then reads that one instance, so the JSON body and the parameter map are
 * rebuilt on each call from whatever the fields hold at that moment.
 */
package zct.hsgd.component.protocol.retailexpress.pay;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public final class WinGetOrderStatusProtocol extends WinPayProtocol<JsonObject>{


    /**
     * Kept by reference, so field changes the caller makes after construction show up in later
     * calls to getPostBody and getParameter.
     */
    private RequestPara mRequestPara;

    public WinGetOrderStatusProtocol(RequestPara para)
    {
        mRequestPara = para;
    }
    @Override
    protected JsonObject getPostBody() {
        return   mRequestPara.toJson();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return  mRequestPara.toHashMap();
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, which lets Gson
        // parse the reply into ResponseData of JsonObject rather than an untyped structure.
        return new TypeToken<ResponseData<JsonObject>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return   "api-ms/hph/order/api/7203/v1/store/order/paytypes";
    }

    public  static  class   RequestPara{

        public  String  mCustomerId;
        public  String  mOrderNo;


        public   JsonObject  toJson(){

            JsonObject   jsonObject = new JsonObject();

            // If mOrderNo is null, Gson's addProperty stores a JsonNull under "orderNo" instead of
            // leaving the key out.
            jsonObject.addProperty("orderNo", mOrderNo);

            return  jsonObject;
        }



        public   HashMap<String, String>  toHashMap(){

            HashMap<String, String>  hashMap = new HashMap<>();

            // HashMap accepts null values, so a null order number still yields an "orderNo" entry,
            // mapped to null.
            hashMap.put("orderNo", mOrderNo);

            return  hashMap;
        }

    }

}
