/*
 * Fetches the analysis of a group-buy activity. A RequestParams holding activity, location,
 * sorting and paging values is passed to the constructor and turned into the POST body, while
 * getParameter supplies an empty map. The reply is read as RBResponseData around a paged wrapper
 * whose data entries are SpellGroupActivityDetailAnalysisPojo items. Gson fills the reply types
 * through their SerializedName keys, so the JSON key strings, not the Java field names, must match
 * what the server sends.
 */
package zct.hsgd.component.protocol.winretailrb.spellgroup;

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

/**
 * 拼团活动详情分析
 */
public class SpellGroupActivityDetailAnalysis extends WinProtocolRBBase<SpellGroupActivityDetailAnalysis.SpellGroupActivityDetailAnalysisListPojo> {


    @Override
    protected JsonObject getPostBody() {
        // Built from mParams on each call. The constructor must have been given a non-null
        // RequestParams.
        return mParams.getParams();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // Returns a new empty map on each call, so this request adds no name-value pairs through
        // this hook.
        return new HashMap<>();
    }

    private RequestParams mParams;

    public SpellGroupActivityDetailAnalysis(RequestParams mParams) {
        this.mParams = mParams;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<RBResponseData<SpellGroupActivityDetailAnalysisListPojo>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/activity/spellGroup/spellGroupActivityDetailAnalysis";
    }

    /**
     * Page wrapper of the reply: pageNo, pageSize, totalPages and totalRows describe the page, and
     * data holds its rows. The fields are private and have no setters, so they are filled by Gson
     * when the reply is read.
     */
    public static class SpellGroupActivityDetailAnalysisListPojo implements Serializable {
        @SerializedName("pageNo")
        @Expose
        private int mPageNo;
        @SerializedName("pageSize")
        @Expose
        private int mPageSize;
        @SerializedName("totalPages")
        @Expose
        private int mTotalPages;
        @SerializedName("totalRows")
        @Expose
        private int mTotalRows;
        @SerializedName("data")
        @Expose
        private List<SpellGroupActivityDetailAnalysisPojo> mDataList;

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
         * Null when the reply has no data key, since Gson leaves absent fields at their defaults.
         */
        public List<SpellGroupActivityDetailAnalysisPojo> getDataList() {
            return mDataList;
        }
    }

    /**
     * Row type of the data list. It carries only the same four paging counters as the wrapper, and
     * its setters return this so that calls can be chained.
     */
    public static class SpellGroupActivityDetailAnalysisPojo implements Serializable {

        @SerializedName("pageNo")
        @Expose
        public int pageNo;
        @SerializedName("pageSize")
        @Expose
        public int pageSize;
        @SerializedName("totalPages")
        @Expose
        public int totalPages;
        @SerializedName("totalRows")
        @Expose
        public int totalRows;

        public int getPageNo() {
            return pageNo;
        }

        public SpellGroupActivityDetailAnalysisPojo setPageNo(int pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public int getPageSize() {
            return pageSize;
        }

        public SpellGroupActivityDetailAnalysisPojo setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public SpellGroupActivityDetailAnalysisPojo setTotalPages(int totalPages) {
            this.totalPages = totalPages;
            return this;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public SpellGroupActivityDetailAnalysisPojo setTotalRows(int totalRows) {
            this.totalRows = totalRows;
            return this;
        }
    }

    public static class RequestParams {

        //        "actionType": 0,
//                "activityId": 0,
//                "lang": "string",
//                "latitude": 0,
//                "longitude": 0,
//                "orderBy": "string",
//                "pageNo": 0,
//                "pageSize": 0
        public int actionType;
        public int activityId;
        public String lang;
        public BigDecimal latitude;
        public BigDecimal longitude;
        public String orderBy;
        public int pageNo;
        public int pageSize;

        /**
         * Writes all eight fields in declaration order. A null lang, orderBy, latitude or
         * longitude becomes a JSON null member. BigDecimal coordinates keep their exact scale, so
         * 30.50 is sent as 30.50.
         */
        public JsonObject getParams() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("actionType", actionType);
            jsonObject.addProperty("activityId", activityId);
            jsonObject.addProperty("lang", lang);
            jsonObject.addProperty("latitude", latitude);
            jsonObject.addProperty("longitude", longitude);
            jsonObject.addProperty("orderBy", orderBy);
            jsonObject.addProperty("pageNo", pageNo);
            jsonObject.addProperty("pageSize", pageSize);
            return jsonObject;
        }
    }
}
