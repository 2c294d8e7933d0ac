/*
 * Fetches a product's detail by POST and ties the reply to M1053Response. It takes the same
 * M1052Request as the save call in WinProtocol1052 and builds the same two-key body, prodDetail
 * and prodId, from it.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.component.protocol.winretailrb.p10xx.model.M1052Request;
import zct.hsgd.component.protocol.winretailrb.p10xx.model.M1053Response;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

public class WinProtocol1053 extends WinProtocolRBBase<M1053Response> {
    private M1052Request mRequest;

    public WinProtocol1053(M1052Request request) {
        mRequest = request;
    }

    /**
     * The TypeToken subclass keeps RBResponseData of M1053Response as a full generic type, which
     * erasure would otherwise reduce to the raw class at runtime.
     */
    @Override
    protected Type getPojoType() {
        return new TypeToken<RBResponseData<M1053Response>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jo = new JsonObject();

        // A null request sends {}. Otherwise prodDetail is sent as well as prodId, with no null
        // replacement on either.
        if (null != mRequest) {
            jo.addProperty("prodDetail", mRequest.getmProdDetail());
            jo.addProperty("prodId", mRequest.getProdId());
        }

        return jo;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-store/storeProductManage/1053/v1/getProductDetail";
    }
}
