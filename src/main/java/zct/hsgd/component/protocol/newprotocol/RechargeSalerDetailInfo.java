/*
 * Builds the paged POST request for one merchant's prepaid order list and decodes the reply into a
 * page wrapper holding StorePerOrderInfoVO rows. Every paging value comes from the constructor,
 * and getPostBody copies them into the JSON body. getPojoType names
 * ResponseData<RechargeSalerDetailListInfo>, so the wrapper and its list are filled in one parse.
 * The fields cannot be changed after construction, so a caller pages by creating a new instance
 * with the next page number.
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

/*PDC接口-MyBank平台-获取账户直采商家预充值记录中的单个商家充值订单列表详情请求类*/
public class RechargeSalerDetailInfo extends WinNProtocolBase<RechargeSalerDetailInfo.RechargeSalerDetailListInfo> {

    private String mCustomerId;
    private String mDealerId;
    private int mPageNo;
    private int mPageSize;
    private int mStatus;
    private String mStoreId;

    public RechargeSalerDetailInfo(String CustomerId,String DealerId,int PageNo,int PageSize,int Status,String StoreId){
        mCustomerId = CustomerId;
        mDealerId = DealerId;
        mPageNo = PageNo;
        mPageSize = PageSize;
        mStatus = Status;
        mStoreId = StoreId;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject =  new JsonObject();
        // String ids added with addProperty become JsonNull in the body when null, while pageNo,
        // pageSize and status are ints and so are always present as numbers.
        jsonObject.addProperty("customerId",mCustomerId);
        jsonObject.addProperty("vtcCustomerId",mDealerId);
        jsonObject.addProperty("pageNo",mPageNo);
        jsonObject.addProperty("pageSize",mPageSize);
        jsonObject.addProperty("status",mStatus);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<RechargeSalerDetailListInfo>>() {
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
    public String getUrl() {
        return "api-mybank/api/mybankStoreVostro/775303/v1/findStorePreOrderList";
    }

    public static class RechargeSalerDetailListInfo implements Serializable {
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

        @Expose
        @SerializedName("data")
        private List<StorePerOrderInfoVO> mDataList;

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
         * Returns null, not an empty list, when the reply has no data key, since Gson leaves an
         * absent field at its default.
         */
        public List<StorePerOrderInfoVO> getmDataList() {
            return mDataList;
        }

    }

    /**
     * One order row; amount is a BigDecimal so money values parse without binary floating-point
     * rounding, and the timestamps stay as the raw strings from the reply.
     */
    public static class StorePerOrderInfoVO {
        public String orderNo;
        public int storeCustomerId;
        public String storeName;
        public int storePoiCode;
        public int vtcCustomerId;
        public String vtcName;
        public int vtcPoiCode;
        public String vtcMobile;
        public BigDecimal amount;
        public int refundStatus;
        public String updated;
        public String updatedBy;
        public String created;
        public String createdBy;
    }

}
