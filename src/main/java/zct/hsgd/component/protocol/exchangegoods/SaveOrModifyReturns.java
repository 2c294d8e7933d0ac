/*
 * Describes a POST call that saves or modifies a return. The RequestPara fields and a product list
 * become the body, and the reply is read as ResponseData wrapping a String. Building the body also
 * records the request's coordinates as a side effect.
 */
package zct.hsgd.component.protocol.exchangegoods;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONArray;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class SaveOrModifyReturns extends WinServiceAddressProtocolBase<String> {


    private RequestPara mRequest;
    public SaveOrModifyReturns(RequestPara req){
        mRequest=req;
    }

    @Override
    protected JsonObject getPostBody() {
        return mRequest.getParams();
    }

    @Override
    protected String getUrl() {
        return "api-order/api/returns/7902/v1/saveOrModifyReturns";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<String>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }



    public static class RequestPara{
        public int saveType;
        public String customerId;
        public String returnsId;
        /**
         * Written to the body under the key storeCode, not salerCode.
         */
        public String salerCode;
        public String returnsType;
        public String returnPrice;
        public String lon;
        public String distance;
        public String lat;
        public String orderNo;
        /**
         * An org.json array rather than a Gson one, so getParams has to convert it before adding
         * it to the Gson body.
         */
        public JSONArray productList;


        public JsonObject getParams(){

            JsonObject  root=new JsonObject();
            root.addProperty("saveType",saveType);
            root.addProperty("customerId",customerId);
            root.addProperty("returnsId", returnsId);
            root.addProperty("storeCode",salerCode);
            root.addProperty("lon",lon);
            root.addProperty("lat",lat);
            root.addProperty("distance",distance);

            // Serializing to text and parsing it back with Gson turns the org.json array into a
            // Gson tree; productList must be non-null here or toString fails.
            root.add("productList", new JsonParser().parse(productList.toString()));
            root.addProperty("returnsType",returnsType);
            root.addProperty("returnPrice",returnPrice);
            root.addProperty("orderNo",orderNo);

            // Every call of getParams also passes lat and lon to UtilsLocHistory.save under the
            // tag somr, so building the body twice repeats that call; it runs after the fields are
            // written, so it does not change what is sent.
            UtilsLocHistory.save("somr",lat,lon);
            return root;
        }
    }


}
