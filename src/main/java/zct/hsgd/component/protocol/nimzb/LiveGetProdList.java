/*
 * Request for one page of a live room's product list. It posts a page number, page size, status
 * and live id, and maps the reply's data to ZBGetProdListInfo. That wrapper carries the paging
 * counters, a product total as a string and a list of LiveProdItem. LiveProdItem holds each
 * product with its prices and rate as BigDecimal, prodId and SKU as strings, and id and liveId as
 * ints. LiveUpdateProdStatus declares its own look-alike classes, so values from the two requests
 * are different types.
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
 * Description: 零售助手直播房间 直播商品列表分页查询接口 <br>
 */
public class LiveGetProdList extends WinNProtocolBase<LiveGetProdList.ZBGetProdListInfo> {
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
     * Posted unchanged under the status key.
     */
    private int mStatus;

    /**
     * The three int arguments come first, so swapping page number, page size and status still
     * compiles. The live id comes last here, unlike in the coupon requests.
     */
    public LiveGetProdList(int pageNo, int pageSize,int status, String liveId) {
        this.mLiveId = liveId;
        this.mPageNo = pageNo;
        this.mPageSize = pageSize;
        this.mStatus = status;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-live/api/studio/6301701/v1/prodList";
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jo = new JsonObject();
        // The page number goes out under pageNum, while the reply names it pageNo; for example,
        // new LiveGetProdList(2, 20, 1, "9") posts
        // {"status":1,"pageNum":2,"pageSize":20,"liveId":"9"}.
        jo.addProperty("status", mStatus);
        jo.addProperty("pageNum", mPageNo);
        jo.addProperty("pageSize", mPageSize);
        jo.addProperty("liveId", mLiveId);
        return jo;
    }

    @Override
    protected Type getPojoType() {
        // The reply's data is an object, not a bare array, so the type wraps ZBGetProdListInfo;
        // the anonymous TypeToken subclass keeps that generic type past erasure.
        return new TypeToken<ResponseData<ZBGetProdListInfo>>() {
        }.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    /**
     * Paging fields can be read only through getters. Because they are primitive ints, they stay 0
     * when the reply omits them.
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

        /**
         * The product total arrives as a string, so it needs parsing before any count arithmetic.
         */
        @SerializedName("prodSum")
        @Expose
        private String prodSum;

        /**
         * Left null when the reply has no data key, so callers must check getmDataList() before
         * iterating.
         */
        @SerializedName("data")
        @Expose
        private List<LiveProdItem> mDataList;

        public String getProdSum() {
            return prodSum;
        }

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
     * No equals or hashCode is defined, so two parsed items compare by identity, unlike
     * GoodsBean.ItemGoods, which matches on product id and SKU.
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
         * BigDecimal keeps the price exact. Compare prices with compareTo, because equals also
         * checks scale and treats 1.0 and 1.00 as different.
         */
        @SerializedName("prodPrice")
        @Expose
        public BigDecimal prodPrice;
        /**
         * prodId is a string here, while LiveUpdateProdStatus.LiveProdItem reads it as an int.
         */
        @SerializedName("prodId")
        @Expose
        public String prodId;
        @SerializedName("liveId")
        @Expose
        public int liveId;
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
        @SerializedName("inventory")
        @Expose
        public String inventory;
        @SerializedName("prodRate")
        @Expose
        public BigDecimal prodRate;
        @SerializedName("prodStatus")
        @Expose
        public String prodStatus;
        @SerializedName("poiCode")
        @Expose
        public String poiCode;
        @SerializedName("videoUrl")
        @Expose
        public String videoUrl;
        @SerializedName("detailUrl")
        @Expose
        public String detailUrl;
        @SerializedName("prodSort")
        @Expose
        public String prodSort;
        @SerializedName("narrateStatus")
        @Expose
        public int narrateStatus;

        /**
         * Returns the sort value as a string, so ordering by it is lexicographic: "10" sorts
         * before "9".
         */
        public String getProdSort() {
            return prodSort;
        }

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

        public String getProdId() {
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

        public String getProdStatus() {
            return prodStatus;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public int getNarrateStatus() {
            return narrateStatus;
        }
    }
}
