/*
 * Sends the fields of an M6105Request as a POST body to the bindStoreBankCard path. The class
 * extends WinProtocolRBBase without a type argument, and getPojoType declares the reply as
 * RBResponseData<M6005Response>, the type WinProtocol6005 also uses.
 */
package zct.hsgd.component.protocol.winretailrb.p6xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.component.protocol.winretailrb.p6xx.model.M6005Response;
import zct.hsgd.component.protocol.winretailrb.p6xx.model.M6105Request;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

public class WinProtocol6105 extends WinProtocolRBBase {

    private M6105Request mRequest;

    public WinProtocol6105(M6105Request request) {
        mRequest = request;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject obj = new JsonObject();
        // A null request yields an empty object {} rather than an exception.
        if (null != mRequest) {
            obj.addProperty("bankName", mRequest.getBankName());
            obj.addProperty("cardNumber", mRequest.getCardNumber());
            obj.addProperty("bankUserName", mRequest.getBankUserName());
            // The key is spelled "bandBranchName" exactly as written, so renaming it changes the
            // request format.
            obj.addProperty("bandBranchName", mRequest.getBankBranchName());
            obj.addProperty("mobile", mRequest.getMobile());
            obj.addProperty("verificationCode", mRequest.getVerificationCode());
            // Gson's addProperty stores a JSON null when a getter returns null, so missing values
            // still appear as keys in the body.
            obj.addProperty("swiftCode",mRequest.getSwiftCode());
        }
        return obj;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected Type getPojoType() {
        Type type = new TypeToken<RBResponseData<M6005Response>>() {
        }.getType();
        return type;
    }

    @Override
    protected String getUrl() {
        return "api-pay/pay/6105/v1/bindStoreBankCard";
    }
}
