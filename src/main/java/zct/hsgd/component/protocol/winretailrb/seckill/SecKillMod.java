/*
 * Builds the POST request that modifies a seckill activity, together with its product conditions
 * and its SKU id list, and reads back a single boolean. The constructor stores RequestParams.
 * getPostBody converts it to JSON each time it is called, turning the two lists into JSON arrays,
 * and getPojoType makes the reply parse as RBResponseData wrapping SecKillModPojo.
 */
package zct.hsgd.component.protocol.winretailrb.seckill;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

/*
 * 修改秒杀活动
 */
public class SecKillMod  extends WinProtocolRBBase<SecKillMod.SecKillModPojo> {

    /**
     * Must be non-null, and both of its lists must be set before getPostBody runs.
     */
    private RequestParams mParams;

    public SecKillMod(RequestParams param) {
        mParams = param;
    }

    @Override
    protected JsonObject getPostBody() {
        return mParams.getParams();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        HashMap<String, String> hashMap = new HashMap<>();

        return hashMap;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<RBResponseData<SecKillModPojo>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/api-activity/secKill/8201/v1/mod";
    }


    public static class RequestParams {
        public String lang;
        public String endTime;
        public int id;
        public int activityType;
        public BigDecimal latitude;
        public BigDecimal longitude;
        public String name;
        public String startTime;
        public int deleteStatus;
        public int sourceType;
        public int useCoupon;
        public int storeId;
        public int status;
        public List<ActivityProductConditions> activityProductConditions;
        public List<Integer> activityProductItemIds;


        /*
         * activityType、deleteStatus、sourceType、useCoupon 固定发送；
         * 商品条件与商品 SKU id 列表以数组形式附加
         */
        public JsonObject getParams() {
            JsonObject mJsonObject = new JsonObject();
            mJsonObject.addProperty("activityType", 1);
            mJsonObject.addProperty("deleteStatus", 1);
            mJsonObject.addProperty("endTime", endTime);
            mJsonObject.addProperty("id", id);
            mJsonObject.addProperty("name", name);
            mJsonObject.addProperty("startTime", startTime);
            mJsonObject.addProperty("sourceType", 2);
            mJsonObject.addProperty("useCoupon", 0);
            // Latitude and longitude keep their BigDecimal form; a null value is written as JSON
            // null.
            mJsonObject.addProperty("latitude",latitude);
            mJsonObject.addProperty("longitude", longitude);

            JsonArray activityProductconditions = new JsonArray();
            // size() is called on the list directly, so a null activityProductConditions throws
            // NullPointerException, while an empty list sends an empty array.
            for (int i = 0; i < activityProductConditions.size(); i++) {
                JsonObject activityProductcondition = new JsonObject();
                // Each condition becomes its own JSON object whose keys match its field names; a
                // null entry in the list throws as soon as its fields are read.
                ActivityProductConditions activityproductCondition = activityProductConditions.get(i);
                activityProductcondition.addProperty("activityId", activityproductCondition.activityId);
                activityProductcondition.addProperty("activityPrice", activityproductCondition.activityPrice);
                activityProductcondition.addProperty("availableAmount", activityproductCondition.availableAmount);
                activityProductcondition.addProperty("id", activityproductCondition.id);
                activityProductcondition.addProperty("lang", activityproductCondition.lang);
                activityProductcondition.addProperty("latitude", activityproductCondition.latitude);
                activityProductcondition.addProperty("longitude", activityproductCondition.longitude);
                activityProductcondition.addProperty("maxLimit", activityproductCondition.maxLimit);
                activityProductcondition.addProperty("productItemId", activityproductCondition.productItemId);
                activityProductcondition.addProperty("totalAmount", activityproductCondition.totalAmount);
                activityProductcondition.addProperty("ver", activityproductCondition.ver);
                activityProductconditions.add(activityProductcondition);
            }
            mJsonObject.add("activityProductConditions", activityProductconditions);

            JsonArray activityProductItemids = new JsonArray();
            // The same null rule applies here. Each Integer is unboxed with intValue(), so a null
            // element throws NullPointerException, and ids such as [12, 15] go out as a JSON
            // number array in list order.
            for (int i = 0; i < activityProductItemIds.size(); i++) {
                activityProductItemids.add(activityProductItemIds.get(i).intValue());
            }
            mJsonObject.add("activityProductItemIds", activityProductItemids);
            return mJsonObject;
        }
    }

    /**
     * Plain holder with no Gson annotations; getParams copies each field by hand, so a new field
     * is sent only once a line for it is added there too.
     */
    public static class ActivityProductConditions implements Serializable{
        public int activityId; // ● 活动编码
        public BigDecimal activityPrice; // ● 活动价
        public int availableAmount; // ● 可用量
        public int id;
        public String lang;//  ● 语言类型
        public BigDecimal latitude; //   纬度｜正数表示北纬，负数表示南纬
        public BigDecimal longitude; //经度｜正数表示东经，负数表示西经
        public int maxLimit; // ● 限购量
        public int productItemId; //商品SKU id
        public int totalAmount;// ● 总量
        public String ver;
    }

    /**
     * Reply payload whose data key is read into a primitive boolean; when the key is missing,
     * getresult returns false, the default value.
     */
    public static class SecKillModPojo implements Serializable {

        @SerializedName("data")
        @Expose
        private boolean mData;

        public boolean getresult() {
            return mData;
        }
    }
}
