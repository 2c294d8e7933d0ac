/*
 * Saves edited store business settings by POST. Ten values are copied from the M1025Request given
 * to the constructor into one flat JSON object. No response model type is bound, and a null
 * request sends an empty body.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx;

import com.google.gson.JsonObject;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.component.protocol.winretailrb.p10xx.model.M1025Request;

public class WinProtocol1025 extends WinProtocolRBBase {

    private M1025Request mRequest;

    public WinProtocol1025(M1025Request request) {
        this.mRequest = request;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jo = new JsonObject();

        // Unlike the login body, no value here is replaced with an empty string when null.
        if (null != mRequest) {
            jo.addProperty("contactMobile", mRequest.getContactMobile());
            jo.addProperty("payType", mRequest.getPayType());
            jo.addProperty("pickupType", mRequest.getPickupType());
            jo.addProperty("shopkeeper", mRequest.getShopkeeper());
            jo.addProperty("storeAddress", mRequest.getStoreAddress());
            jo.addProperty("storeName", mRequest.getStoreName());
            jo.addProperty("storeShortName", mRequest.getStoreShortName());
            // The server key deliveryMoney is fed from getmMinAmount, not from a getter of the
            // same name, so renaming either side means changing this line.
            jo.addProperty("deliveryMoney", mRequest.getmMinAmount());
            jo.addProperty("distributionMoney", mRequest.getDistributionMoney());
            jo.addProperty("storeNotice", mRequest.getStoreNotice());
        }

        return jo;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-store/store/1025/v1/modifyStoreBusinessInfo";
    }
}
