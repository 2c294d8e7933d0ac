/*
 * Sends a POST to the spell-group operation endpoint with an action, an activity, paging and
 * location data, and reads back a single boolean. The caller builds a RequestParams, and
 * getPostBody converts it to JSON on demand. The reply is parsed as RBResponseData wrapping
 * SpellGroupOperationPojo, read through getresult. Query parameters are empty; the body carries
 * everything.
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

public class SpellGroupOperation extends WinProtocolRBBase<SpellGroupOperation.SpellGroupOperationPojo> {
    private RequestParams mParams;

    public SpellGroupOperation(RequestParams params){
        mParams = params;
    }

    /**
     * Rebuilt from mParams on every call, so mParams must be non-null and later edits to it are
     * sent.
     */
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
        // The TypeToken subclass keeps the generic reply type available at runtime for Gson.
        return new TypeToken<RBResponseData<SpellGroupOperationPojo>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/api-activity/spellGroup/8107/v1/operation";
    }

    public static class SpellGroupOperationPojo implements Serializable{
        @Expose
        @SerializedName("data")
        private boolean mData;

        /**
         * Returns false when the reply has no data key, since the field then keeps its default.
         */
        public boolean getresult(){
            return mData;
        }
    }

    public static class RequestParams {

        public int actionType;
        public int activityId;
        public BigDecimal latitude;
        public BigDecimal longitude;
        public String orderBy;
        public int pageNo;
        public int pageSize;
        public int sourceType;
        public int activityPintuanId;
        public int groupStatus;
        public List<Integer> productItemIdList;
        public String lang;

        /**
         * sourceType is always sent as 2; the other scalars come from the fields as they are, so
         * unset strings and BigDecimals go out as JSON null and unset ints as 0.
         */
        public JsonObject getParams(){
            JsonObject put = new JsonObject();
            put.addProperty("actionType",actionType);
            put.addProperty("activityId",activityId);
            put.addProperty("latitude",latitude);
            put.addProperty("longitude",longitude);
            put.addProperty("orderBy",orderBy);
            put.addProperty("pageNo",pageNo);
            put.addProperty("pageSize",pageSize);
            put.addProperty("sourceType",2);
            put.addProperty("activityPintuanId",activityPintuanId);
            put.addProperty("groupStatus",groupStatus);
            // Unlike the other values, productItemIdList is optional: when
            // UtilsCollections.isEmpty reports it empty, the key is left out of the body instead
            // of being sent as an empty array.
            if (!UtilsCollections.isEmpty(productItemIdList)){
                JsonArray ja = new JsonArray();
                for (int i =0;i<productItemIdList.size();i++){
                    ja.add(productItemIdList.get(i));
                }
                put.add("productItemIdList",ja);
            }

            return put;
        }
    }
}
