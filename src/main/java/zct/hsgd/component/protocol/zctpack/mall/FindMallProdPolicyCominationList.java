/*
 * Fetches one product policy combination by policyCominationId. It POSTs to the
 * findMallHouseProdPolicyCominationList path and parses the reply as
 * ResponseData<ProdPolicyComination>. The single-field RequestPara is serialized through UtilsGson
 * when getPostBody runs.
 */
package zct.hsgd.component.protocol.zctpack.mall;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base;
import zct.hsgd.component.protocol.zctpack.model.ProdPolicyComination;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class FindMallProdPolicyCominationList extends WinServiceAddress6Base<ProdPolicyComination> {
    private RequestPara mPara;

    public FindMallProdPolicyCominationList(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // A null para sends {}, so no policyCominationId reaches the endpoint.
        return mPara != null ? UtilsGson.toJsonObject(mPara) : new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken keeps the ResponseData<ProdPolicyComination> generic type intact.
        return new TypeToken<ResponseData<ProdPolicyComination>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        // The path names findMallHouseProdPolicyCominationList, which differs from the class name.
        return "api-customerProduct/api/mall/21459/v1/findMallHouseProdPolicyCominationList";
    }
    public static class RequestPara {
        public String policyCominationId;
    }
}
