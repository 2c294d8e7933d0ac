/*
 * Fetches one page of products for a live session and parses a page envelope holding paging
 * counters and a list of product items. The constructor captures status, page number, page size
 * and live id and resolves the service base URL into mServer. getPostBody serialises those values,
 * getPojoType names ResponseData of ZBGetProdListInfo as the reply shape, and the other overrides
 * select a POST to a constant path without query parameters. ClientProdItem can also be built from
 * a LiveGetProdList.LiveProdItem, so products loaded through that request can be handled as the
 * same type.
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

public class ClientGetProdList extends WinNProtocolBase<ClientGetProdList.ZBGetProdListInfo> {
    private int mStatus;
    private int mPageNo;
    private int mPageSize;
    private String mLiveId;

    /**
     * Parameter order is page number, page size, status, live id, which differs from both the
     * field declaration order and the order the body is written in.
     */
    public ClientGetProdList(int mPageNo, int mPageSize, int mStatus, String mLiveId) {
        this.mLiveId = mLiveId;
        this.mPageNo = mPageNo;
        this.mPageSize = mPageSize;
        this.mStatus = mStatus;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject postbody = new JsonObject();
        // The page number goes out under the key pageNum, while the reply reports it as pageNo.
        // Example: (1, 20, 0, "9") builds {"status":0,"pageNum":1,"pageSize":20,"liveId":"9"}.
        postbody.addProperty("status", mStatus);
        postbody.addProperty("pageNum", mPageNo);
        postbody.addProperty("pageSize", mPageSize);
        postbody.addProperty("liveId", mLiveId);
        return postbody;
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken subclass preserves the generic ResponseData<ZBGetProdListInfo> type so
        // Gson can build the nested page object.
        return new TypeToken<ResponseData<ZBGetProdListInfo>>() {
        }.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-live/api/liveWatch/6301407/v1/prodList";
    }

    /**
     * Paging envelope. Its fields are private and set by Gson through reflection, so the getters
     * are the only read access. Counters missing from the reply read as 0.
     */
    public static class ZBGetProdListInfo implements Serializable {
        @Expose
        @SerializedName("pageNo")
        private int pageNo;
        @Expose
        @SerializedName("nextPageNo")
        private int nextPageNo;
        @Expose
        @SerializedName("previousPageNo")
        private int previousPageNo;
        @Expose
        @SerializedName("pageSize")
        private int pageSize;
        @Expose
        @SerializedName("totalPages")
        private int totalPages;
        @Expose
        @SerializedName("totalRows")
        private int totalRows;
        /**
         * Product rows of this page. The list is left null when the reply has no data key, so
         * iterating over it without a null check can throw.
         */
        @Expose
        @SerializedName("data")
        private List<ClientProdItem> mDataList;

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

        public List<ClientProdItem> getmDataList() {
            return mDataList;
        }
    }

    /**
     * One product row. Prices and rate use BigDecimal, so decimal amounts keep the exact value of
     * the JSON number.
     */
    public static class ClientProdItem implements Serializable {
        @Expose
        @SerializedName("created")
        public String created;
        @Expose
        @SerializedName("createdBy")
        public String createdBy;
        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("liveId")
        public int liveId;
        @Expose
        @SerializedName("livePrice")
        public BigDecimal livePrice;
        @Expose
        @SerializedName("poiCode")
        public String poiCode;

        public String getProdSort() {
            return prodSort;
        }

        /**
         * prodSort and prodStatus are strings, unlike status and narrateStatus, which are ints.
         */
        @Expose
        @SerializedName("prodSort")
        public String prodSort ;

        @Expose
        @SerializedName("prodStatus")
        public String prodStatus ;
        @Expose
        @SerializedName("narrateStatus")
        public int narrateStatus;
        @Expose
        @SerializedName("prodId")
        public String prodId;
        @Expose
        @SerializedName("prodImg")
        public String prodImg;
        @Expose
        @SerializedName("prodName")
        public String prodName;
        @Expose
        @SerializedName("prodPrice")
        public BigDecimal prodPrice;
        @Expose
        @SerializedName("prodRate")
        public BigDecimal prodRate;
        @Expose
        @SerializedName("prodSku")
        public String prodSku;
        @Expose
        @SerializedName("status")
        public int status;
        @Expose
        @SerializedName("updated")
        public String updated;
        @Expose
        @SerializedName("updatedBy")
        public String updatedBy;
        @Expose
        @SerializedName("videoUrl")
        public String videoUrl;
        @Expose
        @SerializedName("detailUrl")
        public String detailUrl;

        /**
         * Copies each matching field from a LiveProdItem by reference. The String and BigDecimal
         * values are immutable, so neither object can change the other through them. videoUrl is
         * not assigned here and stays null.
         */
        public ClientProdItem(LiveGetProdList.LiveProdItem item) {
            this.created = item.created;
            this.createdBy = item.createdBy;
            this.id = item.id;
            this.liveId = item.liveId;
            this.livePrice = item.livePrice;
            this.prodId = item.prodId;
            this.prodImg = item.prodImg;
            this.prodName = item.prodName;
            this.prodPrice = item.prodPrice;
            this.prodRate = item.prodRate;
            this.prodSku = item.prodSku;
            this.status = item.status;
            this.updated = item.updated;
            this.updatedBy = item.updatedBy;
            this.poiCode = "";
            this.prodSort = item.prodSort;
            this.prodStatus = item.prodStatus;
            this.narrateStatus = item.narrateStatus;
            this.detailUrl = item.detailUrl;
            this.poiCode = item.poiCode;
        }


        /**
         * Declaring the copy constructor removes Java's implicit no-arg constructor, so this one
         * is needed. Gson uses a no-arg constructor, when present, to create items before filling
         * their fields.
         */
        public ClientProdItem() {
        }

        public  int getNarrateStatus() {
            return narrateStatus;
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


        public String getPoiCode() {
            return poiCode;
        }
    }
}
