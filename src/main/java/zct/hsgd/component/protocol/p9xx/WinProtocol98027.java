/*
 * Posts srCode, dealerCode, customerId and storeCode, each fixed at construction, to the
 * WinretailSrConstants.GET_END_VISIT_DATA_NEW address. The reply is read as ResponseData wrapping
 * M98027Response.
 */
package zct.hsgd.component.protocol.p9xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p9xx.model.M98027Response;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * @描述 根据经销商以及代表人员信息获取拜访信息
 */

public class WinProtocol98027 extends WinServiceAddressProtocolBase<M98027Response> {

    private String mCustomerId;
    private String mDealerCode;
    private String mSrcode;
    private String mStoreCode;

    /**
     * Arguments come in the order customerId, srCode, dealerCode, storeCode, which differs from
     * the key order in the body. Because all four are strings, passing two of them the other way
     * round compiles and silently sends them under the wrong keys.
     */
    public WinProtocol98027(String pCustomerId, String pSrcode, String pDealerCode, String storeCode) {
        mCustomerId = pCustomerId;
        mSrcode = pSrcode;
        mDealerCode = pDealerCode;
        mStoreCode = storeCode;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<M98027Response>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject body = new JsonObject();
        body.addProperty("srCode", mSrcode);
        body.addProperty("dealerCode", mDealerCode);
        body.addProperty("customerId", mCustomerId);
        body.addProperty("storeCode", mStoreCode);
        return body;
    }

    @Override
    protected String getUrl() {
        return WinretailSrConstants.GET_END_VISIT_DATA_NEW;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }


}
