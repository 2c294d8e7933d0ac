/*
 * Declares a POST call to a fixed product-recommendation path with an empty JSON body, expecting a
 * list of HomeRecommendBean.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.winbase.libadapter.newframe.ResponseData

class GoodsRecommendProtocol : WinAddress6ProtocolBase<List<HomeRecommendBean?>?>() {
    override fun getUrl(): String {
        return "api-product/api/productRecommend/15999/v1/findRecommendProductList"
    }

    override fun getPojoType(): Type? {
        // The anonymous TypeToken subclass keeps the nested generic type at runtime for Gson
        // deserialization.
        return object : TypeToken<ResponseData<List<HomeRecommendBean?>?>?>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPostBody(): JsonObject {
        return JsonObject()
    }
}
