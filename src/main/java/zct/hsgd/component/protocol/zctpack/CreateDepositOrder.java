/*
 * Posts a deposit order creation to the yeepay deposit service with a gwId and a totalMoney
 * string, reading the reply as a raw JsonObject inside ResponseData. It extends
 * WinServiceAddressProtocolBase rather than WinServiceAddress6Base but fills the same four hooks;
 * a null RequestPara posts an empty object.
 */
package zct.hsgd.component.protocol.zctpack;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class CreateDepositOrder extends WinServiceAddressProtocolBase<JsonObject> {

    private RequestPara mPara;

    public CreateDepositOrder(RequestPara p) {
        mPara = p;
    }

    @Override
    protected String getUrl() {
        return "api-yeepay/api/srDeposit/777602/v1/createOrder";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<JsonObject>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {

        if (mPara != null) {
            return UtilsGson.toJsonObject(mPara);
        }
        return new JsonObject();
    }

    public static class RequestPara {
        public String gwId;
        /**
         * Sent as a string, so its format is whatever the caller puts in.
         */
        public String totalMoney;
    }

}
