/*
 * Sends a POST to the spell-group modify endpoint carrying one activity record and its product
 * terms, and reads back a single boolean. The caller fills a RequestParams and passes it to the
 * constructor. When the base class asks for the body, getPostBody turns it into JSON through
 * getParams. The reply is parsed as RBResponseData wrapping SpellGroupModPojo, whose data flag is
 * read with getresult. No query parameters are sent, so all input travels in the JSON body.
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

public class SpellGroupMod extends WinProtocolRBBase<SpellGroupMod.SpellGroupModPojo> {
    private RequestParams mParams;

    public SpellGroupMod(RequestParams params){
        mParams = params;
    }

    /**
     * Builds a fresh JSON object from mParams on each call, so edits made to the params after
     * construction still reach the request; mParams must be non-null.
     */
    @Override
    protected JsonObject getPostBody() {
        return mParams.getParams();
    }

    /**
     * An empty map means no URL query parameters are added.
     */
    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    /**
     * The anonymous TypeToken subclass keeps the full generic type
     * RBResponseData<SpellGroupModPojo> at runtime so Gson can deserialize the nested data field.
     */
    @Override
    protected Type getPojoType() {
        return new TypeToken<RBResponseData<SpellGroupModPojo>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/api-activity/spellGroup/8106/v1/mod";
    }

    /**
     * Holds only the boolean under the JSON key data; if the reply lacks that key the field stays
     * at its default false.
     */
    public static class SpellGroupModPojo implements Serializable{
        @Expose
        @SerializedName("data")
        private boolean mData;

        public boolean getresult(){
            return mData;
        }
    }

    /**
     * Public mutable fields that the caller sets before the request is built; getParams reads them
     * at call time.
     */
    public static class RequestParams {

        public int id;
        public String name;
        public int deleteStatus;
        public String startTime;
        public String endTime;
        public int personNum;
        public int autoCloseTime;
        public int useCoupon;
        public int activityType;
        public BigDecimal latitude;
        public BigDecimal longitude;
        public String lang;
        public int storeId;
        public List<ActivityProductConditions> activityProductConditions;
        public List<Integer> activityProductItemIds;
        public int ruleType;
        public int sourceType;
        public int status;

        /**
         * Copies the fields into one flat JSON object plus two arrays. activityType, deleteStatus,
         * ruleType, sourceType and useCoupon are always sent as the constants 2, 1, 1, 2 and 0,
         * whatever the matching fields hold.
         */
        public JsonObject getParams(){
            JsonObject put = new JsonObject();
            put.addProperty("activityType",2);
            put.addProperty("autoCloseTime",autoCloseTime);
            put.addProperty("deleteStatus",1);
            put.addProperty("endTime",endTime);
            put.addProperty("id",id);
            put.addProperty("name",name);
            put.addProperty("personNum",personNum);
            put.addProperty("ruleType",1);
            put.addProperty("startTime",startTime);
            put.addProperty("sourceType",2);
            put.addProperty("useCoupon",0);
            // addProperty with a Number writes the BigDecimal coordinates as JSON numbers without
            // a detour through double, and a null coordinate becomes JSON null.
            put.addProperty("latitude",latitude);
            put.addProperty("longitude",longitude);
            JsonArray ja = new JsonArray();
            // activityProductConditions must be non-null because size() is called on it; an empty
            // list yields an empty array. Each element becomes one object with the same eleven
            // keys as its fields.
            for (int i =0;i<activityProductConditions.size();i++){
                ActivityProductConditions data = activityProductConditions.get(i);
                JsonObject ob = new JsonObject();
                ob.addProperty("activityId",data.activityId);
                ob.addProperty("activityPrice",data.activityPrice);
                ob.addProperty("availableAmount",data.availableAmount);
                ob.addProperty("id",data.id);
                ob.addProperty("lang",data.lang);
                ob.addProperty("latitude",data.latitude);
                ob.addProperty("longitude",data.longitude);
                ob.addProperty("maxLimit",data.maxLimit);
                ob.addProperty("productItemId",data.productItemId);
                ob.addProperty("totalAmount",data.totalAmount);
                ob.addProperty("ver",data.ver);
                ja.add(ob);
            }
            put.add("activityProductConditions", ja);
            JsonArray ja1 = new JsonArray();
            // This list must also be non-null; each id becomes a JSON number, kept in list order.
            for (int i =0;i<activityProductItemIds.size();i++){
                ja1.add(activityProductItemIds.get(i));
            }
            put.add("activityProductItemIds", ja1);
            return put;
        }
    }

    /**
     * The terms for one product within the activity; RequestParams.getParams serializes it field
     * by field.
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
