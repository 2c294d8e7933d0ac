/*
 * Posts a combination-promotion add-to-cart request and reads back a ResponseData<Boolean>. The
 * request nests three levels: RequestPara names the buyer, seller and combination, then holds
 * per-product conditions, and each of those lists its spec-and-policy pairs. The whole tree is
 * serialized from the RequestPara passed in, and a null RequestPara sends an empty object.
 */
package zct.hsgd.component.protocol.zctpack;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class Combination extends WinServiceAddress6Base<Boolean> {

    private RequestPara mPara;

    public Combination(RequestPara p) {
        mPara = p;
    }

    @Override
    protected String getUrl() {
        return "api-shopcar/api/shopCar/24395/v1/addShopCar/combination";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<Boolean>>() {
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
        public String buyerId;//买家id[1]
        public String sellerName;//卖家名称[2]
        public String sellerPoiCode;//卖家poiCode[3]
        public String combinationId;//组合促销商品id[4]
        /**
         * One entry per product, and each entry's policyConditionList holds the
         * prodPolicyNum/policyId pairs for that product, so the body nests arrays two deep.
         */
        public List<SellerProdConditionList> sellerProdConditionList;
    }

    public static class SellerProdConditionList {
        public String prodId;
        public List<PolicyConditionList> policyConditionList;
    }

    public static class PolicyConditionList {
        public String prodPolicyNum;
        public String policyId;
    }

}
