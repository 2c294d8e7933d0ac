/*
 * Posts one product operation for a store and a list of SKUs to the store product endpoint;
 * operateType carries the operation, with codes 0 to 3 given by the constants. The constructor
 * keeps the request param, and getPostBody turns it into JSON, writing each product as an object
 * of recommend, sellMoney and skuCode inside a products array. The reply is parsed as
 * RBResponseData around an empty pojo, so only the envelope carries information. No query
 * parameters are sent.
 */
package zct.hsgd.component.protocol.winretailrb;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

public class WinCommondityActionProtocol extends WinProtocolRBBase<WinCommondityActionProtocol.CommondityActionPojo> {
    private CommondityActionRequestParam mParams;

    public static class CommondityActionPojo implements Serializable {
    }

    public static class CommndityRequestParam {
        public int recommend;
        public BigDecimal sellMoney;
        public String skuCode;


        /**
         * A null sellMoney or skuCode is written as JSON null rather than left out, because Gson's
         * addProperty stores JsonNull for a null value.
         */
        public JsonObject getParams() {
            JsonObject object = new JsonObject();
            object.addProperty("recommend", Integer.valueOf(recommend));
            object.addProperty("sellMoney", sellMoney);
            object.addProperty("skuCode", skuCode);
            return object;
        }
    }

    public static class CommondityActionRequestParam {
        public int operateType;
        public List<CommndityRequestParam> products;
        public int storeId;
        public static final int OPERATIONTYPE_OFF = 0;//下架
        public static final int OPERATIONTYPE_ON = 1;//上架
        public static final int OPERATIONTYPE_DELETE = 2;//删除
        public static final int OPERATIONTYPE_EDIT = 3;//修改

        public JsonObject getParams() {
            JsonObject object = new JsonObject();
            object.addProperty("operateType", Integer.valueOf(operateType));
            object.addProperty("storeId",Integer.valueOf(storeId));
            JsonArray array = new JsonArray();
            // products must be non-null or this throws NullPointerException; an empty list gives
            // an empty products array, and elements keep their list order.
            for(int i = 0;i<products.size();i++){
                array.add(products.get(i).getParams());
            }
            object.add("products",array);
            object.addProperty("storeId", storeId);
            return object;
        }
    }

    public WinCommondityActionProtocol(CommondityActionRequestParam param) {
        this.mParams = param;
    }

    @Override
    protected JsonObject getPostBody() {
        return mParams.getParams();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the full generic type, RBResponseData of
        // CommondityActionPojo, so Gson can build the nested object.
        return new TypeToken<RBResponseData<CommondityActionPojo>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/api-store/storeProductManage/1013/v1/storeProdOperate";
    }
}
