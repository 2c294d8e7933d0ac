/*
 * Request that posts a product id, live id and target status to the product status endpoint and
 * maps the reply's data to its own ZBGetProdListInfo. The nested wrapper and item classes mirror
 * those in LiveGetProdList but are separate types. The wrapper has no product total, and the item
 * reads prodId as an int and lacks the inventory, prodStatus, poiCode, URL, sort and narration
 * fields. Only the three constructor arguments reach the request body.
 */
package zct.hsgd.component.protocol.nimzb;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/**
 * <p>
 * Description: 零售助手直播房间 修改直播商品状态接口 <br>
 */
public class LiveUpdateProdStatus extends WinNProtocolBase<LiveUpdateProdStatus.ZBGetProdListInfo> {
    /**
     * 跳转页码
     */
    private int mPageNo;
    /**
     * 计算每页的显示的条数
     */
    private int mPageSize;
    /**
     * 直播ID
     */
    private String mLiveId;
    /**
     * 修改的状态
     */
    private int mupdStatus;
    /**
     * 产品id
     */
    private String mProdid;

    private int mId;

    /**
     * Argument order is product id, live id, status. The status is named updStatus in the body,
     * not status as in the list request.
     */
    public LiveUpdateProdStatus(String prodId, String liveId, int updStatus) {
        this.mLiveId = liveId;
        this.mupdStatus = updStatus;
        this.mProdid = prodId;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-live/api/studio/6301702/v1/updProdStatus";
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jo = new JsonObject();
        // Example: new LiveUpdateProdStatus("55", "9", 0) posts
        // {"prodId":"55","liveId":"9","updStatus":0}; null ids go out as JSON null.
        jo.addProperty("prodId", mProdid);
        jo.addProperty("liveId", mLiveId);
        jo.addProperty("updStatus", mupdStatus);
        return jo;
    }

    @Override
    protected Type getPojoType() {
        // This resolves to this class's own nested ZBGetProdListInfo, not the same-named class in
        // LiveGetProdList, so the reply carries no prodSum.
        return new TypeToken<ResponseData<ZBGetProdListInfo>>() {
        }.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    /**
     * Paging counters default to 0, and the data list to null, when the reply omits them.
     */
    public static class ZBGetProdListInfo implements Serializable {
        @SerializedName("pageNo")
        @Expose
        private int pageNo;
        @SerializedName("nextPageNo")
        @Expose
        private int nextPageNo;
        @SerializedName("previousPageNo")
        @Expose
        private int previousPageNo;
        @SerializedName("totalRows")
        @Expose
        private int totalRows;
        @SerializedName("totalPages")
        @Expose
        private int totalPages;
        @SerializedName("pageSize")
        @Expose
        private int pageSize;

        @SerializedName("data")
        @Expose
        private List<LiveProdItem> mDataList;

        public int getPageNo() {
            return pageNo;
        }

        public int getNextPageNo() {
            return nextPageNo;
        }

        public int getPreviousPageNo() {
            return previousPageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public List<LiveProdItem> getmDataList() {
            return mDataList;
        }
    }

    /**
     * Only identity equality applies, since no equals or hashCode is defined. The fields are
     * public as well as having getters.
     */
    public static class LiveProdItem implements Serializable {
        @SerializedName("prodSku")
        @Expose
        public String prodSku;
        @SerializedName("prodImg")
        @Expose
        public String prodImg;
        @SerializedName("prodName")
        @Expose
        public String prodName;
        /**
         * Prices and rate are BigDecimal. Use compareTo to test equality, because equals treats
         * 2.5 and 2.50 as different.
         */
        @SerializedName("prodPrice")
        @Expose
        public BigDecimal prodPrice;
        /**
         * prodId is an int here. A JSON number or a numeric string such as "123" parses, but a
         * non-numeric id makes Gson's parse fail.
         */
        @SerializedName("prodId")
        @Expose
        public int prodId;
        @SerializedName("liveId")
        @Expose
        public int liveId;
        /**
         * created and updated are kept as raw strings and are not parsed here.
         */
        @SerializedName("created")
        @Expose
        public String created;
        @SerializedName("createdBy")
        @Expose
        public String createdBy;
        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("status")
        @Expose
        public int status;
        @SerializedName("updated")
        @Expose
        public String updated;
        @SerializedName("updatedBy")
        @Expose
        public String updatedBy;
        @SerializedName("livePrice")
        @Expose
        public BigDecimal livePrice;
        @SerializedName("prodRate")
        @Expose
        public BigDecimal prodRate;

        public String getCreated() {
            return created;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public int getId() {
            return id;
        }

        public int getLiveId() {
            return liveId;
        }

        public BigDecimal getLivePrice() {
            return livePrice;
        }

        /**
         * Returns the product id as an int, so it must be converted before it can be passed back
         * as the String prodId constructor argument.
         */
        public int getProdId() {
            return prodId;
        }

        public String getProdImg() {
            return prodImg;
        }

        public String getProdName() {
            return prodName;
        }

        public BigDecimal getProdPrice() {
            return prodPrice;
        }

        public BigDecimal getProdRate() {
            return prodRate;
        }

        public String getProdSku() {
            return prodSku;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdated() {
            return updated;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }
    }
}
