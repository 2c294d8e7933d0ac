/*
 * Sends a brand code, product id and user code by GET to the GET_DEALER_LIST address and reads the
 * reply as ResponseData wrapping a DealerPojo. Query parameters come from the caller's RequestPara
 * and are rebuilt into a new map each time the base class asks; no body is sent.
 */
package zct.hsgd.component.protocol.huitv;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.huitv.model.DealerPojo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class GetDealerListProtocol extends WinProtocolHtvBase<DealerPojo> {
    private RequestPara mRequest;

    public GetDealerListProtocol(RequestPara requestPara) {
        this.mRequest = requestPara;
    }

    @Override
    protected String getUrl() {
        return Constants.GET_DEALER_LIST;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return mRequest.getParams();
    }

    @Override
    protected JsonObject getPostBody() {
        return null;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<DealerPojo>>() {
        }.getType();
    }

    public static class RequestPara {
        public String brandCode; //品牌code
        public String userCode;         //用户code
        public String prodId;           //商品id
        public RequestPara() {
        }
        /**
         * Keys are put in a different order than the fields are declared, which has no effect on a
         * HashMap; unset fields are stored as null.
         */
        public HashMap<String, String> getParams() {
            HashMap<String, String> map = new HashMap<>();
            map.put("userCode", userCode);
            map.put("brandCode", brandCode);
            map.put("prodId", prodId);
            return map;
        }
    }
}
