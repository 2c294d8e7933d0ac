/*
 * Posts an add-to-cart request to the shop-car service and reads the reply as a ResponseData
 * wrapping an AddCartModel. The constructor stores the caller's RequestPara, and getPostBody turns
 * it into the JSON body; when it is null an empty object is sent. getUrl, getPojoType and
 * getProtocolType are fixed answers to the WinServiceAddress6Base hooks.
 */
package zct.hsgd.component.protocol.zctpack;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.zctpack.model.AddCartModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class AddShopCar extends WinServiceAddress6Base<AddCartModel> {

    private RequestPara mPara;


    public AddShopCar(RequestPara p) {
        mPara = p;
    }

    @Override
    protected String getUrl() {
        return "api-shopcar/api/shopCar/24394/v1/addShopCar";
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the generic argument, so the reported type is the
        // full ResponseData<AddCartModel> rather than the erased class.
        return new TypeToken<ResponseData<AddCartModel>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        if (mPara != null) {
            return UtilsGson.toJsonObject(mPara);
        }
        return new JsonObject();
    }

    public static class RequestPara {
        public String proxiedCustomerId;
        public String pageSource;
        /**
         * Gson writes this list as a JSON array of seller-and-spec entries under this field name.
         */
        public List<ProdSellerConditionItem> zhgdShopCarConditionList;
    }


    //商品所属的卖家条件[4]
    public static class ProdSellerConditionItem {
        public String sellerName;//卖家名称[5]
        public String sellerPoiCode;//卖家poiCode[6]
        public String prodPolicyNum;//商品规格编码id[7]
        public String policyId;//常买排序id[8]

    }

}
