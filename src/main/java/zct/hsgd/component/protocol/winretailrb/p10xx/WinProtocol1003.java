/*
 * Sends edited store base info by POST. The constructor keeps the M1003Request, and getPostBody
 * copies six of its values into one flat JSON object under keys that match the getter names. No
 * response model type is bound.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx;

import com.google.gson.JsonObject;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.component.protocol.winretailrb.p10xx.model.M1003Request;

public class WinProtocol1003 extends WinProtocolRBBase {

    /**
     * Read each time getPostBody runs, so changes made to this object after construction still
     * reach the body.
     */
    private M1003Request mRequest;

    public WinProtocol1003(M1003Request request) {
        this.mRequest = request;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jo = new JsonObject();

        // With a null request the body stays an empty object {}; otherwise each getter value is
        // added as is, with no null replacement.
        if (null != mRequest) {
            jo.addProperty("shopkeeper", mRequest.getShopkeeper());
            jo.addProperty("shopOwnerImg", mRequest.getShopOwnerImg());
            jo.addProperty("storeAddress", mRequest.getStoreAddress());
            jo.addProperty("storeName", mRequest.getStoreName());
            jo.addProperty("storeRegionCode", mRequest.getStoreRegionCode());
            jo.addProperty("contactMobile", mRequest.getContactMobile());
        }

        return jo;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-store/store/1003/v1/modifyStoreBaseInfo";
    }
}
