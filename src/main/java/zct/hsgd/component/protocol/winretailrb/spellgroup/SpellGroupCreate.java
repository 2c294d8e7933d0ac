/*
 * Creates a group-buy activity. The caller fills RequestParams, including a list of
 * ActivityProductConditions and a list of product item ids, and passes it to the constructor.
 * getPostBody turns it into the JSON body of a POST to the 8104 create path. getParams writes some
 * keys from fields and some as fixed constants, and nests one object per condition. The reply is
 * read as RBResponseData around SpellGroupCreatePojo, whose boolean data is returned by getresult.
 */
package zct.hsgd.component.protocol.winretailrb.spellgroup;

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

/**
 * 创建拼团活动
 */
public class SpellGroupCreate extends WinProtocolRBBase<SpellGroupCreate.SpellGroupCreatePojo> {


    @Override
    protected JsonObject getPostBody() {
        return mParams.getParams();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // Returns a new empty map on every call, so no name-value pairs come from here.
        return new HashMap<>();
    }

    private RequestParams mParams;

    public SpellGroupCreate(RequestParams mParams) {
        this.mParams = mParams;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<RBResponseData<SpellGroupCreatePojo>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/api-activity/spellGroup/8104/v1/create";
    }

    /**
     * Reply wrapper whose data member is a JSON boolean. getresult returns false when the key is
     * absent, because false is the field default.
     */
    public static class SpellGroupCreatePojo implements Serializable {
        @SerializedName("data")
        @Expose
        private boolean mData;

        public boolean getresult() {
            return mData;
        }
    }

    public static class RequestParams {
//        "activityProductConditions": [{
//            "activityId": 0,
//                    "activityPrice": 0,
//                    "availableAmount": 0,
//                    "id": 0,
//                    "lang": "string",
//                    "latitude": 0,
//                    "longitude": 0,
//                    "maxLimit": 0,
//                    "productItemId": 0,
//                    "totalAmount": 0,
//                    "ver": "string"
//        }],
//                "activityProductItemIds": [
//        0
//    ],
//        "activityType": 0,
//                "autoCloseTime": 0,
//                "deleteStatus": 0,
//                "endTime": "string",
//                "id": 0,
//                "lang": "string",
//                "latitude": 0,
//                "longitude": 0,
//                "name": "string",
//                "personNum": 0,
//                "ruleType": 0,
//                "sourceType": 0,
//                "startTime": "string",
//                "status": 0,
//                "storeId": 0,
//                "useCoupon": 0

        public List<ActivityProductConditions> activityProductConditions;
        public List<Integer> activityProductItemIds;
        public int activityType;
        public int autoCloseTime;
        public int deleteStatus;
        public String endTime;
        public int id;
        public String lang;
        public BigDecimal latitude;
        public BigDecimal longitude;
        public String name;
        public int personNum;
        public int ruleType;
        public int sourceType;
        public String startTime;
        public int status;
        public int storeId;
        public int useCoupon;

        /**
         * activityType, deleteStatus, useCoupon and sourceType are sent as the fixed values 2, 1,
         * 0 and 2, whatever the fields hold. id, lang, ruleType, status and storeId are not
         * written at all. Only autoCloseTime, endTime, name, personNum, startTime and the two
         * coordinates come from fields.
         */
        public JsonObject getParams() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("activityType", 2);
            jsonObject.addProperty("deleteStatus", 1);
            jsonObject.addProperty("autoCloseTime", autoCloseTime);
            jsonObject.addProperty("endTime", endTime);
            jsonObject.addProperty("name", name);
            jsonObject.addProperty("personNum", personNum);
            jsonObject.addProperty("startTime", startTime);
            jsonObject.addProperty("useCoupon", 0);
            jsonObject.addProperty("sourceType", 2);
            jsonObject.addProperty("latitude", latitude);
            jsonObject.addProperty("longitude", longitude);
            // Each condition becomes one object with activityPrice, lang, latitude, longitude,
            // maxLimit, productItemId, totalAmount and ver; its activityId, availableAmount and id
            // are not written. A list that UtilsCollections.isEmpty reports as empty leaves the
            // activityProductConditions key out.
            if (!UtilsCollections.isEmpty(activityProductConditions)) {
                JsonArray jsonArray = new JsonArray();
                for (int i = 0; i < activityProductConditions.size(); i++) {
                    ActivityProductConditions t = activityProductConditions.get(i);
                    JsonObject object = new JsonObject();
                    object.addProperty("activityPrice", t.activityPrice);
                    object.addProperty("lang", t.lang);
                    object.addProperty("latitude", t.latitude);
                    object.addProperty("longitude", t.longitude);
                    object.addProperty("maxLimit", t.maxLimit);
                    object.addProperty("productItemId", t.productItemId);
                    object.addProperty("totalAmount", t.totalAmount);
                    object.addProperty("ver", t.ver);
                    jsonArray.add(object);
                }
                jsonObject.add("activityProductConditions", jsonArray);
            }
            // Each Integer is unboxed with intValue, so the list must hold no null elements. For
            // example, ids 12 and 15 give "activityProductItemIds":[12,15]. An empty list leaves
            // the key out.
            JsonArray jsonArray = new JsonArray();
            if (!UtilsCollections.isEmpty(activityProductItemIds)) {
                for (int i = 0; i < activityProductItemIds.size(); i++) {
                    jsonArray.add(activityProductItemIds.get(i).intValue());
                }
                jsonObject.add("activityProductItemIds", jsonArray);

            }
            return jsonObject;
        }
    }

    /**
     * Plain holder for one product's terms. Only the fields that getParams reads reach the body,
     * and as a BigDecimal, activityPrice stays exact, so 9.90 is sent as 9.90.
     */
    public static class ActivityProductConditions implements Serializable {
        public int activityId;
        public BigDecimal activityPrice;
        public int availableAmount;
        public int id;
        public String lang;
        public BigDecimal latitude;
        public BigDecimal longitude;
        public int maxLimit;
        public int productItemId;
        public int totalAmount;
        public String ver;
    }
}
