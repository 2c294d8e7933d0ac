/*
 * Defines a POST request that links a customer code to a price type. Its overrides give the
 * request method, a JSON body built from RequestPara, the endpoint path and the reply type, which
 * wraps an untyped JsonObject.
 */
package zct.hsgd.component.protocol.zctpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.winretailpack.WinAddress6ProtocolBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

/**
 * 编辑客户价格类型关联
 */
class EditCustomerPricetypeLink(var requestPara: RequestPara) : WinAddress6ProtocolBase<JsonObject>() {
    override fun getProtocolType(): Byte = TYPE_POST

    override fun getPostBody(): JsonObject = UtilsGson.toJsonObject(requestPara)

    override fun getUrl(): String = "api-customerProduct/api/pricetypeLink/21352/v1/editCustomerPricetypeLink"


    /**
     * The anonymous TypeToken subclass keeps the generic argument that type erasure would drop, so
     * the reply can be parsed as ResponseData of JsonObject.
     */
    override fun getPojoType(): Type? = object : TypeToken<ResponseData<JsonObject>>() {}.type

    class RequestPara(
            /***
             * 客户戴码
             */
            var linkPoiCode: String,
            /***
             * 价格id
             */
            var pricetypeId: String
    )
}
