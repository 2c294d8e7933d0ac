/*
 * Fetches the header summary of one dealer's Vostro account for a customer and store, with page,
 * size and status fixed at 1 by the constructor. getPostBody posts all six values, and the reply
 * is parsed into a ResponseData holding RechargeDealerHeadInfo. The path depends on
 * Project.isWinretailzctpack(), and the server base address comes from NaviHelper's
 * SERVICE_ADDRESS entry.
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

import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/**
 * 虚拟钱包
 */
public class RechargeDealerDetailHeadInfo extends WinNProtocolBase<RechargeDealerDetailHeadInfo.RechargeDealerHeadInfo> {

    private String mCustomerId; //客户id
    private String mDealerId;   //经销商ID
    private int mPageNo;  //当前页
    private int mPageSize;   //每页数量
    private int mStatus; //状态
    private String mStoreId; //网点ID

    public RechargeDealerDetailHeadInfo(String customerId, String dealerId,String storeId) {
        mCustomerId = customerId;
        mDealerId = dealerId;
        // Paging and status are not caller-controlled here, so each request asks for page 1 with
        // size 1 and status 1.
        mPageNo = 1;
        mPageSize = 1;
        mStatus = 1;
        mStoreId = storeId;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected String getUrl() {
        // When Project.isWinretailzctpack() is true the v2 findDetailHeadV2 path is used,
        // otherwise the v1 findDetailHead path. The body and response type are the same for both.
        return Project.isWinretailzctpack() ?
                "api-mybank/api/mybankVostro/777115/v2/findDetailHeadV2"
                : "api-mybank/api/mybankVostro/777005/v1/findDetailHead";

    }

    @Override
    protected com.google.gson.JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customerId", mCustomerId);
        jsonObject.addProperty("dealerId", mDealerId);
        // These int fields are written as JSON numbers, so for ids c1, d1 and s1 the body is
        // {customerId:"c1", dealerId:"d1", pageNo:1, pageSize:1, status:1, storeId:"s1"}.
        jsonObject.addProperty("pageNo", mPageNo);
        jsonObject.addProperty("pageSize", mPageSize);
        jsonObject.addProperty("status", mStatus);
        jsonObject.addProperty("storeId", mStoreId);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<RechargeDealerHeadInfo>>() {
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
     * Gson fills these fields by their serialized names. A member missing from the reply leaves an
     * int at 0 and a String or BigDecimal at null, so callers must handle null balances.
     */
    public static class RechargeDealerHeadInfo implements Serializable {
        @Expose
        @SerializedName(value = "mobile")
        private String mobile;
        public String getMobile(){
            return mobile;
        }

        @Expose
        @SerializedName(value = "vostroSwitch")
        private int vostroSwitch;
        public int getVostroSwitch(){
            return vostroSwitch;
        }

        @Expose
        @SerializedName(value = "dealerId")
        private int dealerId;
        @Expose
        @SerializedName(value = "dealerName")
        private String dealerName; //经销商名称
        @Expose
        @SerializedName(value = "id")
        private int id;
        @Expose
        @SerializedName(value = "orderSum")
        private int orderSum;
        @Expose
        @SerializedName(value = "storeId")
        private int storeId;
        @Expose
        @SerializedName(value = "vostroBalance")
        private BigDecimal vostroBalance;
        @Expose
        @SerializedName(value = "vostroFreeze")
        private BigDecimal vostroFreeze;

        public int getDealerId() {
            return dealerId;
        }

        public String getDealerName() {
            return dealerName;
        }

        public int getId() {
            return id;
        }

        public int getOrderSum() {
            return orderSum;
        }

        public int getStoreId() {
            return storeId;
        }

        public BigDecimal getVostroBalance() {
            return vostroBalance;
        }

        public BigDecimal getVostroFreeze() {
            return vostroFreeze;
        }
    }

}
