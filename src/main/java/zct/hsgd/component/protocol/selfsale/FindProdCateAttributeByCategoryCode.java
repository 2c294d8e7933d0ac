/*
 * Fetches the attribute list for a product category through a POST request to a fixed endpoint.
 * The class extends WinServiceAddress6Base rather than the self-sale base used by its neighbours.
 * The body is the RequestPara serialized as a whole through UtilsGson, and the reply is declared
 * as ResponseData holding a List of ProdAttributeModel.
 */
package zct.hsgd.component.protocol.selfsale;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.selfsale.model.ProdAttributeModel;
import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class FindProdCateAttributeByCategoryCode extends WinServiceAddress6Base<List<ProdAttributeModel>> {
    private RequestPara mRequest;
    @Override
    protected JsonObject getPostBody() {
        // A null request falls back to an empty JSON object instead of failing, so the call still
        // goes out with no filters.
        if(mRequest!=null){
            // The field names of RequestPara become the JSON keys, so renaming a field changes
            // what the server receives.
            return UtilsGson.toJsonObject(mRequest);
        }
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<List<ProdAttributeModel>>>() {}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-product/api/prodCategoryAttribute/15073/v1/findProdCateAttributeByCategoryCode";
    }


    public FindProdCateAttributeByCategoryCode(RequestPara para){
        mRequest=para;
    }

    public static class RequestPara{
        /**
         * An unset int stays 0 and is still part of the object that gets serialized.
         */
        public int attributeLevel;
        public String categoryCode;
        public String categoryId;
    }
}
