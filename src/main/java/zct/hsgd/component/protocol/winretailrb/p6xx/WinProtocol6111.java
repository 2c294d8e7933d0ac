/*
 * POSTs a withdrawal amount and type to the calculationCmmsAmt path and decodes
 * RBResponseData<M6111Response>. Both inputs are fixed at construction.
 */
package zct.hsgd.component.protocol.winretailrb.p6xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.component.protocol.winretailrb.p6xx.model.M6111Response;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

public class WinProtocol6111 extends WinProtocolRBBase<M6111Response> {

    /**
     * The amount is kept as a String, so it is sent as a JSON string, not a number.
     */
    private String mTotalMoney;

    private int mType;

    public WinProtocol6111(String totalMoney, int type) {
        mTotalMoney = totalMoney;
        mType = type;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject obj = new JsonObject();
        // For example, new WinProtocol6111("100.00", 1) produces
        // {"totalFee":"100.00","withdrawType":1}. The amount text is passed through without
        // parsing, and a null amount becomes a JSON null.
        obj.addProperty("totalFee", mTotalMoney);
        obj.addProperty("withdrawType", mType);
        return obj;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected Type getPojoType() {
        Type type = new TypeToken<RBResponseData<M6111Response>>() {
        }.getType();
        return type;
    }

    @Override
    protected String getUrl() {
        return "api-pay/pay/6111/v1/calculationCmmsAmt";
    }
}
