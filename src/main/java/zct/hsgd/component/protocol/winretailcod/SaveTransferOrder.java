/*
 * Posts a transfer or return order to the save endpoint and reads a ProdList. RequestPara carries
 * the order id, main warehouse, car warehouse type, transfer type and product lines. toJson builds
 * the body, which is sent without addPlusBody because this class extends WinCodTestProtocolBase.
 * The constants give the intended values for carWarehouseType and transType.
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
 * 保存调货单
 */
public class SaveTransferOrder extends WinCodTestProtocolBase<ProdList> {
    public final static int WAREHOUSE_TYPE_NORMAL = 1;
    public final static int WAREHOUSE_TYPE_REFUND = 2;
    public final static int TRANS_TYPE_SAVE = 1;
    public final static int TRANS_TYPE_RETURN = 2;
    private RequestPara mPara;

    public SaveTransferOrder(RequestPara para) {
        mPara = para;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<ProdList>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-dealer/api/transfer/1540/v1/saveTransferOrder";
    }

    @Override
    protected JsonObject getPostBody() {
        return mPara.toJson();
    }

    public static class RequestPara {
        public long transferId;
        public String mainWarehouseId;
        public List<Prod> prods;
        public int transType;//1：调货单；2：退货单
        public int carWarehouseType;//WAREHOUSE_TYPE_NORMAL 或 WAREHOUSE_TYPE_REFUND

        /**
         * transferId is written only when it is positive. An unset id of 0 leaves the key out,
         * while 42 sends "transferId":42. The other scalar keys are always written.
         */
        public JsonObject toJson() {
            JsonObject object = new JsonObject();
            object.addProperty("transType", transType);
            if (transferId > 0) {
                object.addProperty("transferId", transferId);
            }
            object.addProperty("carWarehouseType", carWarehouseType);
            object.addProperty("mainWarehouseId", mainWarehouseId);
            // Same two-step conversion as the allot query: build org.json objects, then parse the
            // text into a Gson JsonArray. A null prods list throws NullPointerException. A
            // JSONException stops the loop and sends the lines gathered so far.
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
