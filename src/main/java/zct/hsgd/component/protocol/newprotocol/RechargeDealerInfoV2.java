/*
 * Requests the customer's list of Vostro accounts from the v2 vostroListV2 path, posting only the
 * customer id. The constructor stores the id and the server base address from NaviHelper's
 * SERVICE_ADDRESS entry, and the reply is parsed into this class's own RechargeDealerListInfo and
 * HxdMybankVostroInfoVO. Those nested types have the same members as the ones in
 * RechargeDealerInfo but are separate classes, so values of one cannot be assigned to the other's
 * types.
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

/**
 * 服务端V2
 */
public class RechargeDealerInfoV2 extends WinNProtocolBase<RechargeDealerInfoV2.RechargeDealerListInfo> {
    private String mCustomerId;

    public RechargeDealerInfoV2(String customerId) {
        mCustomerId = customerId;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected com.google.gson.JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        // The body is just {customerId: id}, and a null id becomes a JSON null member.
        jsonObject.addProperty("customerId", mCustomerId);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        // Gson needs the full generic type from this TypeToken subclass to build list elements as
        // HxdMybankVostroInfoVO instead of maps.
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
        return "api-mybank/api/mybankVostro/777114/v2/vostroListV2";
    }

    /**
     * Reply wrapper holding the rows under mybankVostroInfoList plus the total balance and frozen
     * amount. A missing list reads as null, not empty.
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
     * One dealer account row. Gson fills the fields by serialized name, leaving ints at 0 and
     * BigDecimal or String at null when a member is absent.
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
         * BigDecimal keeps the balance and frozen amounts exact for money arithmetic.
         */
        @Expose
        @SerializedName(value = "vostroBalance")
        private BigDecimal vostroBalance;
        @Expose
        @SerializedName(value = "vostroFreeze")
        private BigDecimal vostroFreeze;
        /**
         * vostroSwitch and payStatus are int codes passed through unchanged, and this class gives
         * them no meaning.
         */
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
