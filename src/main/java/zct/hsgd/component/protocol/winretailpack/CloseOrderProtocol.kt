/*
 * Posts a single order number as JSON to the closeOrder endpoint, and reads the reply as
 * ResponseData holding a String.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.winbase.libadapter.newframe.ResponseData

class CloseOrderProtocol(val orderNo:String)  : WinAddress6ProtocolBase<String>() {

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<String>>() {}.type
    }

    override fun getUrl(): String {
        return "api-order/api/order/16111/v1/closeOrder"
    }

    /**
     * The body always has exactly one key, orderNo, which holds the constructor value.
     */
    override fun getPostBody(): JsonObject {
        val data = JsonObject()
        data.addProperty("orderNo", orderNo)
        return data
    }
}
