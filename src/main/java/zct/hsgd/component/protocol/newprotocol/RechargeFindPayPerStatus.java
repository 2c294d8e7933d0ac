/*
 * Posts a customer, dealer and store id to the mybankVostro findPayPerStatus path and reads the
 * reply as a ResponseData wrapping an Integer status. The constructor stores the ids with the
 * server base address from NaviHelper's SERVICE_ADDRESS entry. The overrides then give the body,
 * path, POST method and response type.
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
 * 根据客户id、经销商id、网点id查询支付状态
 */
public class RechargeFindPayPerStatus extends WinNProtocolBase<Integer> {
    private String mCustomerId; //客户id
    private String mDealerId;   //经销商ID
    private String mPageNo;  //当前页
    private String mPageSize;   //每页数量
    private String mStatus; //状态
    private String mStoreId; //网点ID

    public RechargeFindPayPerStatus(String customerId, String dealerId,String storeId) {
        mCustomerId = customerId;
        mDealerId = dealerId;
        mPageNo = "1";
        mPageSize = "1";
        mStatus = "1";
        mStoreId = storeId;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected com.google.gson.JsonObject getPostBody() {
        // The body carries only customerId, dealerId and storeId, the same keys as
        // RechargeCheckGreateVostro. A null id becomes a JSON null member.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customerId", mCustomerId);
        jsonObject.addProperty("dealerId", mDealerId);
        jsonObject.addProperty("storeId", mStoreId);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        // The status comes back as data inside ResponseData and is parsed as an Integer through
        // this TypeToken subclass.
        return new TypeToken<ResponseData<Integer>>() {
        }.getType();

    }

    @Override
    protected HashMap<String, String> getParameter() {
        // No parameter map is supplied, so the inputs are only in getPostBody.
        return null;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-mybank/api/mybankVostro/777021/v1/findPayPerStatus";
    }

    public static class RechargeDealerHeadInfo implements Serializable {
        @Expose
        @SerializedName(value = "data")
        private int isGreateVostro;

        public int isGreateVostro() {
            return isGreateVostro;
        }
    }



}
