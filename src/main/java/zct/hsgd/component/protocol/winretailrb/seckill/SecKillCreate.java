/*
 * Builds a POST request that creates a seckill activity and reads back a boolean result.
 * RequestParams carries the activity header and two optional lists. getParams assembles them into
 * a JSON body, nesting one object per ActivityProductConditions entry and a plain number array for
 * the product item ids. The reply is read as RBResponseData wrapping SecKillCreatePojo, whose
 * getresult exposes the data flag.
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
import zct.hsgd.winbase.utils.UtilsCollections;

public class SecKillCreate extends WinProtocolRBBase<SecKillCreate.SecKillCreatePojo>{
    private RequestParams mParams;

    public SecKillCreate(SecKillCreate.RequestParams params) {
        mParams = params;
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
        return new TypeToken<RBResponseData<SecKillCreatePojo>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/api-activity/secKill/8200/v1/create";
    }

    public static class RequestParams {
        public int activityType;

        public int deleteStatus;

        public String endTime;

        public String name;

        public String startTime;

        public BigDecimal latitude;

        public BigDecimal longitude;

        public int useCoupon;

        public int sourceType;

        public int id;

        public String lang;

        public int status;

        public int storeId;

        public List<ActivityProductConditions> activityProductConditions;

        public List<Integer> activityProductItemIds;

        /**
         * Builds the body on each call. activityType, deleteStatus, useCoupon and sourceType are
         * written as the fixed values 1, 1, 0 and 2, whatever the matching fields hold. Name,
         * times and coordinates come from the fields, and a null string or coordinate is written
         * as JSON null.
         */
        public JsonObject getParams() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("activityType", 1);
            jsonObject.addProperty("deleteStatus", 1);
            jsonObject.addProperty("endTime", this.endTime);
            jsonObject.addProperty("name", this.name);
            jsonObject.addProperty("startTime", this.startTime);
            jsonObject.addProperty("latitude", this.latitude);
            jsonObject.addProperty("longitude", this.longitude);
            jsonObject.addProperty("useCoupon", 0);
            jsonObject.addProperty("sourceType", 2);

            // When UtilsCollections.isEmpty reports this list empty, the activityProductConditions
            // key is left out altogether. Otherwise entries are copied in list order, eight fields
            // each, and a null entry throws NullPointerException on its first field read.
            if (!UtilsCollections.isEmpty(activityProductConditions)) {
                JsonArray jsonArray = new JsonArray();
                for (int i = 0; i < activityProductConditions.size(); i++) {
                    ActivityProductConditions product = activityProductConditions.get(i);
                    JsonObject temp = new JsonObject();
                    temp.addProperty("activityPrice", product.activityPrice);
                    temp.addProperty("availableAmount", product.availableAmount);
                    temp.addProperty("id", product.id);
                    temp.addProperty("latitude", product.latitude);
                    temp.addProperty("longitude", product.longitude);
                    temp.addProperty("maxLimit", product.maxLimit);
                    temp.addProperty("productItemId", product.productItemId);
                    temp.addProperty("totalAmount", product.totalAmount);
                    jsonArray.add(temp);
                }
                jsonObject.add("activityProductConditions", jsonArray);
            }
            // The id list follows the same rule. Each Integer is unboxed with intValue, so a null
            // element throws NullPointerException. Example: ids 11 and 12 give the array [11,12].
            if (!UtilsCollections.isEmpty(activityProductItemIds)) {
                JsonArray jsonArray = new JsonArray();
                for (int i = 0; i < activityProductItemIds.size(); i++) {
                    jsonArray.add(activityProductItemIds.get(i).intValue());
                }
                jsonObject.add("activityProductItemIds", jsonArray);
            }
            return jsonObject;
        }
    }

    public static class SecKillCreatePojo implements Serializable {
        /**
         * Reads the JSON key data. When the value is missing or null, Gson leaves the primitive at
         * false.
         */
        @Expose
        @SerializedName("data")
        private boolean mData;

        public boolean getresult() {
            return mData;
        }
    }

    /**
     * Has no Gson annotations; getParams copies its fields into the body by hand, so a new field
     * must also be added there before it is sent.
     */
    public static class ActivityProductConditions implements Serializable{

        public BigDecimal activityPrice;

        public int availableAmount;

        public int id;

        public BigDecimal latitude;

        public BigDecimal longitude;

        public int maxLimit;

        public String ver;

        public int productItemId;

        public int totalAmount;

        public String lang;

        public int activityId;
    }
}
