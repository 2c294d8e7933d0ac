/*
 * Requests payment credentials for an order under a chosen pay type, with the reply parsed as
 * ResponseData of JsonObject. It is built like the other pay protocols: the caller's RequestPara
 * is stored once, and the JSON body and the parameter map are assembled from its public fields on
 * each call. The parameter map also carries the application's package name, read when the map is
 * built.
 */
package zct.hsgd.component.protocol.retailexpress.pay;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public final class WinPayOrderProtocol extends  WinPayProtocol<JsonObject>{
    /**
     * Shared by reference with the caller, so edits to its fields before the request is built are
     * picked up.
     */
    private RequestPara mRequestPara;

    public WinPayOrderProtocol(RequestPara para)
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
        return new TypeToken<ResponseData<JsonObject>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return   "api-ms/hph/order/api/7205/v1/store/order/getPayCert";
    }

    public  static  class   RequestPara{

        public  String  mCustomerId;
        public  String  mOrderNo;
        public  String  mPayType;


        public   JsonObject  toJson(){

            JsonObject   jsonObject = new JsonObject();

            jsonObject.addProperty("customerId", mCustomerId);
            jsonObject.addProperty("orderNo", mOrderNo);
            jsonObject.addProperty("payType", mPayType);
            // payPlatform is a fixed "1" and does not depend on any field, and the same value is
            // written in toHashMap.
            jsonObject.addProperty("payPlatform", "1");

            return  jsonObject;
        }



        public   HashMap<String, String>  toHashMap(){

            HashMap<String, String>  hashMap = new HashMap<>();

            hashMap.put("customerIderId", mCustomerId);
            hashMap.put("orderNo", mOrderNo);
            hashMap.put("payType", mPayType);
            hashMap.put("payPlatform", "1");
            // The package name is read on every toHashMap call, so building parameters relies on
            // WinBase returning an application context at that moment.
            hashMap.put("appId", WinBase.getApplicationContext().getPackageName());

            return  hashMap;
        }

    }


}
