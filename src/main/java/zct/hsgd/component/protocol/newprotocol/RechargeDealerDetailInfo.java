/*
 * Requests one page of a dealer's Vostro fund detail records for a customer and store, with page
 * number, page size and status chosen by the caller. The constructor stores the six values and the
 * server base address from NaviHelper's SERVICE_ADDRESS entry, and getPostBody posts them all to
 * the findDetail path. The reply is parsed into RechargeDealerDetailListInfo, which carries the
 * page's fundDetailVO rows plus paging totals.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class RechargeDealerDetailInfo extends WinNProtocolBase<RechargeDealerDetailInfo.RechargeDealerDetailListInfo> {
    private String mCustomerId; //客户id
    private String mDealerId;   //经销商ID
    private int mPageNo;  //当前页
    private int mPageSize;   //每页数量
    private int mStatus; //状态
    private String mStoreId; //网点ID

    /**
     * No range check is made, so pageNo, pageSize and status are passed to the server exactly as
     * given.
     */
    public RechargeDealerDetailInfo(String customerId, String dealerId, int pageNo, int pageSize, int status,String storeId) {
        mCustomerId = customerId;
        mDealerId = dealerId;
        mPageNo = pageNo;
        mPageSize = pageSize;
        mStatus = status;
        mStoreId = storeId;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected com.google.gson.JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customerId", mCustomerId);
        jsonObject.addProperty("dealerId", mDealerId);
        // For new RechargeDealerDetailInfo("c1", "d1", 2, 20, 1, "s1") the body is
        // {customerId:"c1", dealerId:"d1", pageNo:2, pageSize:20, status:1, storeId:"s1"}, with
        // the three ints sent as JSON numbers.
        jsonObject.addProperty("pageNo", mPageNo);
        jsonObject.addProperty("pageSize", mPageSize);
        jsonObject.addProperty("status", mStatus);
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

    @Override
    protected String getUrl() {
        return "api-mybank/api/mybankVostro/777010/v1/findDetail";
    }

    /**
     * Page wrapper returned inside ResponseData: data holds this page's rows, and the other
     * members report page number, page size, total pages and total rows for a caller that is
     * paging through results.
     */
    public static class RechargeDealerDetailListInfo implements Serializable {
        /**
         * If the reply has no data member this list stays null rather than empty, so check it
         * before iterating.
         */
        @Expose
        @SerializedName(value = "data")
        private List<fundDetailVO> mDataList;
        @Expose
        @SerializedName(value = "pageNo")
        private int pageNo; //当前页码
        @Expose
        @SerializedName(value = "pageSize")
        private int pageSize; //每页数量
        @Expose
        @SerializedName(value = "totalPages")
        private int totalPages; //总页数
        @Expose
        @SerializedName(value = "totalRows")
        private int totalRows; //总记录数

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
    }

    /**
     * One fund record. Gson maps each JSON member to the field with the same serialized name, and
     * an absent member leaves ints at 0 and objects at null.
     */
    public static class fundDetailVO implements Serializable {

        /**
         * amount is a BigDecimal so money values are kept without binary rounding.
         */
        @Expose
        @SerializedName(value = "amount")
        private BigDecimal amount;
        /**
         * created and updated are kept as the raw strings from the reply, and nothing here parses
         * them into dates.
         */
        @Expose
        @SerializedName(value = "created")
        private String created;
        @Expose
        @SerializedName(value = "createdBy")
        private String createdBy;
        @Expose
        @SerializedName(value = "dealerId")
        private int dealerId;
        @Expose
        @SerializedName(value = "mobile")
        private String mobile;
        @Expose
        @SerializedName(value = "orderNo")
        private String orderNo;
        @Expose
        @SerializedName(value = "orgName")
        private String orgName;
        /**
         * refundStatus is an int code whose values are not interpreted in this class.
         */
        @Expose
        @SerializedName(value = "refundStatus")
        private int refundStatus;
        @Expose
        @SerializedName(value = "storeId")
        private int storeId;
        @Expose
        @SerializedName(value = "storeName")
        private String storeName;
        @Expose
        @SerializedName(value = "updated")
        private String updated;
        @Expose
        @SerializedName(value = "updatedBy")
        private String updatedBy;

        public String getStoreName(){return storeName;}
        public int getStoreId(){return storeId;}
        public String getOrgName(){return orgName;}
        public int getDealerId() {return dealerId;}
        public String getOrderNo() {return orderNo;}
        public String getMobile() {return mobile;}
        public BigDecimal getAmount() {return amount;}
        public int getRefundStatus() {return refundStatus;}
        public String getCreated() {return created;}
        public String getCreatedBy() {return createdBy;}
        public String getUpdated() {return updated;}
        public String getUpdatedBy() {return updatedBy;}
    }

}
