/*
 * Builds a POST request to the seckill activity detail-analysis path and describes its paged
 * reply. The constructor keeps the caller's RequestParams, and getPostBody turns it into a JSON
 * body each time it is called, so edits made to that object before the body is built still reach
 * it. getPojoType tells Gson to read the reply as RBResponseData wrapping
 * SecKillActivityDetailAnalysisPojo, whose data array becomes one
 * SecKillActivityDetailAnalysisItemPojo per row.
 */
package zct.hsgd.component.protocol.winretailrb.seckill;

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

public class SecKillActivityDetailAnalysis extends WinProtocolRBBase<SecKillActivityDetailAnalysis.SecKillActivityDetailAnalysisPojo> {
    /**
     * Held by reference, not copied; a null here makes getPostBody throw NullPointerException.
     */
    private RequestParams mParams;

    public SecKillActivityDetailAnalysis(SecKillActivityDetailAnalysis.RequestParams params) {
        mParams = params;
    }

    @Override
    protected JsonObject getPostBody() {
        return mParams.getParams();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // A fresh empty map on each call: this request carries no query parameters, only the JSON
        // body.
        return new HashMap<>();
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can
        // build the inner pojo rather than a plain map.
        return new TypeToken<RBResponseData<SecKillActivityDetailAnalysisPojo>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/activity/secKill/secKillActivityDetailAnalysis";
    }

    public static class RequestParams {
        public int activityId;

        public int type;

        public String lang;

        public BigDecimal latitude;

        public BigDecimal longitude;

        public String orderBy;

        public int pageNo;

        public int pageSize;

        /**
         * Copies every field into a new JsonObject in a fixed key order. Ints that were never set
         * go out as 0, and a null lang, orderBy, latitude or longitude becomes a JSON null entry
         * rather than a missing key. Example: activityId 7, pageNo 1 and pageSize 20 with nothing
         * else set give type 0, activityId 7, pageNo 1, pageSize 20 and nulls for the rest.
         */
        public JsonObject getParams() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("type", this.type);
            jsonObject.addProperty("activityId", this.activityId);
            jsonObject.addProperty("lang", this.lang);
            jsonObject.addProperty("latitude", this.latitude);
            jsonObject.addProperty("longitude", this.longitude);
            jsonObject.addProperty("orderBy", this.orderBy);
            jsonObject.addProperty("pageNo", this.pageNo);
            jsonObject.addProperty("pageSize", this.pageSize);
            return jsonObject;
        }
    }

    public static class SecKillActivityDetailAnalysisPojo implements Serializable{
        @Expose
        @SerializedName("data")
        private List<SecKillActivityDetailAnalysisItemPojo> mDataList;

        @Expose
        @SerializedName("pageNo")
        private int mPageNo;
        @Expose
        @SerializedName("pageSize")
        private int mPageSize;
        @Expose
        @SerializedName("totalPages")
        private int mTotalPages;
        @Expose
        @SerializedName("totalRows")
        private int mTotalRows;

        public int getPageNo() {
            return mPageNo;
        }

        public int getPageSize() {
            return mPageSize;
        }

        public int getTotalPages() {
            return mTotalPages;
        }

        public int getTotalRows() {
            return mTotalRows;
        }

        /**
         * Returns the stored list itself, or null when the reply had no data key.
         */
        public List<SecKillActivityDetailAnalysisItemPojo> getDataList() {
            return mDataList;
        }
    }


    public static class SecKillActivityDetailAnalysisItemPojo implements Serializable {

        @Expose
        @SerializedName("activityId")
        public int activityId;
        @Expose
        @SerializedName("customerId")
        public int customerId;
        @Expose
        @SerializedName("orderDate")
        public String orderDate;
        @Expose
        @SerializedName("orderNumber")
        public int orderNumber;
        @Expose
        @SerializedName("orderPeopleNumber")
        public int orderPeopleNumber;
    }
}
