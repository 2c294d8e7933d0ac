/*
 * Requests the list of Vostro accounts a customer holds with dealers, posting only the customer id
 * to the v1 vostroList path. The constructor stores the id and the server base address from
 * NaviHelper's SERVICE_ADDRESS entry. The reply is parsed into RechargeDealerListInfo, which holds
 * one HxdMybankVostroInfoVO per dealer plus total balance and frozen amounts.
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

public class RechargeDealerInfo extends WinNProtocolBase<RechargeDealerInfo.RechargeDealerListInfo> {
    private String mCustomerId;

    /**
     * The customer id is the only request input, and a null id is sent as a JSON null member.
     */
    public RechargeDealerInfo(String customerId) {
        mCustomerId = customerId;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected com.google.gson.JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customerId", mCustomerId);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken subclass keeps ResponseData<RechargeDealerListInfo> intact, so Gson builds
        // the nested list elements as HxdMybankVostroInfoVO rather than as maps.
        return new TypeToken<ResponseData<RechargeDealerListInfo>>() {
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
        // This is the v1 path; RechargeDealerInfoV2 posts the same body to vostroListV2.
        return "api-mybank/api/mybankVostro/777004/v1/vostroList";
    }

    /**
     * The list arrives under mybankVostroInfoList. If that member is missing the field is null,
     * not an empty list, so callers check it before iterating.
     */
    public static class RechargeDealerListInfo implements Serializable {
        @Expose
        @SerializedName(value = "mybankVostroInfoList")
        private List<HxdMybankVostroInfoVO> RechargeDealerList;
        @Expose
        @SerializedName(value = "totalBalanceAmount")
        private BigDecimal totalBalanceAmount; //用款总余额
        @Expose
        @SerializedName(value = "totalFreezeAmount")
        private BigDecimal totalFreezeAmount;

        public BigDecimal getTotalBalanceAmount() {return totalBalanceAmount;}

        public BigDecimal getTotalFreezeAmount() {
            return totalFreezeAmount;
        }

        public List<HxdMybankVostroInfoVO> getRechargeDealerList() {
            return RechargeDealerList;
        }
    }

    /**
     * One dealer account row. Numeric codes such as payStatus and vostroSwitch are passed through
     * as ints without interpretation here, and absent members read as 0 or null.
     */
    public static class HxdMybankVostroInfoVO implements Serializable {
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
        @SerializedName(value = "payStatus")
        private int payStatus;
        @Expose
        @SerializedName(value = "storeId")
        private int storeId;
        /**
         * Per-dealer balance and frozen amount use BigDecimal to keep exact decimal digits,
         * matching the totals in RechargeDealerListInfo.
         */
        @Expose
        @SerializedName(value = "vostroBalance")
        private BigDecimal vostroBalance;
        @Expose
        @SerializedName(value = "vostroFreeze")
        private BigDecimal vostroFreeze;
        @Expose
        @SerializedName(value = "vostroSwitch")
        private int vostroSwitch;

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

        public int getPayStatus() {
            return payStatus;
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

        public int getVostroSwitch() {
            return vostroSwitch;
        }
    }


}
