/*
 * Queries the balance-account open status tied to an order. It POSTs the user id and order number
 * and parses the reply into BalanceOpenStatus wrapped in ResponseData. The constructor stores both
 * ids and picks the server from the SERVICE_ADDRESS base URL. The base class then reads getUrl,
 * getParameter, getPostBody and getPojoType to build and decode the call. All input travels in the
 * JSON body, and the parameter map is null.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

/**
 * 极簡經銷商余额开户状态查询接口
 */
public class CheckBalancePayStatusByOrderNo extends WinNProtocolBase<CheckBalancePayStatusByOrderNo.BalanceOpenStatus> {

    private String mUserId;
    private String mOrderNo;

    public CheckBalancePayStatusByOrderNo(String userId, String orderNo) {
        mUserId = userId;
        mOrderNo = orderNo;
        // Resolves the server once, at construction, from NaviHelper's SERVICE_ADDRESS base URL
        // using the application context.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-mybank/api/mybankBalance/776007/v1/checkBalancePayStatusByOrderNo";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // No query parameters; both values go in the POST body instead.
        return null;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject postJson = new JsonObject();
        // Gson writes JSON null for a null string, so a missing userId or orderNo is still sent as
        // a key rather than dropped.
        postJson.addProperty("userId", mUserId);
        postJson.addProperty("orderNo", mOrderNo);
        return postJson;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<BalanceOpenStatus>>() {
        }.getType();
    }

    public static class BalanceOpenStatus implements Serializable {
        /** 销售商开户状态 */
        @Expose
        @SerializedName("salerOpenStatus")
        private String salerOpenStatus;
        /** 经销商开户状态 */
        @Expose
        @SerializedName("dealerOpenStatus")
        private String dealerOpenStatus;
        public String getSalerOpenStatus() {
            return salerOpenStatus;
        }

        public void setSalerOpenStatus(String salerOpenStatus) {
            this.salerOpenStatus = salerOpenStatus;
        }

        public String getDealerOpenStatus() {
            return dealerOpenStatus;
        }

        public void setDealerOpenStatus(String dealerOpenStatus) {
            this.dealerOpenStatus = dealerOpenStatus;
        }
    }
}
