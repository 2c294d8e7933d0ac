/*
 * Posts a paged query keyed by customer, dealer, store and status, and parses the reply into a
 * page of fund detail records. The constructor stores the six inputs and resolves the service base
 * URL into mServer. getPostBody copies those inputs into a JSON object, getPojoType names
 * ResponseData of RechargeDealerDetailListInfo as the reply shape, and the other overrides fix a
 * POST to a constant path with no query parameters. The reply envelope carries paging counters
 * plus a list of fundDetailVO entries, each read only through getters.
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

public class CreateChannel extends WinNProtocolBase<CreateChannel.RechargeDealerDetailListInfo> {
    private String mCustomerId;
    private String mDealerId;

    private int mPageNo;
    private int mPageSize;
    private int mStatus;
    private String mStoreId;


    /**
     * Order is customer id, dealer id, page number, page size, status, store id. The three ints
     * sit between the string ids, so the positions matter when calling.
     */
    public CreateChannel(String CustomerId, String DealerId, int pageNo, int PageSize, int Status, String storeId) {
        this.mCustomerId = CustomerId;
        this.mDealerId = DealerId;
        this.mPageNo = pageNo;
        this.mPageSize = PageSize;
        this.mStatus = Status;
        this.mStoreId = storeId;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject postbody = new JsonObject();
        // Ids go out as JSON strings and the paging values as numbers, with the page number under
        // pageNo. Example: ("c1","d1",1,10,0,"s1") gives
        // {"customerId":"c1","dealerId":"d1","pageNo":1,"pageSize":10,"status":0,"storeId":"s1"}.
        postbody.addProperty("customerId", mCustomerId);
        postbody.addProperty("dealerId", mDealerId);
        postbody.addProperty("pageNo", mPageNo);
        postbody.addProperty("pageSize", mPageSize);
        postbody.addProperty("status", mStatus);
        postbody.addProperty("storeId", mStoreId);
        return postbody;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<RechargeDealerDetailListInfo>>() {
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
        return "api-mybank/api/mybankVostro/777010/v1/findDetail";
    }




    /**
     * One record of the returned list. Its fields are private and filled by Gson through
     * reflection, and each is read through the getter placed just above it.
     */
    public static class fundDetailVO implements Serializable {

        public String getStoreName() {
            return storeName;
        }

        @Expose
        @SerializedName("storeName")
        private String storeName;

        public int getStoreId() {
            return storeId;
        }

        /**
         * storeId and dealerId come back as ints, even though the request sends them as strings.
         */
        @Expose
        @SerializedName("storeId")
        private int storeId;

        public String getOrgName() {
            return orgName;
        }

        @Expose
        @SerializedName("orgName")
        private String orgName;

        public int getDealerId() {
            return dealerId;
        }

        @Expose
        @SerializedName("dealerId")
        private int dealerId;

        public String getOrderNo() {
            return orderNo;
        }

        @Expose
        @SerializedName("orderNo")
        private String orderNo;

        public String getMobile() {
            return mobile;
        }

        @Expose
        @SerializedName("mobile")
        private String mobile;

        public BigDecimal getAmount() {
            return amount;
        }

        /**
         * amount is a BigDecimal, so the decimal value is kept exactly as sent.
         */
        @Expose
        @SerializedName("amount")
        private BigDecimal amount;

        public int getRefundStatus() {
            return refundStatus;
        }

        /**
         * refundStatus is a bare int. A missing key also yields 0, so an absent value and a 0 code
         * look the same.
         */
        @Expose
        @SerializedName("refundStatus")
        private int refundStatus;

        public String getCreated() {
            return created;
        }

        @Expose
        @SerializedName("created")
        private String created;

        public String getCreatedBy() {
            return createdBy;
        }

        @Expose
        @SerializedName("createdBy")
        private String createdBy;

        public String getUpdated() {
            return updated;
        }

        @Expose
        @SerializedName("updated")
        private String updated;

        public String getUpdatedBy() {
            return updatedBy;
        }

        @Expose
        @SerializedName("updatedBy")
        private String updatedBy;


    }

    /**
     * Paging envelope for the reply. It carries no next or previous page numbers, only pageNo,
     * pageSize, totalPages and totalRows alongside the data list.
     */
    public static class RechargeDealerDetailListInfo implements Serializable {

        @Expose
        @SerializedName("pageNo")
        private int pageNo;

        public int getPageNo() {
            return pageNo;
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
         * Null when the reply lacks a data key; otherwise it holds the records in the order of the
         * JSON array.
         */
        @Expose
        @SerializedName("data")
        private List<fundDetailVO> mDataList;

        public List<fundDetailVO> getmDataList() {
            return mDataList;
        }
    }
}
