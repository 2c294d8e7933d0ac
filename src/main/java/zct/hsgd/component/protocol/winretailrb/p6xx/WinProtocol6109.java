/*
 * Submits a withdrawal by copying fields from an M6109Request into a POST body. There is no
 * getPojoType override, so the reply type is whatever WinProtocolRBBase uses by default.
 */
package zct.hsgd.component.protocol.winretailrb.p6xx;

import com.google.gson.JsonObject;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.component.protocol.winretailrb.p6xx.model.M6109Request;

public class WinProtocol6109 extends WinProtocolRBBase {

    private M6109Request mRequest;

    public WinProtocol6109(M6109Request request) {
        mRequest = request;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject obj = new JsonObject();
        // When the request is null, nothing is copied and {} is posted.
        if(null != mRequest){
            obj.addProperty("flowDirectionName", mRequest.getFlowDirectionName());
            obj.addProperty("flowDirectionType", mRequest.getFlowDirectionType());
            obj.addProperty("withdrawType", mRequest.getWithdrawType());
            // Several JSON keys differ from the getter names: getTotalMoney feeds "totalFee",
            // getOpenId feeds "buyerId", and getStoreName feeds "stroeName" below. The keys, not
            // the getters, define what the request carries.
            obj.addProperty("totalFee", mRequest.getTotalMoney());
            obj.addProperty("buyerId", mRequest.getOpenId());
            obj.addProperty("paymentAccount", mRequest.getPaymentAccount());
            obj.addProperty("swiftCode", mRequest.getSwiftCode());
            obj.addProperty("mobile", mRequest.getMobile());
            obj.addProperty("nick", mRequest.getNick());
            obj.addProperty("stroeName", mRequest.getStoreName());
        }
        return obj;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-pay/pay/6109/v1/withdrawal";
    }
}
