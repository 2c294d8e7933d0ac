/*
 * Saves a product's detail by POST. It sends the product id and the detail value held by the
 * M1052Request passed to the constructor. No response model type is bound.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx;

import com.google.gson.JsonObject;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.component.protocol.winretailrb.p10xx.model.M1052Request;

public class WinProtocol1052 extends WinProtocolRBBase {
    private M1052Request mRequest;

    public WinProtocol1052(M1052Request request) {
        mRequest = request;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jo = new JsonObject();

        // A null request gives an empty {} body; otherwise both getter results are passed as is
        // under the keys prodDetail and prodId.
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
        return "api-store/storeProductManage/1052/v1/saveProductDetail";
    }
}
