/*
 * Posts a customer, dealer and store id to the mybankStoreVostro findPayPreStatus path and reads
 * the reply as a ResponseData wrapping an Integer. The ids are sent under the same keys as
 * RechargeCheckGreateVostroSaler. The server base address comes from NaviHelper's SERVICE_ADDRESS
 * entry.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class RechargeFindPayPerStatusSaler extends WinNProtocolBase<Integer> {
    private String mCustomerId; //客户id
    private String mDealerId;   //经销商ID
    private String mPageNo;  //当前页
    private String mPageSize;   //每页数量
    private String mStatus; //状态
    private String mStoreId; //网点ID

    public RechargeFindPayPerStatusSaler(String customerId, String dealerId,String storeId) {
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
        // Here the dealer id is sent as vtcCustomerId and the store id as storeCustomerId, unlike
        // RechargeFindPayPerStatus.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customerId", mCustomerId);
        jsonObject.addProperty("vtcCustomerId", mDealerId);
        jsonObject.addProperty("storeCustomerId", mStoreId);
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        // The reply is parsed as an Integer through the TypeToken subclass, so the generic
        // argument survives erasure.
        return new TypeToken<ResponseData<Integer>>() {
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
        return "api-mybank/api/mybankStoreVostro/775318/v1/findPayPreStatus";
    }
}
