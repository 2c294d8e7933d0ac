/*
 * Changes the pay type of an order. The order number and pay type are written under the same keys
 * in both the JSON body and the GET parameter map, so the request carries the same data whichever
 * form is sent. The reply is parsed into ResponseData of WinPojoUpdatePayType.
 */
package zct.hsgd.component.protocol.retailexpress.pay;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoUpdatePayType;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public final class WinUpdatePayTypeProtocol extends WinPayProtocol<WinPojoUpdatePayType> {

    /**
     * Held by reference, so later edits to the caller's RequestPara change what the next request
     * sends.
     */
    private   RequestPara  mRequestPara;

    public   WinUpdatePayTypeProtocol(RequestPara  requestPara){

        mRequestPara = requestPara;
    }
    @Override
    protected JsonObject getPostBody() {
        return mRequestPara.toJson();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return mRequestPara.toHashMap();
    }

    @Override
    protected Type getPojoType() {
        // Holds the generic type at runtime so Gson can build ResponseData of WinPojoUpdatePayType
        // from the reply.
        return new TypeToken<ResponseData<WinPojoUpdatePayType>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/order/api/7204/v1/store/order/updatePaytype";
    }

    /**
     * Public mutable fields with no checks: a null field becomes a JsonNull in toJson and a null
     * map value in toHashMap.
     */
    public  static class    RequestPara{
        public  String  mOrderNo;
        public  String  mLat;
        public  String  mLon;
        public  String  mPayType;


        public   JsonObject  toJson(){

            JsonObject   jsonObject = new JsonObject();

            jsonObject.addProperty("orderNo", mOrderNo);
            // The keys match those in toHashMap, so body and parameters stay in step.
            jsonObject.addProperty("payType", mPayType);
            return  jsonObject;
        }



        public   HashMap<String, String>  toHashMap(){

            HashMap<String, String>  hashMap = new HashMap<>();

            hashMap.put("orderNo", mOrderNo);
            hashMap.put("payType", mPayType);
            return  hashMap;
        }


    }
}
