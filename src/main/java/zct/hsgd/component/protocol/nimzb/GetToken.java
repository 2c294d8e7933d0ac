/*
 * Requests one page of fund detail records from the findDetail path, filtered by customer, dealer,
 * store and a status value. The constructor stores the six filters and the service base address.
 * getPostBody writes each filter into the JSON body under its own key. The reply is parsed as
 * ResponseData<RechargeDealerDetailListInfo>, a page wrapper whose "data" array holds fundDetailVO
 * rows. Both nested types expose only getters once parsed.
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

public class GetToken extends WinNProtocolBase<GetToken.RechargeDealerDetailListInfo> {

    /**
     * Every filter is sent as given, with no defaults or range checks in this class, and null
     * strings become JSON null.
     */
    private String mCustomerId;
    private String mDealerId;
    private int mPageNo;
    private int mPageSize;
    private int mStatus;
    private String mStoreId;

    public GetToken(String customerId, String dealerId, int pageNo, int pageSize, int status, String storeId) {
        this.mCustomerId = customerId;
        this.mDealerId = dealerId;
        this.mPageNo = pageNo;
        this.mPageSize = pageSize;
        this.mStatus = status;
        this.mStoreId = storeId;

        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected String getUrl() {
        return "api-mybank/api/mybankVostro/777010/v1/findDetail";
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customerId", mCustomerId);
        jsonObject.addProperty("dealerId", mDealerId);
        // The page key here is "pageNo", while the live list requests use "pageNum". Each must
        // match its own endpoint.
        jsonObject.addProperty("pageNo", mPageNo);
        jsonObject.addProperty("pageSize", mPageSize);
        jsonObject.addProperty("status", mStatus);
        // storeId goes out as the caller's string, but fundDetailVO reads storeId back as an int.
        jsonObject.addProperty("storeId", mStoreId);
        return jsonObject;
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

    /**
     * Wraps one page of results. pageNo, pageSize, totalPages and totalRows are the page counters,
     * and getmDataList returns the rows, or null when "data" is absent.
     */
    public static class RechargeDealerDetailListInfo implements Serializable {
        @Expose
        @SerializedName("pageNo")
        private int pageNo;

        @Expose
        @SerializedName("pageSize")
        private int pageSize;

        @Expose
        @SerializedName("totalPages")
        private int totalPages;

        @Expose
        @SerializedName("totalRows")
        private int totalRows;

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

        public List<fundDetailVO> getmDataList() {
            return mDataList;
        }

        @Expose
        @SerializedName("data")
        private List<fundDetailVO> mDataList;

    }

    /**
     * Holds one fund record. amount is a BigDecimal so the figure keeps its exact decimal digits,
     * and refundStatus is a raw int code that this class does not interpret.
     */
    public static class fundDetailVO implements Serializable {
        @Expose
        @SerializedName("storeId")
        private int storeId;
        @Expose
        @SerializedName("orgName")
        private String orgName;
        @Expose
        @SerializedName("amount")
        private BigDecimal amount;
        @Expose
        @SerializedName("orderNo")
        private String orderNo;
        @Expose
        @SerializedName("created")
        private String created;
        @Expose
        @SerializedName("createdBy")
        private String createdBy;
        @Expose
        @SerializedName("updated")
        private String updated;
        @Expose
        @SerializedName("updatedBy")
        private String updatedBy;
        @Expose
        @SerializedName("dealerId")
        private int dealerId;
        @Expose
        @SerializedName("refundStatus")
        private int refundStatus;
        @Expose
        @SerializedName("storeName")
        private String storeName;
        @Expose
        @SerializedName("mobile")
        private String mobile;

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
