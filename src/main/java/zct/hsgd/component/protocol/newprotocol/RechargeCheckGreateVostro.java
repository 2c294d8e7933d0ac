/*
 * Builds a POST request that sends a customer, dealer and store id to the mybankVostro
 * checkIsCreateVostro path and reads the reply as a ResponseData wrapping an Integer. The
 * constructor stores the ids and takes the server base address from NaviHelper's SERVICE_ADDRESS
 * entry. The overrides then supply the body, path, method and response type.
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
 * 虚拟钱包
 */
public class RechargeCheckGreateVostro extends WinNProtocolBase<Integer> {
    private String mCustomerId; //客户id
    private String mDealerId;   //经销商ID
    private String mPageNo;  //当前页
    private String mPageSize;   //每页数量
    private String mStatus; //状态
    private String mStoreId; //网点ID

    public RechargeCheckGreateVostro(String customerId, String dealerId,String storeId) {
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
        // Only the three ids go into the body. A null id is written as a JSON null member by
        // Gson's addProperty.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customerId", mCustomerId);
        jsonObject.addProperty("dealerId", mDealerId);
        jsonObject.addProperty("storeId", mStoreId);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson can parse data into
        // an Integer rather than an untyped value.
        return new TypeToken<ResponseData<Integer>>() {
        }.getType();

    }

    @Override
    protected HashMap<String, String> getParameter() {
        // This request supplies no parameter map, so its inputs are all in getPostBody.
        return null;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-mybank/api/mybankVostro/777017/v1/checkIsCreateVostro";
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
