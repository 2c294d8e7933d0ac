/*
 * Posts coordinate and product-class identifiers to the dealer brand endpoint and reads a
 * BrandList. RequestPara is serialized by toJson, then wrapped by addPlusBody, the same way the
 * other allot requests in this package build their bodies.
 */
package zct.hsgd.component.protocol.winretailcod;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailcod.model.BrandList;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 获取店铺品牌信息
 *
 */
public class GetDealerBrandInfo extends WinAllotBaseProtocol<BrandList> {
    private RequestPara mPara;

    public GetDealerBrandInfo(boolean isSpecialChannel, RequestPara para) {
        super(isSpecialChannel);
        mPara = para;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<BrandList>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/allot/11502/v1/getDealerBrandInfo";
    }

    @Override
    protected JsonObject getPostBody() {
        return addPlusBody(mPara.toJson());
    }

    public static class RequestPara {
        public String coordinateType;
        public String prodClassId;
        public String prodSecondClassId;

        /**
         * All three keys are always present, and unset strings are sent as JSON null rather than
         * left out.
         */
        public JsonObject toJson() {
            JsonObject object = new JsonObject();
            object.addProperty("coordinateType", coordinateType);
            object.addProperty("prodClassId", prodClassId);
            object.addProperty("prodSecondClassId", prodSecondClassId);
            return object;
        }
    }

}
