/*
 * Posts one order number to the confirmReceived endpoint, and reads the reply as ResponseData
 * holding a String.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.winbase.libadapter.newframe.ResponseData

class ConfirmReceivedProtocol(val orderNo:String)  : WinAddress6ProtocolBase<String>() {

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<String>>() {}.type
    }

    override fun getUrl(): String {
        return "api-order/api/order/161112/v1/confirmReceived"
    }

    /**
     * A new JsonObject is built on each call, so repeated calls give equal but separate bodies.
     */
    override fun getPostBody(): JsonObject {
        val data = JsonObject()
        data.addProperty("orderNo", orderNo)
        return data
    }
}
