/*
 * Requests by POST the recommended products for one recommendation kind and parses the reply as
 * ResponseData holding a List of HomeCardProdBean.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.winbase.libadapter.newframe.ResponseData

class RecommendProdProtocol(val type: String) :
    WinAddress6ProtocolBase<@JvmSuppressWildcards List<HomeCardProdBean>>() {

    override fun getPostBody(): JsonObject {
        return JsonObject().apply {
            addProperty("recommendProdEnum", type)
        }
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<List<HomeCardProdBean>>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-customerProduct/api/mall/21484/v1/getRecommendProdList"
    }

}
