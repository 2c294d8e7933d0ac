/*
 * Sends a POST to a fixed dealer-product query endpoint and reads the reply as
 * ResponseData<ProdList> through the Gson type token. The body comes from RequestPara.toJson and
 * passes through the base class's addPlusBody before it is sent. The constructor stores the
 * request, so the caller must fill RequestPara before the body is built.
 */
package zct.hsgd.component.protocol.winretailcod;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.winretailcod.model.Prod;
import zct.hsgd.component.protocol.winretailcod.model.ProdList;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 按条件查询店铺商品列表
 *
 */
public class FindDealerProductListByQuery extends WinAllotBaseProtocol<ProdList> {
    /**
     * Held until getPostBody runs, and not checked for null there, so a null para throws
     * NullPointerException when the body is built.
     */
    private RequestPara mPara;

    public FindDealerProductListByQuery(boolean isSpecialChannel, RequestPara para) {
        super(isSpecialChannel);
        mPara = para;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous subclass keeps the full generic type at runtime, so Gson can build the
        // nested ProdList instead of a raw map.
        return new TypeToken<ResponseData<ProdList>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/allot/11504/v1/findDealerProductListByQuery";
    }

    @Override
    protected JsonObject getPostBody() {
        return addPlusBody(mPara.toJson());
    }

    public static class RequestPara {
        public String transferId;
        public List<Prod> prods;
        public int transType;

        /**
         * Products are collected in an org.json array, then parsed back into a Gson JsonArray so
         * they can be attached to the Gson object. Two products give prodDetailList =
         * [{"prodId":a,"prodCount":n},{"prodId":b,"prodCount":m}], and an empty list gives []. A
         * null prods list throws NullPointerException. A JSONException stops the loop and sends
         * the items added so far. A null transferId is written as JSON null.
         */
        public JsonObject toJson() {
            JsonObject object = new JsonObject();
            object.addProperty("transType", transType);
            object.addProperty("transferId", transferId);
            JSONArray array = new JSONArray();
            try {
                for (Prod prod:this.prods){
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("prodId", prod.getProdId());
                    jsonObject.put("prodCount", prod.getQantity());
                    array.put(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsonParser parser = new JsonParser();
            JsonArray Jarray = parser.parse(array.toString()).getAsJsonArray();
            object.add("prodDetailList", Jarray);
            return object;
        }
    }

}
