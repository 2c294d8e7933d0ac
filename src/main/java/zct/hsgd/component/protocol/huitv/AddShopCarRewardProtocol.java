/*
 * Sends a GET request that saves a shopping reward for one user and one video. The caller fills
 * RequestPara and the constructor keeps it. The overridden hooks then give the base class a fixed
 * URL, the query map and the request type.
 */
package zct.hsgd.component.protocol.huitv;

import java.util.HashMap;

/**
 *@todo: 保存购物奖励
 */
public class AddShopCarRewardProtocol extends WinProtocolHtvBase<String> {
    public static class RequestPara{
        public String userCode;
        public String videoId;

        /**
         * A fresh map is built on each call, so a field left unset is still sent as its key with a
         * null value.
         */
        public HashMap<String, String> getParams(){
            HashMap<String,String> mMap = new HashMap<>();
            mMap.put("userCode",userCode);
            mMap.put("videoId",videoId);
            return mMap;
        }
    }

    private RequestPara mRequest;

    public AddShopCarRewardProtocol(RequestPara requestPara){
        mRequest = requestPara;
    }
    @Override
    protected String getUrl() {
        return "api-htv/htv/video/api/6032/v1/saveShoppingBonus";
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return mRequest.getParams();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }
}
