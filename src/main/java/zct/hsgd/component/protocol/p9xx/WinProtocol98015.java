/*
 * Posts a single customerId to the WinretailSrConstants.SEARCH_DEALER_OPEN address and reads the
 * reply as a raw ResponseData, so no typed payload class is given for its data.
 */
package zct.hsgd.component.protocol.p9xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * @描述 获取经销商信息 开门or闭门
 */

public class WinProtocol98015 extends WinServiceAddressProtocolBase {

    /**
     * The id is sent exactly as passed, and a null id is stored in the body as JSON null rather
     * than being left out.
     */
    private String mCustomerId;//dealerCid

    public WinProtocol98015(String pCustomerId) {
        mCustomerId = pCustomerId;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject body = new JsonObject();
        body.addProperty("customerId", mCustomerId);
        return body;
    }

    @Override
    protected String getUrl() {
        return WinretailSrConstants.SEARCH_DEALER_OPEN;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }
}
