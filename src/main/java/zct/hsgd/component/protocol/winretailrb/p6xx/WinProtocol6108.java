/*
 * Loads the data for the withdrawal page by POSTing one type code and decoding
 * RBResponseData<M6108Response>.
 */
package zct.hsgd.component.protocol.winretailrb.p6xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.component.protocol.winretailrb.p6xx.model.M6108Response;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

public class WinProtocol6108 extends WinProtocolRBBase<M6108Response> {

    /**
     * A single code is reused for two request keys.
     */
    private int mType;

    public WinProtocol6108(int type) {
        mType = type;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject obj = new JsonObject();
        // The same mType is written under both "flowDirectionType" and "withdrawType". For
        // example, new WinProtocol6108(2) sends {"flowDirectionType":2,"withdrawType":2}, so this
        // class never lets the two values differ.
        obj.addProperty("flowDirectionType", mType);
        obj.addProperty("withdrawType", mType);
        return obj;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected Type getPojoType() {
        Type type = new TypeToken<RBResponseData<M6108Response>>() {
        }.getType();
        return type;
    }

    @Override
    protected String getUrl() {
        return "api-pay/pay/6108/v1/toWithdrawalPage";
    }
}
