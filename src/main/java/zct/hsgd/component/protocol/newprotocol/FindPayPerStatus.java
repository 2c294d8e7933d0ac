/*
 * Builds a POST request that asks the payment service for the payment status of one order,
 * identified by customer, dealer, store and order number, and reads the response data as an
 * Integer. The constructor captures the four ids and chooses the server base address. getPostBody
 * later copies the ids into the JSON body.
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

public class FindPayPerStatus extends WinNProtocolBase<Integer> {
    private String mCustomerId;
    private String mDealerId;
    private String mStoreId;
    private String mOrderNo;

    public FindPayPerStatus(String customerId, String dealerId, String storeId, String orderNo) {
        mCustomerId = customerId;
        mDealerId = dealerId;
        mStoreId = storeId;
        mOrderNo = orderNo;
        // Resolves the service base address once, at construction, into the inherited mServer,
        // using the application context from WinBase.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-mybank/api/LargePayment/779005/v1/findPayPerStatus";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<Integer>>() {
        }.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // Returns no query parameters; all ids travel in the POST body.
        return null;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customerId", mCustomerId);
        jsonObject.addProperty("dealerId", mDealerId);
        jsonObject.addProperty("storeId", mStoreId);
        jsonObject.addProperty("orderNo", mOrderNo);
        return jsonObject;
    }
}
