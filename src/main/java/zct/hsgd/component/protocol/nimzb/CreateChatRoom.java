/*
 * Requests one page of fund detail records for a customer, dealer and store, filtered by a status
 * code, as a POST call. The constructor captures the filter and paging values and reads the
 * service address once. getPostBody turns those values into the JSON body, getUrl names the
 * endpoint path, and getPojoType tells the framework to decode the reply as a ResponseData
 * envelope around RechargeDealerDetailListInfo. That info object holds the page counters and a
 * list of fundDetailVO rows, each one a single amount record with its order, store, refund status
 * and audit fields.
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

public class CreateChatRoom extends WinNProtocolBase<CreateChatRoom.RechargeDealerDetailListInfo> {

    private String mCustomerId;
    private String mDealerId;
    private int mPageNo ,mPageSize ,mStatus;
    private String mStoreId;

    public CreateChatRoom(String customerId ,String dealerId, int pageNo, int pageSize, int status ,String storeId) {
        mCustomerId = customerId;
        mDealerId = dealerId;
        mPageNo = pageNo;
        mPageSize =pageSize;
        mStatus = status;
        mStoreId = storeId;

        // The base address is looked up here once, so a change to that address after construction
        // does not reach this instance.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected JsonObject getPostBody() {
        // Every captured value is written on each call, the int paging and status values included;
        // the keys are the names the endpoint reads, so renaming one changes the request.
        JsonObject body = new JsonObject();
        body.addProperty("customerId", mCustomerId);
        body.addProperty("dealerId", mDealerId);
        body.addProperty("pageNo", mPageNo);
        body.addProperty("pageSize", mPageSize);
        body.addProperty("status", mStatus);
        body.addProperty("storeId", mStoreId);
        return body;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the full generic type
        // ResponseData<RechargeDealerDetailListInfo>, which a plain class literal would lose to
        // erasure.
        return new TypeToken<ResponseData<RechargeDealerDetailListInfo>>(){}.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // No query parameters; all request data travels in the POST body.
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
     * Gson fills these fields by their serialized names, and the array under the JSON key data
     * lands in mDataList.
     */
    public static class RechargeDealerDetailListInfo implements Serializable {
        @SerializedName("pageNo")
        @Expose
        private int pageNo;

        @SerializedName("pageSize")
        @Expose
        private int pageSize;

        @SerializedName("totalPages")
        @Expose
        private int totalPages;

        @SerializedName("totalRows")
        @Expose
        private int totalRows;

        @SerializedName("data")
        @Expose
        private List<fundDetailVO> mDataList;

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

        /**
         * Null when the reply has no data key, since nothing else assigns the list.
         */
        public List<fundDetailVO> getmDataList() {
            return mDataList;
        }
    }

    /**
     * One fund record row. The amount is a BigDecimal, so decimal money values keep their exact
     * digits, while created and updated stay raw strings with no date parsing here.
     */
    public static class fundDetailVO implements Serializable
    {
        @SerializedName("amount")
        @Expose
        private BigDecimal amount;

        @SerializedName("created")
        @Expose
        private String created;

        @SerializedName("createdBy")
        @Expose
        private String createdBy;

        @SerializedName("dealerId")
        @Expose
        private int dealerId;

        @SerializedName("mobile")
        @Expose
        private String mobile;

        @SerializedName("orderNo")
        @Expose
        private String orderNo;

        @SerializedName("orgName")
        @Expose
        private String orgName;

        /**
         * Kept as the raw integer code from the server; this class gives no meaning to its values.
         */
        @SerializedName("refundStatus")
        @Expose
        private int refundStatus;

        @SerializedName("storeId")
        @Expose
        private int storeId;

        @SerializedName("storeName")
        @Expose
        private String storeName;

        @SerializedName("updated")
        @Expose
        private String updated;

        @SerializedName("updatedBy")
        @Expose
        private String updatedBy;

        public String getStoreName() {
            return storeName;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getOrgName() {
            return orgName;
        }

        public int getDealerId() {
            return dealerId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getMobile() {
            return mobile;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public String getCreated() {
            return created;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getUpdated() {
            return updated;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }
    }

}
