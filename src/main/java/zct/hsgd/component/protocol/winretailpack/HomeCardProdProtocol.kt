/*
 * Requests the product list for a special area by POST and parses the reply as a ResponseData
 * wrapping a mutable list of HomeCardProdBean. The body comes either from a whole RequestPara,
 * serialized by UtilsGson, or from the type string alone.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

/**
 * 特殊专区商品接口
 */
class HomeCardProdProtocol(val type: String): WinAddress6ProtocolBase<MutableList<HomeCardProdBean>>() {
    var mRequestPar: RequestPara? = null

    /**
     * Passes an empty type, but mRequestPar is then non-null, so getPostBody serializes it and
     * never reads type.
     */
    constructor(requestPara: RequestPara): this("") {
        this.mRequestPar = requestPara
    }
    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String

            = "api-customerProduct/api/mall/21470/v1/findSaasProdList"

    override fun getPojoType(): Type?
            = object: TypeToken<ResponseData<MutableList<HomeCardProdBean>>>() {}.type

    override fun getPostBody(): JsonObject {
        return mRequestPar?.let {
            UtilsGson.toJsonObject(it)
        } ?: JsonObject().apply {
            addProperty("specialCategoryEnum", type)
        }
    }

    class RequestPara {
        var buyerCustomerId: String? = null
        var specialCategoryEnum: String? = null
    }
}
